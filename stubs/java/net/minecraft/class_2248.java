// Stand-in for Minecraft's Block: its states, and what happens after a player breaks it.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;

public class class_2248 extends class_4970 {
    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        this.method_9515(builder);
        this.field_10647 = builder.build();
        this.defaultState = field_10647.method_11664();
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    protected final void method_9590(class_2680 state) {
        this.defaultState = state;
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    /** Drops the block's item; the drops pass through the loot drop event first. */
    public void method_9556(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity, class_1799 tool) {
        if (world instanceof class_3218 serverWorld && settings.drop != null) {
            // One item of the set drop, whatever the tool; Minecraft rolls the block's loot table,
            // so Fortune or Silk Touch change drops there but not here.
            List<class_1799> drops = new ArrayList<>(List.of(new class_1799(settings.drop)));
            Map<class_169<?>, Object> parameters = new HashMap<>();
            parameters.put(class_181.field_1229, tool);
            parameters.put(class_181.field_1226, player);
            LootTableEvents.MODIFY_DROPS.invoker().modifyLootTableDrops(null, new class_47(serverWorld, parameters), drops);
            for (class_1799 drop : drops) world.method_8649(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, drop));
        }
    }

    @Override
    public String toString() {
        return class_7923.field_41175.method_29113(this).map(key -> key.method_29177().toString()).orElse("unregistered");
    }
}
