/*
 * Loads every loot table with class_52.loadAll and checks each chest table in the map. The first
 * pool of each must hold only a class_83 entry that points at enchanting_rework:inject/<name>.
 * That inject table must be present with one pool whose first entry mentions enchant_randomly.
 */
package net.selnevik.enchanting_rework.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_39;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_83;
import org.junit.jupiter.api.Test;

class LootInjectionTest {
    @Test
    void theTwelveChestTablesGetAPoolFromTheirShippedInjectTable() {
        Map<class_5321<class_52>, class_52> tables = class_52.loadAll();
        // Five village tables share one inject table, so the names repeat while the keys do not;
        // Map.ofEntries would throw if a key were listed twice.
        Map<class_5321<class_52>, String> injected = Map.ofEntries(Map.entry(class_39.field_615, "nether_bridge"), Map.entry(class_39.field_38438, "ancient_city"),
                Map.entry(class_39.field_885, "desert_pyramid"), Map.entry(class_39.field_251, "buried_treasure"), Map.entry(class_39.field_16593, "poutpost"),
                Map.entry(class_39.field_662, "igloo"), Map.entry(class_39.field_24050, "ruined_portal"), Map.entry(class_39.field_16754, "village"),
                Map.entry(class_39.field_16748, "village"), Map.entry(class_39.field_16753, "village"), Map.entry(class_39.field_16752, "village"),
                Map.entry(class_39.field_16749, "village"));
        injected.forEach((key, name) -> {
            class_5321<class_52> inject = class_5321.method_29179(class_7924.field_50079, class_2960.method_60655("enchanting_rework", "inject/" + name));
            // The key's text is the assertion message, so a failure names the table.
            assertEquals(List.of(new class_83(inject)), tables.get(key).pools.get(0).entries, key.toString());
            // The inject table is shipped, and left as its data wrote it.
            assertEquals(1, tables.get(inject).pools.size());
            assertTrue(tables.get(inject).pools.get(0).entries.get(0).toString().contains("enchant_randomly"));
        });
        // SIMPLE_DUNGEON_CHEST is not in the map, and its pools stay empty, so no pool is added to
        // a table that is not listed.
        assertEquals(List.of(), tables.get(class_39.SIMPLE_DUNGEON_CHEST).pools);
    }
}
