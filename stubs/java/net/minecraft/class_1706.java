// Stand-in for Minecraft's AnvilScreenHandler: repairs an item with its material and doubles the repair cost.
package net.minecraft;

/**
 * Only repair with the material is done; Minecraft also merges two items or books, renames, and
 * empties the result at 40 levels or more outside creative mode.
 */
public class class_1706 {
    public final class_1277 input = new class_1277(2);
    public class_1799 result = class_1799.field_8037;
    public int levelCost;

    public void method_24928() {
        class_1799 left = input.method_5438(0);
        class_1799 right = input.method_5438(1);
        if (left.method_7960()) {
            result = class_1799.field_8037;
            return;
        }
        class_1799 output = left.method_7972();
        int cost = left.method_58695(class_9334.field_49639, 0) + right.method_58695(class_9334.field_49639, 0);
        int extra = 0;
        if (left.method_7963() && left.method_61655(right)) {
            int damage = output.method_58695(class_9334.field_49629, 0);
            for (int used = 0; used < right.method_7947() && damage > 0; used++, extra++) {
                damage = Math.max(0, damage - output.getMaxDamage() / 4);
            }
            output.method_57379(class_9334.field_49629, damage);
        }
        if (extra == 0) {
            result = class_1799.field_8037;
            return;
        }
        output.method_57379(class_9334.field_49639, cost * 2 + 1);
        levelCost = cost + extra;
        result = output;
    }
}
