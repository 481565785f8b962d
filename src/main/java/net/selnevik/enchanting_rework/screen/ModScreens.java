/*
 * Registers the reworked enchantment screen handler type in the game's screen-handler registry
 * and, on the client, links that type to the screen class that draws it. initializeScreenHandlers
 * must run before initializeClientScreens, because the client binding reads the static field that
 * the first call fills.
 */
package net.selnevik.enchanting_rework.screen;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_3929;
import net.minecraft.class_7701;
import net.minecraft.class_7923;

public class ModScreens {

    /**
     * Stays null until initializeScreenHandlers assigns the registered type.
     */
    public static class_3917<ReworkedEnchantmentScreenHandler> REWORKED_ENCHANTMENT_SCREEN_HANDLER;

    public static void initializeScreenHandlers() {
        REWORKED_ENCHANTMENT_SCREEN_HANDLER = (class_3917<ReworkedEnchantmentScreenHandler>) class_2378.method_10230(class_7923.field_41187,
                class_2960.method_60655("enchanting_rework", "reworked_enchanting_screen"),
                new class_3917<>(ReworkedEnchantmentScreenHandler::new, class_7701.field_40182));

    }

    public static void initializeClientScreens() {
        class_3929.method_17542(REWORKED_ENCHANTMENT_SCREEN_HANDLER, ReworkedEnchantmentScreen::new);
    }
}
