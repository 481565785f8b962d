/*
 * Exercises the reworked enchanting menu from start to end. Setup places the table with a ring of
 * shelves, sets the server player's field_7520 to 30 and opens the menu through the client. Each
 * test fills slot 0 with the item and slot 1 with lapis through put. It then reads the options,
 * renders the screen into a class_332 that records each draw as text, or clicks rows with
 * method_7604. The tests cover option order and costs, re-enchanting, learning from chiseled
 * shelves, drawing, clicking, refusals and slot moves.
 */
package net.selnevik.enchanting_rework.screen;

import static net.selnevik.enchanting_rework.TestGame.enchanted;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.selnevik.enchanting_rework.enchantments.ModEnchantments;
import net.selnevik.enchanting_rework.util.ReworkedEnchantmentHelper;
import net.minecraft.class_11909;
import net.minecraft.class_1269;
import net.minecraft.class_174;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_2246;
import net.minecraft.class_2331;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3225;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_3468;
import net.minecraft.class_3965;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_7716;
import net.minecraft.class_7924;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EnchantingTableTest {
    private static final class_2338 TABLE = new class_2338(0, 64, 0);
    private static final class_3965 HIT = new class_3965(TABLE, class_2350.field_11036);
    private class_310 client;
    private class_3222 player;

    /** A table ringed by sixteen bookshelves; a player with 30 levels uses it. */
    @BeforeEach
    void useTable() {
        client = class_310.start();
        client.serverWorld.method_8501(TABLE, class_2246.field_10485.method_9564());
        for (class_2338 offset : class_2331.field_36535) {
            // Only offsets with method_10264() == 0 get a shelf, which gives the 16 that
            // getNumShelves later reports.
            if (offset.method_10264() == 0) client.serverWorld.method_8501(TABLE.method_10081(offset), class_2246.BOOKSHELF.method_9564());
        }
        player = client.serverPlayer;
        player.field_7520 = 30;
        player.method_5814(0.5, 64, 2.5);
        // Setup asserts that the use succeeds, so every test starts with the menu already open.
        assertEquals(class_1269.field_5812, client.field_1761.interactBlock(HIT));
    }

    private ReworkedEnchantmentScreenHandler handler() {
        return (ReworkedEnchantmentScreenHandler) player.currentScreenHandler;
    }

    private ReworkedEnchantmentScreen screen() {
        return (ReworkedEnchantmentScreen) client.field_1755;
    }

    private void put(class_1799 item, int lapis) {
        handler().method_7611(0).method_53512(item);
        handler().method_7611(1).method_53512(lapis == 0 ? class_1799.field_8037 : new class_1799(class_1802.field_8759, lapis));
        // Slot 1 gets field_8037 when the lapis count is 0. sync runs once, after both slots are
        // set, so later reads see both changes together.
        client.sync();
    }

    private List<String> options() {
        // Each option becomes "id level cost shelves", the form every option assertion below
        // compares against.
        return handler().enchantOptions.stream().map(option -> option.enchantmentId() + " " + option.level() + " " + option.cost() + " " + option.bookshelvesRequired()).toList();
    }

    private List<String> draw(int mouseX, int mouseY) {
        class_332 context = new class_332();
        screen().method_25394(context, mouseX, mouseY, 1.0F);
        // Draws are recorded as text lines in context.drawn, so the tests match sprites, text and
        // tooltips as strings.
        return context.drawn;
    }

    private static class_5321<class_1887> vanilla(String id) {
        return class_5321.method_29179(class_7924.field_41265, class_2960.method_60656(id));
    }

    @Test
    void usingTheTableOpensTheReworkedMenuOnBothSides() {
        assertEquals(class_1269.field_5812, class_3225.interactBlock(player, client.serverWorld, HIT));
        assertInstanceOf(ReworkedEnchantmentScreenHandler.class, player.currentScreenHandler);
        assertInstanceOf(ReworkedEnchantmentScreen.class, client.field_1755);
        assertEquals("Enchant", screen().title.getString());
    }

    @Test
    void anItemGetsItsOptionsByCostWithTheShelvesTheyNeed() {
        put(new class_1799(class_1802.DIAMOND_PICKAXE), 0);
        // The options are ordered by cost, and the last number is the shelf count each one needs,
        // from 0 for Efficiency 1 at cost 4 up to 11 for Silk Touch at 13.
        assertEquals(List.of("minecraft:efficiency 1 4 0", "enchanting_rework:momentum 1 5 1", "enchanting_rework:surging 1 5 1",
                "minecraft:unbreaking 1 5 1", "minecraft:fortune 1 7 3", "enchanting_rework:flame_touch 1 8 5",
                "enchanting_rework:preserving 1 8 5", "minecraft:silk_touch 1 13 11"), options());
        // The client player's copy of the menu also reports 16 shelves.
        assertEquals(16, ((ReworkedEnchantmentScreenHandler) client.field_1724.currentScreenHandler).getNumShelves());
        assertTrue(draw(0, 0).contains("text 'Efficiency I' at 155,52 color ff342f25"));

        put(new class_1799(class_1802.field_8477), 0);
        assertEquals(List.of(), options());
        // field_8477 gets no options, and all three visible rows draw disabled.
        assertEquals(3, draw(0, 0).stream().filter(line -> line.contains("enchantment_slot_disabled")).count());
    }

    @Test
    void reEnchantmentsComeFirstAndIncompatibleOrMaxedOnesAreLeftOut() {
        class_1799 pickaxe = enchanted(class_1802.DIAMOND_PICKAXE, class_1893.field_9101, 1);
        pickaxe.method_7978(class_5455.INSTANCE.method_66874(class_1893.field_9131), 5);
        put(pickaxe, 0);
        assertEquals("minecraft:unbreaking 2 9 6", options().get(0));
        // With the pickaxe already holding field_9101 at 1 and field_9131 at 5, the first option
        // is Unbreaking 2 at cost 9 needing 6 shelves, and Efficiency, Preserving and Momentum are
        // not offered.
        assertTrue(options().stream().noneMatch(option -> option.contains("efficiency") || option.contains("preserving") || option.contains("momentum")));
    }

    @Test
    void booksTreasureAndCursesAreLearnedFromChiseledBookshelves() {
        put(new class_1799(class_1802.field_8529), 0);
        assertEquals(List.of(), options());

        class_2338 shelfPos = TABLE.method_10069(2, 0, 0);
        // The chiseled shelf replaces a plain one in the ring, and the count stays 16, so it
        // counts as a shelf.
        client.serverWorld.method_8501(shelfPos, class_2246.field_40276.method_9564());
        class_7716 shelf = (class_7716) client.serverWorld.method_8321(shelfPos);
        List<class_5321<class_1887>> learned = List.of(ModEnchantments.KEEPING, vanilla("mending"), vanilla("binding_curse"));
        for (int slot = 0; slot < learned.size(); slot++) {
            class_1799 book = new class_1799(class_1802.field_8598);
            ReworkedEnchantmentHelper.incrementBookEnchantment(book, class_5455.INSTANCE.method_66874(learned.get(slot)), 1);
            shelf.setStack(slot, book);
        }
        put(class_1799.field_8037, 0);
        // The book is taken out and put back, with 64 lapis, so the options are worked out again
        // now that the shelf holds books.
        put(new class_1799(class_1802.field_8529), 64);
        // Each learned enchantment appears once at level 1, in cost order: Keeping at 5, Mending
        // at 8, Binding Curse at 13.
        assertEquals(List.of("enchanting_rework:keeping 1 5 1", "minecraft:mending 1 8 5", "minecraft:binding_curse 1 13 11"), options());
        assertEquals(16, handler().getNumShelves());

        // A shelf emptied while the menu is open does not change the row that was clicked.
        shelf.setStack(0, class_1799.field_8037);
        assertTrue(handler().method_7604(player, 1));
        class_1799 book = handler().method_7611(0).method_7677();
        assertTrue(book.method_31574(class_1802.field_8598));
        // Row 1 is Mending. The field_8529 item in slot 0 has become field_8598, the same item as
        // the shelf books, carrying only Mending 1.
        assertEquals("{minecraft:mending=1}", class_1890.method_57532(book).toString());
    }

    @Test
    void theScreenDrawsCostsDisabledRowsAndTooltipsScrollsAndTurnsItsBook() {
        put(new class_1799(class_1802.DIAMOND_PICKAXE), 4);
        List<String> drawn = draw(133, 71);
        assertTrue(drawn.contains("sprite minecraft:container/enchanting_table/enchantment_slot at 132,51"));
        assertTrue(drawn.contains("text '4' at 146,60 color ff80ff20"));
        assertTrue(drawn.contains("sprite minecraft:container/enchanting_table/enchantment_slot_disabled at 132,70"));
        // With 4 lapis, Efficiency at cost 4 draws as an enabled row. Momentum at cost 5 draws
        // disabled, and its tooltip, shown because the mouse at 133,71 is over that row, marks the
        // unmet lapis line red and the met level and shelf lines gray.
        assertTrue(drawn.contains("tooltip [Momentum, , 5 Experience Levels (gray), 5 Lapis Lazuli (red), 1 Bookshelves (gray)]"));

        screen().method_25401(0, 0, 0, -10);
        // With 8 options and 3 rows the top index can be at most 5, which is Flame Touch, so a
        // scroll of -10 stops there.
        assertTrue(draw(0, 0).stream().anyMatch(line -> line.startsWith("text 'Flame Touch' at 155,52")));
        screen().method_25401(0, 0, 0, 100);
        // A large scroll the other way stops at index 0, Efficiency.
        assertTrue(draw(0, 0).stream().anyMatch(line -> line.startsWith("text 'Efficiency I' at 155,52")));

        for (int tick = 0; tick < 5; tick++) client.tick();
        // Five client ticks with an item in the slot bring nextPageTurningSpeed up to 1.0.
        assertEquals(1.0F, screen().nextPageTurningSpeed);
    }

    @Test
    void clickingARowEnchantsAndTakesLevelsAndLapis() {
        put(new class_1799(class_1802.DIAMOND_PICKAXE), 64);
        screen().method_25402(new class_11909(133, 52), false);
        assertEquals("1 minecraft:diamond_pickaxe {enchantments={minecraft:efficiency=1}}", handler().method_7611(0).method_7677().toString());
        // The click on the first row takes the cost of 4 from 30, leaving 26, and 4 lapis from 64,
        // leaving 60.
        assertEquals(26, player.field_7520);
        assertEquals(60, handler().getLapisCount());
        assertEquals(1, player.stats.get(class_3468.field_15420));
        assertEquals(1, class_174.field_1181.triggers.get(player));
        assertEquals(List.of(class_3417.field_15119), client.serverWorld.sounds);
        // The option list is rebuilt at once: Efficiency is now offered at level 2, for a cost of
        // 5 with 1 shelf.
        assertEquals("minecraft:efficiency 2 5 1", options().get(0));
    }

    @Test
    void aClickIsRefusedWithoutLapisLevelsOrShelvesUnlessCreativeOrOutOfRange() {
        put(new class_1799(class_1802.DIAMOND_PICKAXE), 3);
        // 3 lapis is below the cost of 4 for row 0.
        assertFalse(handler().method_7604(player, 0));
        put(new class_1799(class_1802.DIAMOND_PICKAXE), 64);
        player.field_7520 = 3;
        // 3 at field_7520 is below the cost of 4.
        assertFalse(handler().method_7604(player, 0));
        player.field_7520 = 30;
        for (class_2338 offset : class_2331.field_36535) {
            // Shelves at offsets with method_10263() <= 0 become air, so fewer than the 11 needed
            // by row 7, Silk Touch, remain.
            if (offset.method_10263() <= 0) client.serverWorld.method_8501(TABLE.method_10081(offset), class_2246.AIR.method_9564());
        }
        put(class_1799.field_8037, 0);
        // Emptying and refilling the slots makes the menu count the shelves again.
        put(new class_1799(class_1802.DIAMOND_PICKAXE), 64);
        assertFalse(handler().method_7604(player, 7));
        player.creative = true;
        // Creative mode lets the same click through.
        assertTrue(handler().method_7604(player, 7));

        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            // Index 8 is past rows 0 to 7. System.err is captured to read the logged refusal and
            // is restored in finally, so later output goes to the usual stream.
            assertFalse(handler().method_7604(player, 8));
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("Player pressed invalid button index: 8"));
    }

    @Test
    void shiftClickClosingAndUseWorkAsTheMenuDefines() {
        player.method_31548().method_5447(0, new class_1799(class_1802.DIAMOND_PICKAXE));
        player.method_31548().method_5447(1, new class_1799(class_1802.field_8759, 10));
        handler().method_7601(player, 29);
        handler().method_7601(player, 30);
        // Moving slots 29 and 30 of this menu, which hold inventory slots 0 and 1, puts the
        // pickaxe in the item slot and all 10 lapis in the lapis slot.
        assertEquals("1 minecraft:diamond_pickaxe", handler().method_7611(0).method_7677().toString());
        assertEquals(10, handler().getLapisCount());
        handler().method_7601(player, 0);
        // Moving menu slot 0 sends the pickaxe to inventory slot 8.
        assertEquals("1 minecraft:diamond_pickaxe", player.method_31548().method_5438(8).toString());

        player.closeHandledScreen();
        // Closing the menu returns the lapis to the player, into inventory slot 0, which the
        // pickaxe left empty.
        assertEquals("10 minecraft:lapis_lazuli", player.method_31548().method_5438(0).toString());
        assertTrue(new ReworkedEnchantmentScreenHandler(2, player.method_31548(), net.minecraft.class_3914.method_17392(client.serverWorld, TABLE)).method_7597(player));
        client.serverWorld.method_8501(TABLE, class_2246.AIR.method_9564());
        // method_7597 is true while the table stands and false once TABLE is air; the sync ids 2
        // and 3 are arbitrary here.
        assertFalse(new ReworkedEnchantmentScreenHandler(3, player.method_31548(), net.minecraft.class_3914.method_17392(client.serverWorld, TABLE)).method_7597(player));
    }
}
