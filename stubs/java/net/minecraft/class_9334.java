// Stand-in for Minecraft's DataComponentTypes: the stack components the mod and the stand-in use.
package net.minecraft;

public class class_9334 {
    public static final class_9331<class_9304> field_49633 = new class_9331<>("enchantments");
    public static final class_9331<class_9304> field_49643 = new class_9331<>("stored_enchantments");
    public static final class_9331<Integer> field_49639 = new class_9331<>("repair_cost");
    public static final class_9331<Integer> field_49629 = new class_9331<>("damage");
}
