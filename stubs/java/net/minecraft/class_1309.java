// Stand-in for Minecraft's LivingEntity: main hand, moving in lava, and dying (XP, then the inventory).
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    public class_1309(class_1937 world) {
        super(world);
    }

    public abstract class_1799 method_6047();

    public boolean method_56992() {
        return false;
    }

    protected int method_6110(class_3218 world) {
        return 0;
    }

    protected void method_16078(class_3218 world) {
    }

    public void method_76089(class_243 movementInput, double gravity, boolean falling, double y) {
        this.method_5724(0.02F, movementInput);
    }

    /**
     * Unlike Minecraft's death, this rolls no loot table: it only drops XP, then the inventory.
     */
    public void die(class_3218 world) {
        int xp = this.method_6110(world);
        if (xp > 0) class_1303.method_31493(world, new class_243(x, y, z), xp);
        this.method_16078(world);
    }
}
