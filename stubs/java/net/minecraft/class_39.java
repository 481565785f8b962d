// Stand-in for Minecraft's LootTables: keys of the builtin loot tables the stand-in game loads.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Only these keys exist here, unlike Minecraft's full set, and each is added to BUILTIN, in
 * declaration order, as it is made.
 */
public class class_39 {
    public static final List<class_5321<class_52>> BUILTIN = new ArrayList<>();
    public static final class_5321<class_52> field_615 = of("chests/nether_bridge");
    public static final class_5321<class_52> field_38438 = of("chests/ancient_city");
    public static final class_5321<class_52> field_885 = of("chests/desert_pyramid");
    public static final class_5321<class_52> field_251 = of("chests/buried_treasure");
    public static final class_5321<class_52> field_16593 = of("chests/pillager_outpost");
    public static final class_5321<class_52> field_662 = of("chests/igloo_chest");
    public static final class_5321<class_52> field_24050 = of("chests/ruined_portal");
    public static final class_5321<class_52> field_16754 = of("chests/village/village_snowy_house");
    public static final class_5321<class_52> field_16748 = of("chests/village/village_plains_house");
    public static final class_5321<class_52> field_16753 = of("chests/village/village_savanna_house");
    public static final class_5321<class_52> field_16752 = of("chests/village/village_desert_house");
    public static final class_5321<class_52> field_16749 = of("chests/village/village_taiga_house");
    public static final class_5321<class_52> SIMPLE_DUNGEON_CHEST = of("chests/simple_dungeon");

    private static class_5321<class_52> of(String path) {
        class_5321<class_52> key = class_5321.method_29179(class_7924.field_50079, class_2960.method_60656(path));
        BUILTIN.add(key);
        return key;
    }
}
