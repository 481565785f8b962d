/*
 * Holds registry keys in the enchantment registry for the mod's enchantments, each with namespace
 * MOD_ID and a fixed path. Creating a key does not create or register an enchantment. Other code,
 * such as the enchantment tag provider, refers to the enchantments through these keys, so a
 * renamed path changes which entry they point at.
 */
package net.selnevik.enchanting_rework.enchantments;

import static net.selnevik.enchanting_rework.EnchantingRework.MOD_ID;

import net.minecraft.class_1887;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class ModEnchantments {
    /**
     * Grouped with a built-in enchantment in DURABILITY_EXCLUSIVE_SET by the enchantment tag
     * provider.
     */
    public static final class_5321<class_1887> PRESERVING = class_5321.method_29179(class_7924.field_41265, class_2960.method_60655(MOD_ID, "preserving"));
    /**
     * Grouped with a built-in enchantment in MINING_EXCLUSIVE_SET by the enchantment tag provider.
     */
    public static final class_5321<class_1887> MOMENTUM = class_5321.method_29179(class_7924.field_41265, class_2960.method_60655(MOD_ID, "momentum"));
    public static final class_5321<class_1887> AIR_AFFINITY = class_5321.method_29179(class_7924.field_41265, class_2960.method_60655(MOD_ID, "air_affinity"));
    public static final class_5321<class_1887> CRUST_WALKER = class_5321.method_29179(class_7924.field_41265, class_2960.method_60655(MOD_ID, "crust_walker"));
    public static final class_5321<class_1887> FLAME_TOUCH = class_5321.method_29179(class_7924.field_41265, class_2960.method_60655(MOD_ID, "flame_touch"));
    public static final class_5321<class_1887> SURGING = class_5321.method_29179(class_7924.field_41265, class_2960.method_60655(MOD_ID, "surging"));
    public static final class_5321<class_1887> MAGMA_STRIDER = class_5321.method_29179(class_7924.field_41265, class_2960.method_60655(MOD_ID, "magma_strider"));
    public static final class_5321<class_1887> KEEPING = class_5321.method_29179(class_7924.field_41265, class_2960.method_60655(MOD_ID, "keeping"));
    public static final class_5321<class_1887> FLURRY = class_5321.method_29179(class_7924.field_41265, class_2960.method_60655(MOD_ID, "flurry"));
    public static final class_5321<class_1887> TOWERING_STEP = class_5321.method_29179(class_7924.field_41265, class_2960.method_60655(MOD_ID, "towering_step"));

    /**
     * Has no body; a call only loads the class, which initializes the keys above.
     */
    public static void register() {

    }
}
