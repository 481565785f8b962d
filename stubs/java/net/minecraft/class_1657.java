// Stand-in for Minecraft's PlayerEntity: inventory, levels, game mode, mining speed, screens and death drops.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.OptionalInt;

public abstract class class_1657 extends class_1309 {
    public int field_7520;
    public int experience;
    public boolean creative;
    public boolean spectator;
    public boolean sneaking;
    public String name = "Player";
    public class_1703 currentScreenHandler;
    public final Map<class_2960, Integer> stats = new HashMap<>();
    private final class_1661 inventory = new class_1661(this);
    private final class_1702 hungerManager = new class_1702();
    private int enchantingTableSeed = new java.util.Random().nextInt();

    public class_1657(class_1937 world) {
        super(world);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1702 method_7344() {
        return hungerManager;
    }

    @Override
    public class_1799 method_6047() {
        return inventory.method_5438(inventory.selectedSlot);
    }

    public class_1799 method_6079() {
        return inventory.method_5438(40);
    }

    public boolean method_21823() {
        return sneaking;
    }

    @Override
    public boolean method_56992() {
        return creative;
    }

    public boolean method_68878() {
        return creative;
    }

    @Override
    public boolean method_7325() {
        return spectator;
    }

    public String method_74861() {
        return name;
    }

    public int method_7278() {
        return enchantingTableSeed;
    }

    public void method_7286(class_1799 enchantedItem, int levels) {
        field_7520 = Math.max(0, field_7520 - levels);
        enchantingTableSeed = new java.util.Random().nextInt();
    }

    public void method_7281(class_2960 stat) {
        stats.merge(stat, 1, Integer::sum);
    }

    public void method_7329(class_1799 stack, boolean throwRandomly, boolean retainOwnership) {
        if (!stack.method_7960()) world.method_8649(new class_1542(world, x, y, z, stack.method_7972()));
    }

    public OptionalInt method_17355(class_3908 factory) {
        return OptionalInt.empty();
    }

    public int method_7349() {
        return field_7520 >= 30 ? 112 + (field_7520 - 30) * 9 : field_7520 >= 15 ? 37 + (field_7520 - 15) * 5 : 7 + field_7520 * 2;
    }

    /**
     * Minecraft keeps progress as a fraction of the level and takes levels away for negative
     * points; here a negative total just stays below zero.
     */
    public void addExperience(int points) {
        experience += points;
        while (experience >= method_7349()) {
            experience -= method_7349();
            field_7520++;
        }
    }

    /** Off the ground, mining is five times slower. */
    public float method_7351(class_2680 state) {
        // Minecraft also applies efficiency, haste, mining fatigue and being under water.
        float speed = this.method_6047().getMiningSpeed(state);
        if (!this.method_24828()) {
            speed /= 5.0F;
        }
        return speed;
    }

    @Override
    protected int method_6110(class_3218 world) {
        // Minecraft drops no XP when keepInventory is on or the player is a spectator; this stub
        // ignores both.
        return Math.min(field_7520 * 7, 100);
    }

    @Override
    protected void method_16078(class_3218 world) {
        super.method_16078(world);
        if (!(Boolean) world.method_64395().method_76185(class_1928.field_19389)) {
            this.inventory.method_7388();
        }
    }
}
