// Stand-in for Minecraft's GrindstoneScreenHandler: strips enchantments (curses stay) and pays XP when the result is taken.
package net.minecraft;

/**
 * Unlike Minecraft's grindstone, this menu adds no player inventory slots.
 */
public class class_3803 extends class_1703 {
    private final class_3914 context;
    private final class_1277 result = new class_1277(1);
    final class_1263 input = new class_1277(2) {
        @Override
        public void method_5431() {
            super.method_5431();
            class_3803.this.updateResult();
        }
    };

    public class_3803(int syncId, class_1661 playerInventory, class_3914 context) {
        super(null, syncId);
        this.context = context;
        this.method_7621(new class_1735(input, 0, 49, 19) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return canGrind(stack);
            }
        });
        this.method_7621(new class_1735(input, 1, 49, 40) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return canGrind(stack);
            }
        });
        this.method_7621(new class_1735(result, 0, 129, 34) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }

            @Override
            public void method_7667(class_1657 player, class_1799 stack) {
                context.method_17393((world, pos) -> {
                    int xp = this.method_16696(input.method_5438(0)) + this.method_16696(input.method_5438(1));
                    if (xp > 0 && world instanceof class_3218 serverWorld) class_1303.method_31493(serverWorld, class_243.method_24953(pos), xp);
                });
                input.method_5447(0, class_1799.field_8037);
                input.method_5447(1, class_1799.field_8037);
            }

            // XP here is just the sum of levels of non-curse enchantments, with no random part,
            // unlike Minecraft's count by each enchantment's minimum power.
            private int method_16696(class_1799 stack) {
                int xp = 0;
                class_9304 enchantments = class_1890.method_57532(stack);
                for (class_6880<class_1887> enchantment : enchantments.method_57534()) {
                    if (!enchantment.method_40220(class_9636.field_51557)) xp += enchantments.method_57536(enchantment);
                }
                return xp;
            }
        });
    }

    /** Damageable items, enchanted books and enchanted items go into either input slot. */
    private static boolean canGrind(class_1799 stack) {
        return stack.method_7963() || stack.method_31574(class_1802.field_8598) || !stack.method_58657().method_57534().isEmpty();
    }

    private void updateResult() {
        // Only the first non-empty input is ground; two items are never combined or repaired as in
        // Minecraft.
        class_1799 stack = input.method_5438(0).method_7960() ? input.method_5438(1) : input.method_5438(0);
        if (stack.method_7960()) {
            result.method_5447(0, class_1799.field_8037);
            return;
        }
        class_1799 output = stack.method_31574(class_1802.field_8598) ? stack.method_60503(class_1802.field_8529) : stack.method_7972();
        for (var type : java.util.List.of(class_9334.field_49633, class_9334.field_49643)) {
            class_9304.class_9305 kept = new class_9304.class_9305(output.method_58695(type, class_9304.field_49385));
            kept.method_57548(enchantment -> !enchantment.method_40220(class_9636.field_51557));
            output.method_57379(type, kept.method_57549());
        }
        output.method_57379(class_9334.field_49639, null);
        result.method_5447(0, output);
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return true;
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        // Shift-click moves nothing here, unlike Minecraft.
        return class_1799.field_8037;
    }
}
