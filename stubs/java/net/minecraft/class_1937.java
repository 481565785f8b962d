// Stand-in for Minecraft's World: a map of positions to block states, block entities, entities and scheduled ticks.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 implements class_1922 {
    public final class_5819 field_9229 = class_5819.method_43047();
    public final List<class_1297> entities = new ArrayList<>();
    public final List<class_2960> sounds = new ArrayList<>();
    private final boolean client;
    private final Map<class_2338, class_2680> blocks;
    private final Map<class_2338, class_2586> blockEntities;
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private long time;

    private record ScheduledTick(class_2338 pos, class_2248 block, long time) {
    }

    /** A client world shows the blocks of the server world it is synced with. */
    public class_1937(boolean client, class_1937 synced) {
        this.client = client;
        // The client world shares the server's maps, so it sees every block change at once,
        // without the packet sync Minecraft uses between separate copies.
        this.blocks = synced == null ? new HashMap<>() : synced.blocks;
        this.blockEntities = synced == null ? new HashMap<>() : synced.blockEntities;
    }

    public boolean method_8608() {
        return client;
    }

    public class_5819 method_8409() {
        return field_9229;
    }

    public class_5455 method_30349() {
        return class_5455.INSTANCE;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.AIR.method_9564());
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    /** Flag 1 sends a neighbour update, from the block that was there, to the six neighbours. */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        pos = pos.toImmutable();
        class_2680 old = method_8320(pos);
        if (old.equals(state)) return false;
        blocks.put(pos, state);
        if (!old.method_27852(state.method_26204())) {
            blockEntities.remove(pos);
            if (state.method_26204().settings.blockEntity != null) {
                class_2586 blockEntity = state.method_26204().settings.blockEntity.apply(pos, state);
                blockEntity.world = this;
                blockEntities.put(pos, blockEntity);
            }
            state.method_26204().method_9615(state, this, pos, old, false);
        }
        // Only flag 1 acts here; Minecraft's other flags, such as sending the change to clients,
        // are ignored.
        if ((flags & 1) != 0) {
            for (class_2350 direction : class_2350.values()) method_8492(pos.method_10079(direction, 1), old.method_26204(), null);
        }
        return true;
    }

    public void method_8492(class_2338 pos, class_2248 sourceBlock, class_9904 orientation) {
        class_2680 state = method_8320(pos);
        state.method_26204().method_9612(state, this, pos, sourceBlock, orientation, false);
    }

    public void method_64310(class_2338 pos, class_2248 block, int delay) {
        scheduledTicks.add(new ScheduledTick(pos.toImmutable(), block, time + delay));
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    public void method_8396(class_1297 source, class_2338 pos, class_2960 sound, class_3419 category, float volume, float pitch) {
        // Only records the sound id; Minecraft plays the sound to nearby players at the given
        // volume and pitch.
        sounds.add(sound);
    }

    /** One game tick: runs the scheduled ticks that are due on blocks that are still there. */
    public void tick() {
        time++;
        List<ScheduledTick> due = scheduledTicks.stream().filter(tick -> tick.time <= time).toList();
        scheduledTicks.removeAll(due);
        for (ScheduledTick tick : due) {
            class_2680 state = method_8320(tick.pos);
            if (state.method_27852(tick.block)) tick.block.method_9588(state, (class_3218) this, tick.pos, field_9229);
        }
    }
}
