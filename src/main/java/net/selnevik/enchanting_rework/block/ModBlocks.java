/*
 * Registers the mod's blocks in the block registry under the MOD_ID namespace. The block is built
 * and registered in a static field initializer, so calling registerModBlocks is enough to load the
 * class and run the registration.
 */
package net.selnevik.enchanting_rework.block;

import static net.selnevik.enchanting_rework.EnchantingRework.MOD_ID;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ModBlocks {
    /**
     * Registered as a block only, with no item. Its settings copy an existing block's settings and
     * carry a block registry key built from the same id used for registration.
     */
    public static final class_2248 CRYSTALLIZED_BASALT_BLOCK = registerBlock("crystallized_basalt",
            new CrystallizedBasalt(class_4970.class_2251.method_55226(class_2246.field_29032).method_63500(class_5321.method_29179(class_7924.field_41254, class_2960.method_60655(MOD_ID, "crystallized_basalt"))))
    );

    /**
     * Registers the item under the same id before the block.
     */
    private static class_2248 registerBlockAndItem(String name, class_2248 block) {
        registerBlockItem(name, block);
        return registerBlock(name, block);
    }

    private static class_2248 registerBlock(String name, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655(MOD_ID, name), block);
    }

    private static void registerBlockItem(String name, class_2248 block) {
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, name),
                new class_1747(block, new class_1792.class_1793()));
    }

    /**
     * Has no body; a call only forces class initialization, which registers the field above.
     */
    public static void registerModBlocks() {
    }
}
