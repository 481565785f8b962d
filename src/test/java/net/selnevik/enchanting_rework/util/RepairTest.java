/*
 * Checks the mod's repair rules: the grindstone's refund for an enchanted pickaxe, how the repair
 * cost grows over repeated anvil work with and without PRESERVING, and which materials three items
 * accept. The grindstone test keeps one world for both takes, so orbs from the first take still
 * count in its second check.
 */
package net.selnevik.enchanting_rework.util;

import static net.selnevik.enchanting_rework.TestGame.enchanted;
import static net.selnevik.enchanting_rework.TestGame.orbs;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.selnevik.enchanting_rework.enchantments.ModEnchantments;
import net.minecraft.class_1706;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1893;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3803;
import net.minecraft.class_3914;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_7924;
import net.minecraft.class_9334;
import org.junit.jupiter.api.Test;

class RepairTest {
    @Test
    void theGrindstoneRefundsEnchantingCostsButNothingForTreasure() {
        class_310 client = class_310.start();
        class_3803 grindstone = new class_3803(1, client.serverPlayer.method_31548(), class_3914.method_17392(client.serverWorld, new class_2338(0, 64, 0)));
        class_1799 pickaxe = enchanted(class_1802.DIAMOND_PICKAXE, class_1893.field_9131, 3);
        // The enchantment found under the id "mending" is added at level 1. The expected 144
        // counts only the three field_9131 levels, so this one must add nothing.
        pickaxe.method_7978(class_5455.INSTANCE.method_66874(class_5321.method_29179(class_7924.field_41265, class_2960.method_60656("mending"))), 1);
        grindstone.method_7611(0).method_53512(pickaxe);
        // The refund is checked after slot 2's stack is taken with the server player through
        // method_7667.
        grindstone.method_7611(2).method_7667(client.serverPlayer, grindstone.method_7611(2).method_7677());
        // Efficiency III, II and I cost 7, 5 and 4 levels: (7 + 5 + 4) * 9.
        assertEquals(List.of(144), orbs(client.serverWorld));

        // The same handler and world are reused, and the list must stay exactly [144], so the
        // plain pickaxe must drop no orb.
        grindstone.method_7611(0).method_53512(new class_1799(class_1802.DIAMOND_PICKAXE));
        grindstone.method_7611(2).method_7667(client.serverPlayer, grindstone.method_7611(2).method_7677());
        assertEquals(List.of(144), orbs(client.serverWorld));
    }

    /**
     * Puts the stack and one field_8614 into the two inputs, recomputes through method_24928 and
     * returns anvil.result. field_49629 is reset to 400 on every call, whatever the last result
     * held.
     */
    private static class_1799 workAtAnvil(class_1799 stack) {
        class_1706 anvil = new class_1706();
        stack.method_57379(class_9334.field_49629, 400);
        anvil.input.method_5447(0, stack);
        anvil.input.method_5447(1, new class_1799(class_1802.field_8614));
        anvil.method_24928();
        return anvil.result;
    }

    @Test
    void preservingKeepsTheRepairCostAtTwoWhileOtherItemsGrow() {
        class_1799 preserved = enchanted(class_1802.field_8833, ModEnchantments.PRESERVING, 1);
        preserved.method_57379(class_9334.field_49639, 6);
        class_1799 plain = new class_1799(class_1802.field_8833);
        for (int work = 0; work < 3; work++) {
            preserved = workAtAnvil(preserved);
            plain = workAtAnvil(plain);
        }
        // The plain stack's 7 fits three works that each turn cost c into 2c + 1 (0, 1, 3, 7),
        // while the preserved one ends at 2 after starting at 6.
        assertEquals(2, preserved.method_58695(class_9334.field_49639, 0));
        assertEquals(7, plain.method_58695(class_9334.field_49639, 0));
        // As workAtAnvil resets field_49629 to 400 each time, 292 reflects only the last work.
        assertEquals(292, plain.method_58695(class_9334.field_49629, 0));
    }

    private static boolean repairs(class_1792 item, class_1792 material) {
        // Both stacks are fresh single items, so only the two item types decide the answer.
        return new class_1799(item).method_61655(new class_1799(material));
    }

    @Test
    void elytraTridentsAndNetheriteGearTakeTheModsRepairMaterials() {
        assertTrue(repairs(class_1802.field_8833, class_1802.field_8745));
        assertTrue(repairs(class_1802.field_8833, class_1802.field_8614));
        assertFalse(repairs(class_1802.field_8833, class_1802.field_8477));
        assertTrue(repairs(class_1802.field_8547, class_1802.field_8662));
        assertTrue(repairs(class_1802.field_8547, class_1802.field_8434));
        assertFalse(repairs(class_1802.field_8547, class_1802.field_8745));
        assertTrue(repairs(class_1802.NETHERITE_PICKAXE, class_1802.field_8477));
        assertTrue(repairs(class_1802.NETHERITE_PICKAXE, class_1802.field_22021));
        assertFalse(repairs(class_1802.NETHERITE_PICKAXE, class_1802.IRON_INGOT));
    }
}
