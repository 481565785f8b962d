// Stand-in for Minecraft's LootTable: its pools, with its Builder; loading gives each builtin table to the modify event.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;

public class class_52 {
    public final List<class_55> pools;

    private class_52(List<class_55> pools) {
        this.pools = List.copyOf(pools);
    }

    /** The vanilla tables (the stand-in ships none of their data) and every data/<ns>/loot_table file on the class path. */
    public static Map<class_5321<class_52>, class_52> loadAll() {
        Map<class_5321<class_52>, class_53> builders = new LinkedHashMap<>();
        class_39.BUILTIN.forEach(key -> builders.put(key, new class_53()));
        class_3300.findResources("data", "loot_table").forEach((id, json) -> {
            class_53 builder = new class_53();
            json.getAsJsonArray("pools").forEach(pool -> builder.method_336(class_55.fromJson(pool.getAsJsonObject())));
            builders.put(class_5321.method_29179(class_7924.field_50079, id), builder);
        });
        Map<class_5321<class_52>, class_52> tables = new LinkedHashMap<>();
        builders.forEach((key, builder) -> {
            LootTableSource source = key.method_29177().method_12836().equals("minecraft") ? LootTableSource.VANILLA : LootTableSource.MOD;
            LootTableEvents.MODIFY.invoker().modifyLootTable(key, builder, source, class_5455.INSTANCE);
            tables.put(key, new class_52(builder.pools));
        });
        return tables;
    }

    public static class class_53 {
        private final List<class_55> pools = new ArrayList<>();

        public class_53 method_336(class_55.class_56 pool) {
            pools.add(pool.build());
            return this;
        }
    }
}
