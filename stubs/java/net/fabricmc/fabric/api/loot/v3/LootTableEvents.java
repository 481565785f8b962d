// Stand-in for Fabric API's LootTableEvents: MODIFY as tables load, MODIFY_DROPS as drops are rolled.
package net.fabricmc.fabric.api.loot.v3;

import java.util.List;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1799;
import net.minecraft.class_47;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7225;

public final class LootTableEvents {
    public static final Event<Modify> MODIFY = Event.create(listeners -> (key, tableBuilder, source, registries) ->
            listeners.forEach(listener -> listener.modifyLootTable(key, tableBuilder, source, registries)));
    public static final Event<ModifyDrops> MODIFY_DROPS = Event.create(listeners -> (entry, context, drops) ->
            listeners.forEach(listener -> listener.modifyLootTableDrops(entry, context, drops)));

    public interface Modify {
        void modifyLootTable(class_5321<class_52> key, class_52.class_53 tableBuilder, LootTableSource source, class_7225.class_7874 registries);
    }

    public interface ModifyDrops {
        void modifyLootTableDrops(class_6880<class_52> entry, class_47 context, List<class_1799> drops);
    }
}
