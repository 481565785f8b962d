// Stand-in for Minecraft's ExperienceOrbEntity: an amount of XP at a position.
package net.minecraft;

public class class_1303 extends class_1297 {
    public final int amount;

    public class_1303(class_1937 world, double x, double y, double z, int amount) {
        super(world);
        method_5814(x, y, z);
        this.amount = amount;
    }

    public static void method_31493(class_3218 world, class_243 pos, int amount) {
        world.method_8649(new class_1303(world, pos.x(), pos.y(), pos.z(), amount));
    }
}
