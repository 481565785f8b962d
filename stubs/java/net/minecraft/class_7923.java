// Stand-in for Minecraft's Registries: the static registries the mod registers into.
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_2248> field_41175 = new class_2378<>(class_7924.field_41254);
    public static final class_2378<class_1792> field_41178 = new class_2378<>(class_7924.field_41197);
    public static final class_2378<class_3917<?>> field_41187 = new class_2378<>(class_5321.ofRegistry(class_2960.method_60656("menu")));
}
