// Stand-in for Minecraft's BlockTags: the block tags the mod and the stand-in's tools read.
package net.minecraft;

public class class_3481 {
    public static final class_6862<class_2248> field_44473 = class_6862.method_40092(class_7924.field_41254, class_2960.method_60656("enchantment_power_transmitter"));
    public static final class_6862<class_2248> MINEABLE_PICKAXE = class_6862.method_40092(class_7924.field_41254, class_2960.method_60656("mineable/pickaxe"));
}
