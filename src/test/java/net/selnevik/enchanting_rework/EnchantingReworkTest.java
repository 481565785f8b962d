/*
 * Checks that the game the tests run has loaded the mod. It looks up the block and the menu type
 * by id in the registries the main entrypoint fills. It then checks the replaced level curve on
 * the server player of a started class_310.
 */
package net.selnevik.enchanting_rework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import net.selnevik.enchanting_rework.block.CrystallizedBasalt;
import net.selnevik.enchanting_rework.screen.ModScreens;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import org.junit.jupiter.api.Test;

class EnchantingReworkTest {
    @Test
    void theHostLoadsTheModAndAppliesItsMixins() {
        // The main entrypoint registered the block and the menu type.
        assertInstanceOf(CrystallizedBasalt.class, class_7923.field_41175.method_29107(
                class_5321.method_29179(class_7924.field_41254, class_2960.method_60655("enchanting_rework", "crystallized_basalt"))));
        assertEquals(ModScreens.REWORKED_ENCHANTMENT_SCREEN_HANDLER, class_7923.field_41187.method_29107(
                class_5321.method_29179(class_5321.ofRegistry(class_2960.method_60656("menu")), class_2960.method_60655("enchanting_rework", "reworked_enchanting_screen"))));
        // PlayerEntityMixin replaced the level curve: every level costs 18 points.
        class_310 client = class_310.start();
        // With field_7520 already at 40 the cost is still 18, so it does not rise with field_7520;
        // addExperience(40) then moves it by two, because 36 points pay for two steps of 18 and
        // the 4 left over fall short of a third.
        client.serverPlayer.field_7520 = 40;
        assertEquals(18, client.serverPlayer.method_7349());
        client.serverPlayer.addExperience(40);
        assertEquals(42, client.serverPlayer.field_7520);
    }
}
