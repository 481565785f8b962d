// Stand-in for Minecraft's PlayerInventory: 36 main slots (0-8 the hotbar), armour 36-39 (feet to head), offhand 40.
package net.minecraft;

public class class_1661 extends class_1277 {
    public final class_1657 field_7546;
    public int selectedSlot;

    public class_1661(class_1657 player) {
        super(41);
        this.field_7546 = player;
    }

    public void method_7388() {
        for (int slot = 0; slot < method_5439(); slot++) {
            field_7546.method_7329(method_5438(slot), true, false);
            method_5447(slot, class_1799.field_8037);
        }
    }

    /** Fills stacks of the same kind, then the first empty main slot; what does not fit is dropped. */
    public void method_7398(class_1799 stack) {
        for (int slot = 0; slot < 36 && !stack.method_7960(); slot++) {
            class_1799 current = method_5438(slot);
            if (!current.method_7960() && class_1799.method_7973(current.method_46651(1), stack.method_46651(1))) {
                int moved = Math.min(stack.method_7947(), current.getMaxCount() - current.method_7947());
                current.method_7939(current.method_7947() + moved);
                stack.method_7934(moved);
            }
        }
        for (int slot = 0; slot < 36 && !stack.method_7960(); slot++) {
            if (method_5438(slot).method_7960()) {
                method_5447(slot, stack.method_7972());
                stack.method_7939(0);
            }
        }
        field_7546.method_7329(stack, false, false);
    }
}
