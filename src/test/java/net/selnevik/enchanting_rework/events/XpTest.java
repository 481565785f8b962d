/*
 * Checks where experience orbs come from: mining, harvesting ripe crops and berries, finishing
 * brushing, and dying. Each test works against the server world of a started class_310. Most tests
 * break or use blocks through TestGame and then read orb amounts, or item drops, back from the
 * world's entity list in spawn order.
 */
package net.selnevik.enchanting_rework.events;

import static net.selnevik.enchanting_rework.TestGame.breakBlock;
import static net.selnevik.enchanting_rework.TestGame.drops;
import static net.selnevik.enchanting_rework.TestGame.enchanted;
import static net.selnevik.enchanting_rework.TestGame.orbs;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.selnevik.enchanting_rework.enchantments.ModEnchantments;
import net.selnevik.enchanting_rework.util.ModEnchantmentPlayer;
import net.minecraft.class_1269;
import net.minecraft.class_1303;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1893;
import net.minecraft.class_1928;
import net.minecraft.class_2246;
import net.minecraft.class_2282;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2421;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3830;
import net.minecraft.class_3965;
import net.minecraft.class_5803;
import net.minecraft.class_8174;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class XpTest {
    private static final class_2338 POS = new class_2338(0, 64, 0);
    private class_310 client;
    private class_3222 player;

    @BeforeEach
    void start() {
        client = class_310.start();
        player = client.serverPlayer;
    }

    /** Orbs of 3 and more come from harvesting; mining XP from these soft blocks stays below. */
    private List<Integer> harvestOrbs() {
        return orbs(client.serverWorld).stream().filter(amount -> amount >= 3).toList();
    }

    @Test
    void miningGivesXpByHardnessOnlyToSurvivalServerPlayersOnServerWorlds() {
        breakBlock(client, POS, class_2246.OBSIDIAN.method_9564());
        // One obsidian break by the survival server player gives a single orb of 10.
        assertEquals(List.of(10), orbs(client.serverWorld));

        class_2680 obsidian = class_2246.OBSIDIAN.method_9564();
        class_2246.OBSIDIAN.method_9556(client.field_1687, player, POS, obsidian, null, class_1799.field_8037);
        class_2246.OBSIDIAN.method_9556(client.serverWorld, client.field_1724, POS, obsidian, null, class_1799.field_8037);
        player.creative = true;
        // Each call differs from the passing case in one argument: the world field_1687, the
        // player field_1724, or a creative player. None of them adds an orb, so the list stays at
        // the single 10.
        class_2246.OBSIDIAN.method_9556(client.serverWorld, player, POS, obsidian, null, class_1799.field_8037);
        assertEquals(List.of(10), orbs(client.serverWorld));
        // field_1687 is checked as well, so no orb went into that world instead.
        assertEquals(List.of(), orbs(client.field_1687));
    }

    @Test
    void ripeCropsAndBerriesGiveHarvestXp() {
        breakBlock(client, POS, class_2246.WHEAT.method_9564().method_11657(class_2302.field_12550, 6));
        breakBlock(client, POS, class_2246.NETHER_WART.method_9564().method_11657(class_2421.field_11306, 2));
        player.method_31548().method_5447(0, enchanted(class_1802.DIAMOND_PICKAXE, class_1893.field_9099, 1));
        breakBlock(client, POS, class_2246.AMETHYST_CLUSTER.method_9564());
        // Wheat at 6 and nether wart at 2 are one step short of the states used below, and the
        // cluster is broken with field_9099 on the held pickaxe; none of the three gives an orb of
        // 3 or more.
        assertEquals(List.of(), harvestOrbs());

        player.method_31548().method_5447(0, class_1799.field_8037);
        breakBlock(client, POS, class_2246.AMETHYST_CLUSTER.method_9564());
        breakBlock(client, POS, class_2246.WHEAT.method_9564().method_11657(class_2302.field_12550, 7));
        breakBlock(client, POS, class_2246.NETHER_WART.method_9564().method_11657(class_2421.field_11306, 3));
        breakBlock(client, POS, class_2246.COCOA.method_9564().method_11657(class_2282.field_10779, 2));
        breakBlock(client, POS, class_2246.CAVE_VINES.method_9564().method_11657(class_5803.field_28688, true));
        breakBlock(client, POS, class_2246.SWEET_BERRY_BUSH.method_9564().method_11657(class_3830.field_17000, 3));
        // Six breaks give six harvest orbs, one each: the cluster broken with an empty hand and
        // the five ripe plants, each worth at most 5.
        assertEquals(6, harvestOrbs().size());
        assertTrue(harvestOrbs().stream().allMatch(amount -> amount <= 5));

        // The orbs are cleared so that the bush uses below are counted on their own.
        client.serverWorld.entities.clear();
        client.serverWorld.method_8501(POS, class_2246.SWEET_BERRY_BUSH.method_9564().method_11657(class_3830.field_17000, 3));
        assertEquals(class_1269.field_5811, client.field_1761.interactBlock(new class_3965(POS, class_2350.field_11036)));
        client.serverWorld.method_8501(POS, class_2246.SWEET_BERRY_BUSH.method_9564().method_11657(class_3830.field_17000, 2));
        client.field_1761.interactBlock(new class_3965(POS, class_2350.field_11036));
        assertEquals(1, orbs(client.serverWorld).size());
        // Using the bush at 3 and then at 2 leaves exactly one orb of at most 2, smaller than the
        // 3 to 5 that breaking a ripe bush gives.
        assertTrue(orbs(client.serverWorld).get(0) <= 2);
        // Sneaking with an item in either hand skips the bush's use, so no berries and no orb.
        player.sneaking = true;
        player.method_31548().method_5447(40, new class_1799(class_1802.DIAMOND_PICKAXE));
        client.serverWorld.method_8501(POS, class_2246.SWEET_BERRY_BUSH.method_9564().method_11657(class_3830.field_17000, 3));
        client.field_1761.interactBlock(new class_3965(POS, class_2350.field_11036));
        // Still one orb: the count from before the sneaking use has not changed.
        assertEquals(1, orbs(client.serverWorld).size());
    }

    @Test
    void finishingBrushingDropsAnOrbOneBlockOutTowardsTheBrusher() {
        client.serverWorld.method_8501(POS, class_2246.SUSPICIOUS_SAND.method_9564());
        ((class_8174) client.serverWorld.method_8321(POS)).brush(client.serverWorld, player, class_2350.field_11043, class_1799.field_8037);
        client.serverWorld.method_8501(POS, class_2246.SUSPICIOUS_SAND.method_9564());
        ((class_8174) client.serverWorld.method_8321(POS)).method_49218(client.serverWorld, player, class_1799.field_8037);
        List<String> places = client.serverWorld.entities.stream().map(orb -> orb.x + "," + orb.y + "," + orb.z + " " + ((class_1303) orb).amount).toList();
        assertEquals(2, places.size());
        assertTrue(places.get(0).matches("0.5,64.5,-0.5 [345]"), places.get(0));
        // Both orbs are worth 3 to 5. The first sits one block along -z from the block centre
        // 0.5,64.5,0.5, on the side given as field_11043. The second call passes no side, and its
        // orb sits one block up.
        assertTrue(places.get(1).matches("0.5,65.5,0.5 [345]"), places.get(1));
    }

    @Test
    void dyingDropsNineXpALevelAndAllButKeptItemsWhichComeBackOnRespawn() {
        player.field_7520 = 7;
        player.method_31548().method_5447(0, new class_1799(class_1802.DIAMOND_PICKAXE));
        player.method_31548().method_5447(38, enchanted(class_1802.DIAMOND_CHESTPLATE, ModEnchantments.KEEPING, 2));
        player.die(client.serverWorld);
        // Seven at field_7520 gives one orb of 9 × 7 = 63.
        assertEquals(List.of(63), orbs(client.serverWorld));
        // The chestplate in slot 38 carries Keeping 2 and is held back, so only the pickaxe drops.
        assertEquals(List.of("1 minecraft:diamond_pickaxe"), drops(client.serverWorld));

        class_3222 respawned = new class_3222(client.serverWorld);
        respawned.method_14203(player, false);
        // The kept chestplate returns in slot 0, and its Keeping drops from 2 to 1.
        assertEquals("1 minecraft:diamond_chestplate {enchantments={enchanting_rework:keeping=1}}", respawned.method_31548().method_5438(0).toString());
        // After the copy, the old player's kept list is empty.
        assertEquals(List.of(), ((ModEnchantmentPlayer) player).enchanting_rework$getKeptItems());
    }

    @Test
    void keepInventoryAndSpectatorsDropNoXp() {
        player.field_7520 = 7;
        player.spectator = true;
        player.die(client.serverWorld);
        player.spectator = false;
        client.serverWorld.method_64395().set(class_1928.field_19389, true);
        player.die(client.serverWorld);
        // Neither death, as a spectator or with the rule field_19389 set to true, left an orb.
        assertEquals(List.of(), orbs(client.serverWorld));
    }
}
