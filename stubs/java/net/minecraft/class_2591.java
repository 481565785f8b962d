// Stand-in for Minecraft's BlockEntityType.
package net.minecraft;

/**
 * Carries no factory or set of blocks here, unlike Minecraft's type.
 */
public class class_2591<T extends class_2586> {
    public static final class_2591<class_7716> CHISELED_BOOKSHELF = new class_2591<>();
    public static final class_2591<class_8174> BRUSHABLE_BLOCK = new class_2591<>();
}
