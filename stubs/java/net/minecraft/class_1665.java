// Stand-in for Minecraft's arrow entity: where it was shot from and how fast.
package net.minecraft;

public class class_1665 extends class_1297 {
    public final float speed;

    public class_1665(class_1937 world, class_1297 owner, float speed) {
        super(world);
        method_5814(owner.x, owner.y, owner.z);
        this.speed = speed;
    }
}
