// Stand-in for Minecraft's ItemTags: the vanilla item tags the mod's datagen extends.
package net.minecraft;

public class class_3489 {
    public static final class_6862<class_1792> field_52387 = class_6862.method_40092(class_7924.field_41197, class_2960.method_60656("repairs_netherite_armor"));
    public static final class_6862<class_1792> field_54064 = class_6862.method_40092(class_7924.field_41197, class_2960.method_60656("netherite_tool_materials"));
}
