// Stand-in for Minecraft's EnchantmentHelper: reads a stack's enchantments.
package net.minecraft;

public class class_1890 {
    public static int method_8225(class_6880<class_1887> enchantment, class_1799 stack) {
        return stack.method_58657().method_57536(enchantment);
    }

    /** An enchanted book keeps its enchantments as stored enchantments. */
    public static class_9304 method_57532(class_1799 stack) {
        return stack.method_58695(stack.method_31574(class_1802.field_8598) ? class_9334.field_49643 : class_9334.field_49633, class_9304.field_49385);
    }
}
