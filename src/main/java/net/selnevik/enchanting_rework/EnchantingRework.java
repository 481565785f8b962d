package net.selnevik.enchanting_rework;

import net.fabricmc.api.ModInitializer;
import net.selnevik.enchanting_rework.block.ModBlocks;
import net.selnevik.enchanting_rework.events.ModEvents;
import net.selnevik.enchanting_rework.networking.ModPackets;
import net.selnevik.enchanting_rework.screen.ModScreens;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entry point run on both client and server; all common registration happens from here.
 */
public class EnchantingRework implements ModInitializer {
	public static final String MOD_ID = "enchanting_rework";

	// This logger is used to write text to the console and the log file.
	// It is considered best practice to use your mod id as the logger's name.
	// That way, it's clear which mod wrote info, warnings, and errors.
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
	public void onInitialize() {
		// Called first so ModBlocks' static fields run and the block is registered before anything
		// else refers to it.
		ModBlocks.registerModBlocks();

		// This code runs as soon as Minecraft is in a mod-load-ready state.
		// However, some things (like resources) may still be uninitialized.
		// Proceed with mild caution.

		ModPackets.registerPayloads();
		// Payload types are registered just above, before the C2S handlers that receive them.
		ModPackets.registerC2SPackets();

		ModScreens.initializeScreenHandlers();

		ModEvents.registerEvents();

	}
}
