// Stand-in for Minecraft's Inventory.
package net.minecraft;

public interface class_1263 {
    int method_5439();

    class_1799 method_5438(int slot);

    void method_5447(int slot, class_1799 stack);

    void method_5431();

    /**
     * Minecraft leaves this abstract for each inventory to implement; this stub adds a default
     * that reads the stack, then sets the slot empty.
     */
    default class_1799 removeStack(int slot) {
        class_1799 stack = method_5438(slot);
        method_5447(slot, class_1799.field_8037);
        return stack;
    }
}
