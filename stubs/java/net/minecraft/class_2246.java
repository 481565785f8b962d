// Stand-in for Minecraft's Blocks: the blocks the mod names and the few the stand-in game uses.
package net.minecraft;

public class class_2246 {
    public static final class_2248 AIR = register("air", new class_2248(class_4970.class_2251.create().noCollision()));
    /**
     * Only stone and iron ore get a drop here, so the rest drop nothing when broken, while in
     * Minecraft sand, obsidian and bookshelves drop items through their loot tables.
     */
    public static final class_2248 STONE = register("stone", new class_2248(class_4970.class_2251.create().strength(1.5F).drops(class_1802.COBBLESTONE)));
    public static final class_2248 OBSIDIAN = register("obsidian", new class_2248(class_4970.class_2251.create().strength(50.0F)));
    public static final class_2248 IRON_ORE = register("iron_ore", new class_2248(class_4970.class_2251.create().strength(3.0F).drops(class_1802.RAW_IRON)));
    public static final class_2248 SAND = register("sand", new class_2248(class_4970.class_2251.create().strength(0.5F)));
    public static final class_2248 SUSPICIOUS_SAND = register("suspicious_sand", new class_2248(class_4970.class_2251.create().strength(0.25F).blockEntity(class_8174::new)));
    public static final class_2248 BOOKSHELF = register("bookshelf", new class_2248(class_4970.class_2251.create().strength(1.5F)));
    public static final class_2248 field_40276 = register("chiseled_bookshelf", new class_7714(class_4970.class_2251.create().strength(1.5F).blockEntity(class_7716::new)));
    public static final class_2248 field_10485 = register("enchanting_table", new class_2331(class_4970.class_2251.create().strength(5.0F)));
    public static final class_2248 field_10164 = register("lava", new class_2248(class_4970.class_2251.create().strength(100.0F).liquid()));
    public static final class_2248 field_29032 = register("frosted_ice", new class_2248(class_4970.class_2251.create().strength(0.5F)));
    public static final class_2248 WHEAT = register("wheat", new class_2302(class_4970.class_2251.create().noCollision()));
    public static final class_2248 NETHER_WART = register("nether_wart", new class_2421(class_4970.class_2251.create().noCollision()));
    public static final class_2248 COCOA = register("cocoa", new class_2282(class_4970.class_2251.create().strength(0.2F)));
    public static final class_2248 SWEET_BERRY_BUSH = register("sweet_berry_bush", new class_3830(class_4970.class_2251.create().noCollision()));
    public static final class_2248 CAVE_VINES = register("cave_vines", new class_5803(class_4970.class_2251.create().noCollision()));
    public static final class_2248 AMETHYST_CLUSTER = register("amethyst_cluster", new class_5542(class_4970.class_2251.create().strength(1.5F)));

    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(id), block);
    }
}
