/*
 * Registers Fabric listeners that add experience rewards, per-player enchantment streak counters
 * and loot changes. registerEvents must run once at startup: each helper adds a new listener per
 * call, so a second call would duplicate every effect. Three block-break listeners run
 * independently after each break. One spawns an orb for grown blocks, and the other two bump
 * Momentum and Surging counters kept on the player through ModEnchantmentPlayer. The loot
 * listeners add an injected pool to chosen built-in tables, and they swap drops for their smelted
 * results when the tool has Flame Touch.
 */
package net.selnevik.enchanting_rework.events;

import java.util.Optional;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.selnevik.enchanting_rework.util.ModEnchantmentPlayer;
import net.selnevik.enchanting_rework.util.ReworkedEnchantmentHelper;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1303;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_1863;
import net.minecraft.class_1874;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_2248;
import net.minecraft.class_2282;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2421;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3830;
import net.minecraft.class_39;
import net.minecraft.class_3956;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_55;
import net.minecraft.class_5542;
import net.minecraft.class_5803;
import net.minecraft.class_5819;
import net.minecraft.class_7924;
import net.minecraft.class_83;
import net.minecraft.class_8786;
import net.minecraft.class_9696;

public class ModEvents {
    public static void registerEvents() {
        registerBlockBreakXpRewardEvent();
        registerBerryHarvestXpRewardEvent();
        registerBlockBreakMomentumTrackingEvent();
        registerBlockBreakSurgingTrackingEvent();

        registerFlameTouchLootEvent();
        registerLootTableEvents();
    }

    /**
     * Built once when the class loads and reused by every getSmeltingResult lookup; each lookup
     * takes a single-item input plus the server world.
     */
    private static final class_1863.class_7266<class_9696, ? extends class_1874> MATCH_GETTER = class_1863.method_42302(class_3956.field_17546);

    /**
     * Each call adds its own MODIFY listener, so the five village tables get five listeners that
     * all point at inject/village; every listener reacts only to its own key.
     */
    private static void registerLootTableEvents() {
        registerLootTableEvent(class_39.field_615, "nether_bridge");
        registerLootTableEvent(class_39.field_38438, "ancient_city");
        registerLootTableEvent(class_39.field_885, "desert_pyramid");
        registerLootTableEvent(class_39.field_251, "buried_treasure");
        registerLootTableEvent(class_39.field_16593, "poutpost");
        registerLootTableEvent(class_39.field_662, "igloo");
        registerLootTableEvent(class_39.field_24050, "ruined_portal");
        registerLootTableEvent(class_39.field_16754, "village");
        registerLootTableEvent(class_39.field_16748, "village");
        registerLootTableEvent(class_39.field_16753, "village");
        registerLootTableEvent(class_39.field_16752, "village");
        registerLootTableEvent(class_39.field_16749, "village");

    }

    /**
     * The listener compares every loaded table against the one captured key, so it acts on exactly
     * one table, and isBuiltin leaves data-pack replacements of that table alone. The added pool
     * holds one entry that references enchanting_rework:inject/<identifier>; for example, "igloo"
     * yields inject/igloo, whose contents then roll as an extra pool beside the table's own pools.
     */
    private static void registerLootTableEvent(class_5321<class_52> table, String identifier) {
        LootTableEvents.MODIFY.register((key, tableBuilder, source, registries) -> {
            if (source.isBuiltin() && key.equals(table)) {
                class_5321<class_52> injectTable = class_5321.method_29179(
                        class_7924.field_50079,
                        class_2960.method_60655("enchanting_rework", "inject/" + identifier));

                class_55.class_56 poolBuilder = class_55.method_347()
                        .method_351(class_83.method_428(injectTable));
                tableBuilder.method_336(poolBuilder);
            }
        });
    }

    /**
     * Sees every loot drop; contexts without a tool, or with a tool lacking Flame Touch, pass
     * through untouched. Each dropped stack is replaced in place by its smelting result, or kept
     * when no recipe matches.
     */
    private static void registerFlameTouchLootEvent() {
        LootTableEvents.MODIFY_DROPS.register((entry, context, drops) -> {
            class_1799 tool = context.method_65013(class_181.field_1229);
            if (tool == null || !ReworkedEnchantmentHelper.hasFlameTouch(tool)) {
                return;
            }
            class_3218 world = context.method_299();
            class_1297 entity = context.method_65013(class_181.field_1226);
            // Null when the entity parameter is absent or not a player; the items are then still
            // smelted but nothing is charged.
            class_1657 player = entity instanceof class_1657 entityPlayer ? entityPlayer : null;

            drops.replaceAll(stack -> {
                Optional<class_1799> result = getSmeltingResult(world, stack);
                if(result.isPresent() && player != null) {
                    // Uses the count of the stack before replacement, 2.0 per item: 3 smelted
                    // items pass 6.0 to method_7344().method_7583.
                    player.method_7344().method_7583(2.0F * stack.method_7947());
                }
                return result.orElse(stack);
            });
        });
    }

    /**
     * Returns a new stack scaled by the input count, so input 4 with a recipe output of 1 gives 4,
     * and with an output of 2 gives 8. It is empty when no recipe matches, so the caller keeps the
     * original stack.
     */
    private static Optional<class_1799> getSmeltingResult(class_3218 world, class_1799 stack) {
        class_9696 input = new class_9696(stack);
        Optional<? extends class_8786<? extends class_1874>> recipe = MATCH_GETTER.method_42303(input, world);
        if (recipe.isEmpty()) return Optional.empty();
        // orElseThrow cannot throw here because the empty case has already returned.
        class_1799 result = recipe.orElseThrow().comp_1933().method_59998(input, world.method_30349());
        result.method_7939(stack.method_7947() * result.method_7947());
        return Optional.of(result);
    }

    //MOMENTUM BOOK
    private static void registerBlockBreakMomentumTrackingEvent() {
        // Breaking the same block as last time extends the streak; a different block, or the first
        // break, resets the count, records the new block and counts this break. For example,
        // stone, stone, dirt gives two increments, then a reset and one increment. Only the block
        // is compared, not its full state. Breaks without Momentum on the main-hand item leave the
        // count and last block untouched.
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, targetState, blockEntity) -> {
            int momentumLevel = ReworkedEnchantmentHelper.getMomentumLevel(player.method_6047());
            if(momentumLevel >= 1) {
                ModEnchantmentPlayer mPlayer = ((ModEnchantmentPlayer) player);
                Optional<class_2680> state = mPlayer.enchanting_rework$getLastBlockMined();
                if (state.isEmpty() || !state.get().method_26204().equals(targetState.method_26204())) {
                    mPlayer.enchanting_rework$resetMomentumBlocksMined();
                    mPlayer.enchanting_rework$setLastBlockMined(targetState);
                    mPlayer.enchanting_rework$incrementMomentumBlocksMined();
                }else{
                    mPlayer.enchanting_rework$incrementMomentumBlocksMined();
                }
            }
        });
    }

    //SURGING BOOK
    private static void registerBlockBreakSurgingTrackingEvent() {
        // Counts every break made with a Surging main-hand item; nothing in this listener ever
        // resets the count.
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, targetState, blockEntity) -> {
            int surgingLevel = ReworkedEnchantmentHelper.getSurgingLevel(player.method_6047());
            if(surgingLevel >= 1) {
                ModEnchantmentPlayer mPlayer = ((ModEnchantmentPlayer) player);
                mPlayer.enchanting_rework$incrementSurgingBlocksMined();
            }
        });
    }

    /**
     * Acts only on the server and only for server players. The checks are exclusive and the first
     * match wins. A match spawns one orb worth 3 to 5 at the broken block's centre.
     */
    private static void registerBlockBreakXpRewardEvent() {
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
            if (world.method_8608()) return;

            if (player instanceof class_3222 serverPlayer) {
                // Get the tool used to break the block
                class_1799 tool = player.method_6047();
                // Check if Silk Touch is applied
                boolean silkTouch = class_1890.method_8225(
                        world.method_30349().method_66874(class_1893.field_9099),
                        tool
                ) > 0;

                class_2248 block = state.method_26204();
                class_5819 random = world.method_8409();
                int min = 3;
                int max = 5;
                // The draw happens before the checks, so a random value is consumed on every
                // server break, rewarded or not.
                int value = random.method_39332(min, max);
                boolean mature = false;

                if (block instanceof class_2302 crop && crop.method_9825(state)) {
                    mature = true;
                } else if (block instanceof class_5542 && !silkTouch) {
                    mature = true;
                } else if (block instanceof class_2421 && state.method_11654(class_2421.field_11306) == 3) {
                    mature = true;
                } else if (block instanceof class_2282 && state.method_11654(class_2282.field_10779) == 2) {
                    mature = true;
                } else if (block instanceof class_5803 && state.method_11654(class_5803.field_28688)) {
                    mature = true;
                } else if (block instanceof class_3830 && state.method_11654(class_3830.field_17000) == 3) {
                    mature = true;
                }

                if (mature) {
                    // Spawn custom XP orb with the calculated value
                    class_1303 xpEntity = new class_1303(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, value);
                    world.method_8649(xpEntity);
                }
            }
        });
    }

    /**
     * Fires on every server-side block use, harvesting or not, and returns field_5811 in every
     * branch, so the listener never changes how the use proceeds. The two cases mirror the last
     * two break checks, and a match spawns an orb worth 1 to 2.
     */
    private static void registerBerryHarvestXpRewardEvent() {
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            if (world.method_8608()) return class_1269.field_5811;
            // Sneaking with an item in either hand skips the bush's own use, so nothing is harvested.
            if (player.method_21823() && (!player.method_6047().method_7960() || !player.method_6079().method_7960())) return class_1269.field_5811;
            // The state is read before the use itself is processed, so the check sees the block as
            // it was prior to the interaction.
            class_2680 state = world.method_8320(hitResult.method_17777());

            class_5819 random = world.method_8409();
            int min = 1;
            int max = 2;
            int value = random.method_39332(min, max);

            boolean mature = (state.method_26204() instanceof class_3830 && state.method_11654(class_3830.field_17000) == 3) ||
                    (state.method_26204() instanceof class_5803 && state.method_11654(class_5803.field_28688));

            if (mature) {
                class_2338 pos = hitResult.method_17777();
                class_1303 xpEntity = new class_1303(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, value);
                world.method_8649(xpEntity);
            }
            return class_1269.field_5811;
        });
    }

}
