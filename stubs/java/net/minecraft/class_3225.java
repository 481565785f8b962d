// Stand-in for Minecraft's ServerPlayerInteractionManager: ticks, breaking blocks and using them for one server player.
package net.minecraft;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;

public class class_3225 {
    private boolean field_14003;
    protected class_3222 field_14008;
    private int tickCounter;

    public class_3225(class_3222 player) {
        this.field_14008 = player;
    }

    public void method_14264() {
        ++this.tickCounter;
    }

    public void startMining() {
        this.field_14003 = true;
    }

    /** Removes the block; survival players then get its afterBreak, and the break event fires. */
    public boolean tryBreakBlock(class_2338 pos) {
        this.field_14003 = false;
        class_1937 world = field_14008.world;
        class_2680 state = world.method_8320(pos);
        class_2586 blockEntity = world.method_8321(pos);
        class_1799 tool = field_14008.method_6047().method_7972();
        world.method_8652(pos, class_2246.AIR.method_9564(), 3);
        if (!field_14008.method_68878()) state.method_26204().method_9556(world, field_14008, pos, state, blockEntity, tool);
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, field_14008, pos, state, blockEntity);
        return true;
    }

    /** The use-block event first; when it passes, the block's own use, which a player sneaking with an item skips. */
    public static class_1269 interactBlock(class_1657 player, class_1937 world, class_3965 hit) {
        class_1269 result = UseBlockCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, hit);
        if (result != class_1269.field_5811) return result;
        if (player.method_21823() && (!player.method_6047().method_7960() || !player.method_6079().method_7960())) return class_1269.field_5811;
        class_2680 state = world.method_8320(hit.method_17777());
        return state.method_26204().method_55766(state, world, hit.method_17777(), player, hit);
    }
}
