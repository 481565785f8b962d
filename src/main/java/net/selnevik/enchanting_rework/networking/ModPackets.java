/*
 * Registers the one server-to-client payload that carries enchantment options. registerPayloads
 * pairs its ID with its codec for the play phase, and registerS2CPackets, on the client, sends
 * each arriving payload to its receive method.
 */
package net.selnevik.enchanting_rework.networking;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.selnevik.enchanting_rework.networking.packets.EnchantmentOptionsS2CPayload;

public class ModPackets {
    public static void registerC2SPackets() {
    }

    public static void registerPayloads() {
        PayloadTypeRegistry.playS2C().register(EnchantmentOptionsS2CPayload.ID, EnchantmentOptionsS2CPayload.CODEC);

    }

    public static void registerS2CPackets() {
        ClientPlayNetworking.registerGlobalReceiver(EnchantmentOptionsS2CPayload.ID, EnchantmentOptionsS2CPayload::receive);
    }
}
