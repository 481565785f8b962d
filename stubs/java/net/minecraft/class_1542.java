// Stand-in for Minecraft's ItemEntity: a dropped stack at a position.
package net.minecraft;

public class class_1542 extends class_1297 {
    public final class_1799 stack;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(world);
        method_5814(x, y, z);
        this.stack = stack;
    }
}
