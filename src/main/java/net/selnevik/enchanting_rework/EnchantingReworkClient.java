/*
 * Client-side entry point that registers the server-to-client packet handlers first and then the
 * client screens once the client initializes.
 */
package net.selnevik.enchanting_rework;

import net.fabricmc.api.ClientModInitializer;
import net.selnevik.enchanting_rework.networking.ModPackets;
import net.selnevik.enchanting_rework.screen.ModScreens;

public class EnchantingReworkClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ModPackets.registerS2CPackets();
        ModScreens.initializeClientScreens();
    }
}
