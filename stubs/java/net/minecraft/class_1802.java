// Stand-in for Minecraft's Items: the items the mod names and the few the stand-in game uses.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8529 = register("book", new class_1792.class_1793());
    /**
     * Enchanted books stack to one in Minecraft; having no durability here, they stack to 64.
     */
    public static final class_1792 field_8598 = register("enchanted_book", new class_1792.class_1793());
    public static final class_1792 field_8759 = register("lapis_lazuli", new class_1792.class_1793());
    public static final class_1792 field_8477 = register("diamond", new class_1792.class_1793());
    public static final class_1792 field_22021 = register("netherite_scrap", new class_1792.class_1793());
    public static final class_1792 field_8745 = register("leather", new class_1792.class_1793());
    public static final class_1792 field_8614 = register("phantom_membrane", new class_1792.class_1793());
    public static final class_1792 field_8662 = register("prismarine_shard", new class_1792.class_1793());
    public static final class_1792 field_8434 = register("prismarine_crystals", new class_1792.class_1793());
    public static final class_1792 field_8833 = register("elytra", new class_1792.class_1793().maxDamage(432));
    public static final class_1792 field_8547 = register("trident", new class_1792.class_1793().maxDamage(250));
    public static final class_1792 RAW_IRON = register("raw_iron", new class_1792.class_1793());
    public static final class_1792 IRON_INGOT = register("iron_ingot", new class_1792.class_1793());
    public static final class_1792 COBBLESTONE = register("cobblestone", new class_1792.class_1793());
    public static final class_1792 DIAMOND_PICKAXE = register("diamond_pickaxe", new class_1792.class_1793().maxDamage(1561).tool(class_3481.MINEABLE_PICKAXE, 8.0F));
    /**
     * Only this item gets a repair tag; in Minecraft diamond gear and the elytra can be repaired
     * with materials too, so here the anvil repairs nothing else.
     */
    public static final class_1792 NETHERITE_PICKAXE = register("netherite_pickaxe",
            new class_1792.class_1793().maxDamage(2031).tool(class_3481.MINEABLE_PICKAXE, 9.0F).repairable(class_3489.field_54064));
    public static final class_1792 DIAMOND_SWORD = register("diamond_sword", new class_1792.class_1793().maxDamage(1561));
    public static final class_1792 DIAMOND_HELMET = register("diamond_helmet", new class_1792.class_1793().maxDamage(363));
    public static final class_1792 DIAMOND_CHESTPLATE = register("diamond_chestplate", new class_1792.class_1793().maxDamage(528));
    public static final class_1792 DIAMOND_BOOTS = register("diamond_boots", new class_1792.class_1793().maxDamage(429));
    public static final class_1792 BOW = register("bow", new class_1753(new class_1792.class_1793().maxDamage(384)));

    private static class_1792 register(String id, class_1792.class_1793 settings) {
        return register(id, new class_1792(settings));
    }

    private static class_1792 register(String id, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(id), item);
    }
}
