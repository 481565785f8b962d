/*
 * Draws an enchanting-table screen that lists server-supplied enchantment options in a three-row
 * scrolling column beside an animated book. setOptions brings in a new list and resets the scroll.
 * The background pass then greys or enables each visible row by comparing the option's cost and
 * bookshelf need with the handler's lapis and shelf counts and the player's level. The render pass
 * adds a tooltip for the hovered row. Scrolling moves scrollOffset within the list, and a click on
 * a row sends that row's option index to the server as a button press. The per-tick method
 * animates the book, opening it while options exist.
 */
package net.selnevik.enchanting_rework.screen;

import java.util.ArrayList;
import java.util.List;

import net.selnevik.enchanting_rework.util.ReworkedEnchantmentHelper;
import net.minecraft.class_10799;
import net.minecraft.class_11876;
import net.minecraft.class_11909;
import net.minecraft.class_124;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_465;
import net.minecraft.class_487;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_557;
import net.minecraft.class_5602;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_9848;

public class ReworkedEnchantmentScreen extends class_465<ReworkedEnchantmentScreenHandler> {
    /**
     * Drawing, hover tests and click tests all use this width, so changing it moves every hit area
     * too.
     */
    public static final int BUTTON_WIDTH = 102;
    private static final class_2960[] LEVEL_TEXTURES = new class_2960[]{
            class_2960.method_60656("container/enchanting_table/level_1"),
            class_2960.method_60656("container/enchanting_table/level_2"),
            class_2960.method_60656("container/enchanting_table/level_3")
    };
    private static final class_2960[] LEVEL_DISABLED_TEXTURES = new class_2960[]{
            class_2960.method_60656("container/enchanting_table/level_1_disabled"),
            class_2960.method_60656("container/enchanting_table/level_2_disabled"),
            class_2960.method_60656("container/enchanting_table/level_3_disabled")
    };
    private static final class_2960 ENCHANTMENT_SLOT_DISABLED_TEXTURE = class_2960.method_60656("container/enchanting_table/enchantment_slot_disabled");
    private static final class_2960 ENCHANTMENT_SLOT_HIGHLIGHTED_TEXTURE = class_2960.method_60656("container/enchanting_table/enchantment_slot_highlighted");
    private static final class_2960 ENCHANTMENT_SLOT_TEXTURE = class_2960.method_60656("container/enchanting_table/enchantment_slot");
    private static final class_2960 TEXTURE = class_2960.method_60656("textures/gui/container/enchanting_table.png");
    private static final class_2960 BOOK_TEXTURE = class_2960.method_60656("textures/entity/enchanting_table_book.png");
    private static final class_2960 SCROLLER_TEXTURE = class_2960.method_60656("container/villager/scroller");

    /**
     * Supplies the random page jumps in method_37432.
     */
    private final class_5819 random = class_5819.method_43047();
    private class_557 bookModel;

    /**
     * Each pair holds a current and a next value. method_37432 copies next into current every
     * tick, and drawBook interpolates between them by partial tick.
     */
    public float nextPageAngle;
    public float pageAngle;
    public float approximatePageAngle;
    public float pageRotationSpeed;
    public float nextPageTurningSpeed;
    public float pageTurningSpeed;

    /**
     * The last stack seen in slot 0. When slot 0 stops matching it, method_37432 flips the pages.
     */
    private class_1799 stack;

    public ReworkedEnchantmentScreen(ReworkedEnchantmentScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        this.stack = class_1799.field_8037;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Built on every init, so drawBook depends on init having run first.
        bookModel = new class_557(this.field_22787.method_31974().method_32072(class_5602.field_27685));
    }

    @Override
    protected void method_2389(class_332 context, float deltaTicks, int mouseX, int mouseY) {
        // left and top are the top-left corner of the centred background. Every slot, hit area and the
        // scrollbar are offset from them.
        int left = (this.field_22789 - this.field_2792) / 2;
        int top = (this.field_22790 - this.field_2779) / 2;
        context.method_25290(class_10799.field_56883, TEXTURE, left, top, 0.0F, 0.0F, this.field_2792, this.field_2779, 256, 256);

        this.drawBook(context, left, top);

        // Read from the handler each frame, so rows switch between enabled and disabled as the
        // inventory changes.
        int lapisCount = this.field_2797.getLapisCount();
        int bookshelves = this.field_2797.getNumShelves();

        // Row i shows option i + scrollOffset. Rows past the end are drawn disabled. Row y is top +
        // 14 + 19 * i, so row 2 starts at top + 52.
        for (int i = 0; i < VISIBLE_ROWS; i++) {
            int x = left + 60;
            int textX = x + 23;
            int optionIndex = i + scrollOffset;
            if (optionIndex >= options.size()) {
                context.method_52706(class_10799.field_56883, ENCHANTMENT_SLOT_DISABLED_TEXTURE, x, top + 14 + 19 * i, BUTTON_WIDTH, 19);
                continue;
            }

            ReworkedEnchantmentHelper.EnchantOption option = options.get(optionIndex);
            int cost = option.cost();
            String costString = "" + cost;
            int textWidth = 75;
            // Looks up the enchantment by identifier in the world's dynamic registry. An unknown
            // identifier leaves the label empty, but the row still draws with its cost and still
            // reacts to clicks.
            class_5455 dynamicRegistryManager = this.field_22787.field_1687.method_30349();
            class_2378<class_1887> registry = dynamicRegistryManager.method_30530(class_7924.field_41265);
            class_5321<class_1887> key = class_5321.method_29179(class_7924.field_41265, option.enchantmentId());
            class_1887 enchantment = registry.method_29107(key);
            class_2561 text;
            if (enchantment != null) {
                class_6880<class_1887> entry = registry.method_47983(enchantment);
                text = class_2561.method_43470(class_1887.method_8179(entry, option.level()).getString());
            } else {
                text = class_2561.method_30163("");
            }

            class_487.method_2481().method_2479(this.field_22793, textWidth);
            // Starting label colour. Each branch below may replace it before the label and then
            // the cost are drawn.
            int color = -9937334;
            // A row is short when lapis, player level or shelf count falls below what the option
            // needs. For example, cost 3 with 2 lapis fails even at level 30. Players passing the
            // method_56992 check skip to the usable-looking branch.
            if (lapisCount < cost || this.field_22787.field_1724.field_7520 < cost || bookshelves < option.bookshelvesRequired()) {
                if (!this.field_22787.field_1724.method_56992()) {
                    // Not enough resources
                    context.method_52706(class_10799.field_56883, ENCHANTMENT_SLOT_DISABLED_TEXTURE, x, top + 14 + 19 * i, BUTTON_WIDTH, 19);
                    context.method_51427(new class_1799(class_1802.field_8529), x + 1, top + 15 + 19 * i);
                    context.method_51440(
                            this.field_22793,
                            text,
                            textX,
                            top + 15 + 19 * i,
                            textWidth,
                            class_9848.method_61334((color & 16711422) >> 1),
                            false
                    );
                    // This colour is used only for the cost text drawn after the branch.
                    color = -12550384;
                } else {
                    // Same hover box as the affordable branch, so rows for players passing the
                    // method_56992 check highlight even when resources are short.
                    int relX = mouseX - (left + 60);
                    int relY = mouseY - (top + 14 + 19 * i);
                    if (relX >= 0 && relY >= 0 && relX < BUTTON_WIDTH && relY < 19) {
                        context.method_52706(class_10799.field_56883, ENCHANTMENT_SLOT_HIGHLIGHTED_TEXTURE, x, top + 14 + 19 * i, BUTTON_WIDTH, 19);
                        context.method_74037(class_11876.field_62455);
                        color = -128;
                    } else {
                        context.method_52706(class_10799.field_56883, ENCHANTMENT_SLOT_TEXTURE, x, top + 14 + 19 * i, BUTTON_WIDTH, 19);
                    }

                    context.method_51427(new class_1799(class_1802.field_8598), x + 1, top + 15 + 19 * i);
                    context.method_51440(this.field_22793, text, textX, top + 15 + 19 * i, textWidth, color, false);
                    color = -8323296;
                }

                // Right-aligns the cost so it ends 3 pixels left of the label. Its y works out to
                // top + 23 + 19 * i, so row 0 sits at top + 23.
                context.method_51433(this.field_22793, costString, textX - (this.field_22793.method_1727(costString) + 3), top + 16 + 19 * i + 7, color, true);
            } else {
                // The usual affordable case: highlight on hover, then the icon, the label and the
                // cost, as in the bypass branch above.
                int relX = mouseX - (left + 60);
                int relY = mouseY - (top + 14 + 19 * i);
                if (relX < 0 || relY < 0 || relX >= BUTTON_WIDTH || relY >= 19) {
                    // Not hovering over this enchant button
                    context.method_52706(class_10799.field_56883, ENCHANTMENT_SLOT_TEXTURE, x, top + 14 + 19 * i, BUTTON_WIDTH, 19);
                } else {
                    context.method_52706(class_10799.field_56883, ENCHANTMENT_SLOT_HIGHLIGHTED_TEXTURE, x, top + 14 + 19 * i, BUTTON_WIDTH, 19);
                    context.method_74037(class_11876.field_62455);

                    color = -128;
                }

                context.method_51427(new class_1799(class_1802.field_8598), x + 1, top + 15 + 19 * i);
                context.method_51440(this.field_22793, text, textX, top + 15 + 19 * i, textWidth, color, false);
                color = -8323296;
                context.method_51433(this.field_22793, costString, textX - (this.field_22793.method_1727(costString) + 3), top + 16 + 19 * i + 7, color, true);
                
            }
        }
        int scrollbarX = left + 162;
        int scrollbarY = top + 14;
        int scrollbarHeight = 56;
        int thumbHeight = 27;

        int maxOffset = Math.max(0, options.size() - VISIBLE_ROWS);
        // The thumb moves over 56 - 27 = 29 pixels. With 7 options maxOffset is 4, so offset 2
        // gives progress 0.5 and thumbY = scrollbarY + 14. With three or fewer options maxOffset
        // is 0 and the thumb stays at the top without dividing by zero.
        float progress = (maxOffset == 0) ? 0f : (float) scrollOffset / maxOffset;
        int thumbY = scrollbarY + (int)((scrollbarHeight - thumbHeight) * progress);

        // Draw scrollbar background
        context.method_25294(scrollbarX, scrollbarY, scrollbarX + 6, scrollbarY + scrollbarHeight, 0xFF555555);

        // Draw scroller
        context.method_52706(class_10799.field_56883, SCROLLER_TEXTURE, scrollbarX, thumbY, 6, thumbHeight);

    }


    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        // The option tooltip is drawn after super and method_2380, so it appears above the slots
        // and the row graphics.
        super.method_25394(context, mouseX, mouseY, deltaTicks);
        this.method_2380(context, mouseX, mouseY);

        for (int i = 0; i < VISIBLE_ROWS; i++) {
            int optionIndex = i + scrollOffset;
            if (optionIndex >= options.size()) {
                continue;
            }
            int x = this.field_2776 + 60;
            int y = this.field_2800 + 14 + 19 * i;
            // This hover box must match the one drawn and clicked elsewhere, which is 60 right and
            // 14 + 19 * i below the screen origin.
            boolean hovered = mouseX >= x && mouseX < x + BUTTON_WIDTH && mouseY >= y && mouseY < y + 19;
            if (hovered) {
                drawEnchantTooltip(context, options.get(optionIndex), mouseX, mouseY);
            }
        }
    }

    /**
     * Builds the name, a blank line, the level cost, the lapis cost and, only when above zero, the
     * shelf count. Each requirement gets one formatting when met and the other when not, and the
     * method_56992 check marks all three as met.
     */
    private void drawEnchantTooltip(class_332 context,
                                    ReworkedEnchantmentHelper.EnchantOption option, int mouseX, int mouseY) {


        List<class_2561> tooltip = new ArrayList<>();
        tooltip.add(option.name());
        tooltip.add(class_2561.method_43473()); // blank line


        int cost = option.cost();
        int bookshelvesRequired = option.bookshelvesRequired();
        boolean hasLevels = this.field_22787.field_1724.field_7520 >= cost || this.field_22787.field_1724.method_56992();
        boolean hasLapis = this.field_2797.getLapisCount() >= cost || this.field_22787.field_1724.method_56992();
        boolean hasBookshelves = this.field_2797.getNumShelves() >= bookshelvesRequired || this.field_22787.field_1724.method_56992();
        tooltip.add(class_2561.method_43470(cost + " Experience Levels")
                .method_27692(hasLevels? class_124.field_1080: class_124.field_1061));
        tooltip.add(class_2561.method_43470(cost + " Lapis Lazuli")
                .method_27692(hasLapis? class_124.field_1080: class_124.field_1061));
        if (option.bookshelvesRequired() > 0) {
            tooltip.add(class_2561.method_43470(option.bookshelvesRequired() + " Bookshelves")
                    .method_27692(hasBookshelves? class_124.field_1080: class_124.field_1061));
        }

        context.method_51434(this.field_22793, tooltip, mouseX, mouseY);
    }

    /**
     * Index of the option in the top row. Scrolling keeps it within 0..max(0, size - 3), and
     * setOptions resets it to 0.
     */
    private int scrollOffset = 0;
    private static final int VISIBLE_ROWS = 3;

    /**
     * Starts empty, so all rows draw disabled and the book closes until the server sends options.
     */
    private List<ReworkedEnchantmentHelper.EnchantOption> options = List.of();

    /**
     * A positive vertical amount lowers the offset. The cast drops fractions, so a 0.5 step moves
     * nothing. The result is clamped to 0..maxOffset, and the event is always reported as handled.
     */
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        int maxOffset = Math.max(0, options.size() - VISIBLE_ROWS);
        scrollOffset -= (int) verticalAmount;
        scrollOffset = class_3532.method_15340(scrollOffset, 0, maxOffset);
        return true;
    }


    /**
     * Checks each visible row against the click. A hit sends row + scrollOffset as the button id
     * with the handler's sync id. The index is not compared with the list size, so a click on an
     * empty trailing row also sends its index.
     */
    public boolean method_25402(class_11909 click, boolean doubled) {
        int left = (this.field_22789 - this.field_2792) / 2;
        int top = (this.field_22790 - this.field_2779) / 2;

        for(int i = 0; i < VISIBLE_ROWS; ++i) {
            double relX = click.comp_4798() - (left + 60);
            double relY = click.comp_4799() - (top + 14 + 19 * i);
            int slot = i + scrollOffset;
            if (relX >= 0 && relY >= 0 && relX < BUTTON_WIDTH && relY < 19) {
                this.field_22787.field_1761.method_2900(this.field_2797.field_7763, slot);
                return true;
            }
        }

        // Clicks outside every row go on to the normal slot handling.
        return super.method_25402(click, doubled);
    }

    /**
     * Stores the given list as it is and resets the scroll, so the offset cannot point past the
     * end of a shorter list.
     */
    public void setOptions(List<ReworkedEnchantmentHelper.EnchantOption> options) {

        this.options = options;
        this.scrollOffset = 0;
    }


    /**
     * Interpolates the turning speed and page angle between ticks, then draws the book model in a
     * 38 by 31 box placed 14 pixels in from the background corner.
     */
    private void drawBook(class_332 context, int x, int y) {
        float tickProgress = this.field_22787.method_61966().method_60637(false);
        float turningSpeed = class_3532.method_16439(tickProgress, this.pageTurningSpeed, this.nextPageTurningSpeed);
        float angle = class_3532.method_16439(tickProgress, this.pageAngle, this.nextPageAngle);
        int left = x + 14;
        int top = y + 14;
        int right = left + 38;
        int bottom = top + 31;
        context.method_70852(this.bookModel, BOOK_TEXTURE, 40.0F, turningSpeed, angle, left, top, right, bottom);
    }

    /**
     * When slot 0's stack changes, adds a random step from -3 to 3 to approximatePageAngle until
     * it lies more than one unit from nextPageAngle, so the pages visibly flip. The tick then
     * shifts next values into current ones and moves the turning speed 0.2 toward open while
     * options exist, or toward closed, clamped to 0..1. It eases the angle by taking pageStep as
     * 0.4 of the gap, clamped to ±0.2, and moving the rotation speed 90% of the way to it. For
     * example, a gap of 2 gives a step of 0.2, and a speed starting at 0 becomes 0.18.
     */
    public void method_37432() {
        class_1799 itemStack = this.field_2797.method_7611(0).method_7677();
        if (!class_1799.method_7973(itemStack, this.stack)) {
            this.stack = itemStack;

            do {
                this.approximatePageAngle += this.random.method_43048(4) - this.random.method_43048(4);
            } while(this.nextPageAngle <= this.approximatePageAngle + 1.0F && this.nextPageAngle >= this.approximatePageAngle - 1.0F);
        }

        this.pageAngle = this.nextPageAngle;
        this.pageTurningSpeed = this.nextPageTurningSpeed;
        boolean hasOptions = this.options.size() > 0;
        System.out.println(hasOptions);
        if (hasOptions) {
            this.nextPageTurningSpeed += 0.2F;
        } else {
            this.nextPageTurningSpeed -= 0.2F;
        }

        this.nextPageTurningSpeed = class_3532.method_15363(this.nextPageTurningSpeed, 0.0F, 1.0F);
        float pageStep = (this.approximatePageAngle - this.nextPageAngle) * 0.4F;
        pageStep = class_3532.method_15363(pageStep, -0.2F, 0.2F);
        this.pageRotationSpeed += (pageStep - this.pageRotationSpeed) * 0.9F;
        this.nextPageAngle += this.pageRotationSpeed;
    }
}
