/*
 * Checks the mod's mining, movement and bow effects on the server player of a started class_310.
 * Each test puts an item built by TestGame.enchanted into an inventory slot and acts through
 * breakBlock, the interaction managers or client ticks. It then reads the streak counters the
 * player exposes as ModEnchantmentPlayer, method_7351 for stone, drops, exhaustion, velocity or
 * arrow speed.
 */
package net.selnevik.enchanting_rework.events;

import static net.selnevik.enchanting_rework.TestGame.breakBlock;
import static net.selnevik.enchanting_rework.TestGame.drops;
import static net.selnevik.enchanting_rework.TestGame.enchanted;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.selnevik.enchanting_rework.enchantments.ModEnchantments;
import net.selnevik.enchanting_rework.util.ModEnchantmentPlayer;
import net.minecraft.class_1665;
import net.minecraft.class_1753;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1893;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EnchantmentEffectsTest {
    private static final class_2338 POS = new class_2338(0, 64, 0);
    private class_310 client;
    private class_3222 player;
    private ModEnchantmentPlayer counters;

    @BeforeEach
    void start() {
        client = class_310.start();
        player = client.serverPlayer;
        // The same player object is also held as ModEnchantmentPlayer; if the player type did not
        // implement that interface, this cast would fail in setup before any test ran.
        counters = (ModEnchantmentPlayer) player;
    }

    private void tick(int ticks) {
        for (int tick = 0; tick < ticks; tick++) client.tick();
    }

    @Test
    void momentumGrowsOnOneBlockSpeedsMiningAndFadesWhenNotMining() {
        player.method_31548().method_5447(0, enchanted(class_1802.DIAMOND_PICKAXE, ModEnchantments.MOMENTUM, 2));
        for (int hit = 0; hit < 3; hit++) breakBlock(client, POS, class_2246.STONE.method_9564());
        // Three breaks of the same block type in a row give a streak of 3.
        assertEquals(3, counters.enchanting_rework$getMomentumBlocksMined());
        // 8 from the pickaxe, plus eased progress 2 * 0.03² times level 2 * 1.5 * hardness 1.5.
        assertEquals(8.0081F, player.method_7351(class_2246.STONE.method_9564()), 1e-5F);

        breakBlock(client, POS, class_2246.IRON_ORE.method_9564());
        // Breaking a different block type, iron ore, starts the streak again at 1 instead of
        // adding to 3.
        assertEquals(1, counters.enchanting_rework$getMomentumBlocksMined());
        player.interactionManager.startMining();
        tick(20);
        // While mining has been started, 20 ticks leave the streak alone.
        assertEquals(1, counters.enchanting_rework$getMomentumBlocksMined());
        breakBlock(client, POS, class_2246.IRON_ORE.method_9564());
        tick(10);
        assertEquals(2, counters.enchanting_rework$getMomentumBlocksMined());
        tick(1);
        // Ten ticks after the second ore break the streak is still 2, and one more tick takes it
        // to 1, so here the decay fires on the eleventh tick and removes one at a time.
        assertEquals(1, counters.enchanting_rework$getMomentumBlocksMined());
    }

    @Test
    void theClientsBreakCooldownShrinksWithTheSyncedStreak() {
        player.method_31548().method_5447(0, enchanted(class_1802.DIAMOND_PICKAXE, ModEnchantments.MOMENTUM, 1));
        for (int hit = 0; hit < 4; hit++) breakBlock(client, POS, class_2246.STONE.method_9564());
        // Stone is set again because the last breakBlock left POS broken, and method_2902 needs a
        // block there to hit.
        client.serverWorld.method_8501(POS, class_2246.STONE.method_9564());
        client.field_1761.method_2902(POS, class_2350.field_11036);
        // A streak of 5: 5 - (1 + 5 * 0.25) = 2.75, rounded.
        assertEquals(3, client.field_1761.blockBreakingCooldown);
        // Without Momentum on the held tool, the streak leaves the cooldown at 5.
        player.method_31548().method_5447(0, new class_1799(class_1802.DIAMOND_PICKAXE));
        // The cooldown is zeroed first, so the next assertion reads only what this call sets and
        // not the 3 left from the first call.
        client.field_1761.blockBreakingCooldown = 0;
        client.field_1761.method_2902(POS, class_2350.field_11036);
        assertEquals(5, client.field_1761.blockBreakingCooldown);
    }

    @Test
    void surgingCountsEveryBreakUpToTenAndItsBonusFades() {
        player.method_31548().method_5447(0, enchanted(class_1802.DIAMOND_PICKAXE, ModEnchantments.SURGING, 2));
        breakBlock(client, POS, class_2246.STONE.method_9564());
        assertEquals(18.0F, player.method_7351(class_2246.STONE.method_9564()));
        for (int hit = 0; hit < 3; hit++) breakBlock(client, POS, class_2246.IRON_ORE.method_9564());
        // The bonus over the plain 8 shrinks as the count rises: +10 after one break, +6 after
        // four. Unlike Momentum, ore counts toward the same streak as stone.
        assertEquals(14.0F, player.method_7351(class_2246.STONE.method_9564()));
        for (int hit = 0; hit < 8; hit++) breakBlock(client, POS, class_2246.STONE.method_9564());
        assertEquals(10, counters.enchanting_rework$getSurgingBlocksMined());
        // Eight more breaks would make 12, but the count stops at 10, and at the cap no bonus is
        // left.
        assertEquals(8.0F, player.method_7351(class_2246.STONE.method_9564()));
        tick(20);
        // Twenty client ticks take the count from 10 to 9.
        assertEquals(9, counters.enchanting_rework$getSurgingBlocksMined());
    }

    @Test
    void airAffinityOnTheHelmetUndoesTheSlowdownOffTheGround() {
        player.method_31548().method_5447(0, new class_1799(class_1802.DIAMOND_PICKAXE));
        player.onGround = false;
        // Off the ground the pickaxe's 8 is cut to a fifth, 1.6.
        assertEquals(1.6F, player.method_7351(class_2246.STONE.method_9564()));
        player.method_31548().method_5447(39, enchanted(class_1802.DIAMOND_HELMET, ModEnchantments.AIR_AFFINITY, 1));
        // With the enchanted helmet put in slot 39, the full 8 comes back.
        assertEquals(8.0F, player.method_7351(class_2246.STONE.method_9564()));
        // A streak's bonus is added once, before the slowdown: 8 + Surging's 10, or a fifth without the helmet.
        player.method_31548().method_5447(0, enchanted(class_1802.DIAMOND_PICKAXE, ModEnchantments.SURGING, 2));
        breakBlock(client, POS, class_2246.STONE.method_9564());
        assertEquals(18.0F, player.method_7351(class_2246.STONE.method_9564()), 1e-5F);
        player.method_31548().method_5447(39, class_1799.field_8037);
        assertEquals(3.6F, player.method_7351(class_2246.STONE.method_9564()), 1e-5F);
    }

    @Test
    void flameTouchSmeltsDropsAtTwoExhaustionAnItem() {
        player.method_31548().method_5447(0, enchanted(class_1802.DIAMOND_PICKAXE, ModEnchantments.FLAME_TOUCH, 1));
        breakBlock(client, POS, class_2246.IRON_ORE.method_9564());
        breakBlock(client, POS, class_2246.STONE.method_9564());
        assertEquals(List.of("1 minecraft:iron_ingot", "1 minecraft:cobblestone"), drops(client.serverWorld));
        // Cobblestone drops unsmelted, so the total of 2.0 after two breaks matches one smelted
        // item at 2 each.
        assertEquals(2.0F, player.method_7344().exhaustion);
    }

    @Test
    void magmaStriderBootsAddAccelerationInLava() {
        player.method_76089(new class_243(1, 0, 0), 0.08, false, 64);
        assertEquals(0.02, player.velocity.x(), 1e-6);
        // Velocity is reset between calls so the second call starts from rest, like the first.
        player.velocity = new class_243(0, 0, 0);
        player.method_31548().method_5447(36, enchanted(class_1802.DIAMOND_BOOTS, ModEnchantments.MAGMA_STRIDER, 2));
        player.method_76089(new class_243(1, 0, 0), 0.08, false, 64);
        // Level 2 boots raise the x velocity from the plain 0.02 to 0.06.
        assertEquals(0.06, player.velocity.x(), 1e-6);
    }

    @Test
    void quickChargeShortensABowsFullDraw() {
        class_1799 bow = enchanted(class_1802.BOW, class_1893.field_9098, 2);
        class_1802.BOW.method_7840(bow, client.serverWorld, player, class_1753.MAX_USE_TICKS - 12);
        class_1802.BOW.method_7840(new class_1799(class_1802.BOW), client.serverWorld, player, class_1753.MAX_USE_TICKS - 12);
        // Level 2 draws fully in 12 ticks; a plain bow is at (0.6² + 1.2) / 3 = 0.52 of its power.
        assertEquals(3.0F, ((class_1665) client.serverWorld.entities.get(0)).speed, 1e-5F);
        // Full power gives speed 3.0, so the plain bow's 0.52 gives 3.0 × 0.52 = 1.56; entity 0 is
        // the enchanted bow's arrow because it was released first.
        assertEquals(1.56F, ((class_1665) client.serverWorld.entities.get(1)).speed, 1e-5F);
    }
}
