/*
 * Sets up the mod's data generation: one pack is created from the generator, and the item tag
 * provider and then the enchantment tag provider are registered on it as constructor references,
 * so the pack builds each provider itself.
 */
package net.selnevik.enchanting_rework;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.selnevik.enchanting_rework.datagen.ModEnchantmentTagProvider;
import net.selnevik.enchanting_rework.datagen.ModItemTagProvider;

/**
 * Datagen entry point: both tag providers write into one pack.
 */
public class EnchantingReworkDataGenerator implements DataGeneratorEntrypoint {
    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
        FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();
        pack.addProvider(ModItemTagProvider::new);
        pack.addProvider(ModEnchantmentTagProvider::new);
    }
}
