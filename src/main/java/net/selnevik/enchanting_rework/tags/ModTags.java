/*
 * Declares tag keys in the enchanting_rework namespace: two over field_41197 for elytra and
 * trident repair materials, and two over field_41265 for exclusive durability and mining sets.
 */
package net.selnevik.enchanting_rework.tags;

import net.minecraft.class_1792;
import net.minecraft.class_1887;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public class ModTags {
    public static final class_6862<class_1792> ELYTRA_REPAIR_MATERIALS =
            class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("enchanting_rework", "elytra_repair_materials"));

    public static final class_6862<class_1792> TRIDENT_REPAIR_MATERIALS =
            class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("enchanting_rework", "trident_repair_materials"));

    /**
     * Both exclusive sets share the exclusive_set/ path prefix and differ only in the last
     * segment.
     */
    public static final class_6862<class_1887> DURABILITY_EXCLUSIVE_SET =
            class_6862.method_40092(class_7924.field_41265, class_2960.method_60655("enchanting_rework", "exclusive_set/durability"));

    public static final class_6862<class_1887> MINING_EXCLUSIVE_SET =
            class_6862.method_40092(class_7924.field_41265, class_2960.method_60655("enchanting_rework", "exclusive_set/mining"));
}
