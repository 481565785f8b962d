/*
 * Data-generation provider that writes enchantment tags. Each exclusive-set tag from ModTags gets
 * one built-in enchantment plus one of the mod's enchantment keys from ModEnchantments.
 */
package net.selnevik.enchanting_rework.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.selnevik.enchanting_rework.enchantments.ModEnchantments;
import net.selnevik.enchanting_rework.tags.ModTags;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_7225;
import net.minecraft.class_7924;

public class ModEnchantmentTagProvider extends FabricTagProvider<class_1887> {
    public ModEnchantmentTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, class_7924.field_41265, registriesFuture);
    }

    /**
     * The mod entries are added by registry key, so only their ids are written here and the
     * enchantments behind them must exist when the tags load.
     */
    @Override
    protected void method_10514(class_7225.class_7874 wrapperLookup) {
        // exclusive set tags
        builder(ModTags.DURABILITY_EXCLUSIVE_SET)
                .method_71554(class_1893.field_9101)
                .method_71554(ModEnchantments.PRESERVING);

        // Same pattern as the durability set, pairing a built-in enchantment with MOMENTUM.
        builder(ModTags.MINING_EXCLUSIVE_SET)
                .method_71554(class_1893.field_9131)
                .method_71554(ModEnchantments.MOMENTUM);
    }
}
