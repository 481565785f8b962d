/*
 * Data-generation provider for item tags. method_10514 calls three helpers. Each helper looks up
 * the registry keys of built-in items and adds them as repair materials to tags. Two of the tags
 * come from ModTags and two are built-in tags. The netherite helper puts the same two item keys
 * into both built-in tags.
 */
package net.selnevik.enchanting_rework.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.selnevik.enchanting_rework.tags.ModTags;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_3489;
import net.minecraft.class_5321;
import net.minecraft.class_7225;
import net.minecraft.class_7923;

public class ModItemTagProvider extends FabricTagProvider.ItemTagProvider {
    public ModItemTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registriesFuture);
    }

    @Override
    protected void method_10514(class_7225.class_7874 wrapperLookup) {
        // Each helper fills separate tags, so the order of these calls does not change the output.
        buildNetheriteRepairTags();
        buildElytraRepairTag();
        buildTridentRepairTag();
    }

    private void buildTridentRepairTag() {
        // Each item's key is looked up in the item registry. orElseThrow makes generation fail
        // with an exception if an item has no key there.
        class_5321<class_1792> prismarineShardKey = class_7923.field_41178.method_29113(class_1802.field_8662).orElseThrow();
        class_5321<class_1792> prismarineCrystalsKey = class_7923.field_41178.method_29113(class_1802.field_8434).orElseThrow();

        // The trident repair tag receives both looked-up prismarine item keys.
        builder(ModTags.TRIDENT_REPAIR_MATERIALS)
                .method_71554(prismarineShardKey)
                .method_71554(prismarineCrystalsKey);
    }

    private void buildElytraRepairTag() {
        class_5321<class_1792> leatherKey = class_7923.field_41178.method_29113(class_1802.field_8745).orElseThrow();
        class_5321<class_1792> phantomMembraneKey = class_7923.field_41178.method_29113(class_1802.field_8614).orElseThrow();

        // Adds both looked-up keys to the elytra repair tag from ModTags.
        builder(ModTags.ELYTRA_REPAIR_MATERIALS)
                .method_71554(leatherKey)
                .method_71554(phantomMembraneKey);

    }

    private void buildNetheriteRepairTags() {
        // These keys are looked up once and reused for both built-in tags below.
        class_5321<class_1792> diamondItemKey = class_7923.field_41178.method_29113(class_1802.field_8477).orElseThrow();
        class_5321<class_1792> netheriteScrapItemKey = class_7923.field_41178.method_29113(class_1802.field_22021).orElseThrow();

        builder(class_3489.field_52387)
                .method_71554(diamondItemKey)
                .method_71554(netheriteScrapItemKey);

        // The second built-in tag gets exactly the same two entries as the first.
        builder(class_3489.field_54064)
                .method_71554(diamondItemKey)
                .method_71554(netheriteScrapItemKey);

    }
}
