// Stand-in for Minecraft's LootTableEntry: a pool entry that rolls another loot table.
package net.minecraft;

public record class_83(class_5321<class_52> table) {
    public static class_83 method_428(class_5321<class_52> table) {
        return new class_83(table);
    }
}
