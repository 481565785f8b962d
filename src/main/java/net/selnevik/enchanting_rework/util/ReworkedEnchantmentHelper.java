/*
 * Builds the enchantment offers for a stack at a table and supplies the formulas around them.
 * generateEnchantments first collects enchantments from books stored in provider blocks around
 * tablePos. It filters every registry entry through isValidEnchant using that list, then prices
 * each remaining entry with getLevelToEnchant, getCostToEnchant and getRequiredBookshelves, and
 * sorts the result. The remaining methods are stateless helpers: experience amounts derived from
 * XP_TO_LEVEL_UP and enchant costs, reading and rewriting enchantment levels on stacks, and mining
 * bonuses that scale with a count of blocks mined.
 */
package net.selnevik.enchanting_rework.util;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import net.selnevik.enchanting_rework.enchantments.ModEnchantments;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2331;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3481;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_7714;
import net.minecraft.class_7716;
import net.minecraft.class_7924;
import net.minecraft.class_9304;
import net.minecraft.class_9334;
import net.minecraft.class_9636;

public class ReworkedEnchantmentHelper {
    /**
     * The refund and death-drop formulas both halve this value, so each level is worth 9 points
     * there.
     */
    public static final int XP_TO_LEVEL_UP = 18;

    /**
     * Block count at which momentum progress reaches 1 and the bonus stops growing.
     */
    public static final float MAX_MOMENTUM_BLOCKS = 100f;
    public static final float MOMENTUM_LEVEL_SCALAR = 1.5f;
    public static final int MOMENTUM_BUFFER_TICKS = 10;

    /**
     * Surging bonus per enchantment level before any fall-off, so level 2 starts at 10.
     */
    public static final float SURGING_LEVEL_SCALAR = 5f;
    public static final int MAX_SURGING_BLOCKS = 10;
    public static final int SURGING_BUFFER_TICKS = 19;

    /**
     * One offer produced by generateEnchantments; bookshelvesRequired is derived from cost by
     * getRequiredBookshelves.
     */
    public record EnchantOption(
            class_2561 name, class_2960 enchantmentId, int level, int cost, int bookshelvesRequired
    ) {
    }

    public static ReworkedEnchantmentHelper.EnchantOption newEnchantOption(class_2960 enchantmentId, int level, int cost) {
        // The display name is a translation key built from the id's two parts, so an id with parts
        // "a" and "b" gives "enchantment.a.b".
        var name = class_2561.method_43471("enchantment.%s.%s".formatted(
                enchantmentId.method_12836(),
                enchantmentId.method_12832())
        );

        var bookshelvesRequired = getRequiredBookshelves(cost);

        return new EnchantOption(name, enchantmentId, level, cost, bookshelvesRequired);
    }

    public static boolean isEnchantable(class_1799 stack) {
        return stack.method_7963();
    }

    public static List<class_6880<class_1887>> getTreasureEnchantmentsLearned(class_1937 world, class_2338 tablePos) {
        List<class_6880<class_1887>> list = new ArrayList<>();

        // Each offset in class_2331.field_36535 is tried, and a provider contributes only if it
        // passes both placement checks below.
        for (class_2338 blockPos : class_2331.field_36535) {

            // Check if the block next to the enchanting table is a chiseled bookshelf
            var providerBlockState = world.method_8320(tablePos.method_10081(blockPos));
            if (!providerBlockState.method_27852(class_2246.field_40276)) continue;

            // Check that the block between the table and the provider lets enchanting power through
            var bookshelfBelowPos = tablePos.method_10069(blockPos.method_10263() / 2, blockPos.method_10264(), blockPos.method_10260() / 2);
            var bookshelfBelowState = world.method_8320(bookshelfBelowPos);
            if (!bookshelfBelowState.method_26164(class_3481.field_44473)) continue;

            // Get contents
            var blockEntity = world.method_8321(tablePos.method_10081(blockPos));

            // Only block entities of type class_7716 contribute. Each matching stack adds all its
            // enchantment entries without their levels, so one enchantment found on several books
            // appears more than once, which the contains checks tolerate.
            if (blockEntity instanceof class_7716 cShelf) {
                var stacks = cShelf.method_72652();
                for (class_1799 stack : stacks) {
                    // Enchanted books
                    if (stack.method_31574(class_1802.field_8598)) {
                        list.addAll(class_1890.method_57532(stack).method_57534());
                    }
                }
            }
        }
        return list;
    }

    public static List<EnchantOption> generateEnchantments(class_5455 registryManager, class_1799 stack, class_1937 world, class_2338 tablePos) {
        List<EnchantOption> list = Lists.newArrayList();

        class_2378<class_1887> enchantmentRegistry = registryManager.method_30530(class_7924.field_41265);

        // Computed once and shared by every isValidEnchant call in the loop.
        var learnedEnchantments = getTreasureEnchantmentsLearned(world, tablePos);

        for (var enchantmentEntry : enchantmentRegistry.method_40295()) {
            if (isValidEnchant(registryManager, stack, enchantmentEntry, learnedEnchantments)) {
                var level = getLevelToEnchant(stack, enchantmentEntry);
                var cost = getCostToEnchant(enchantmentEntry, level);
                // orElseThrow throws for a registry entry that has no key.
                var enchantmentId = enchantmentEntry.method_40230().orElseThrow().method_29177();

                list.add(newEnchantOption(enchantmentId, level, cost));
            }
        }

        // Pre-compute which enchantments the item already has
        Set<class_2960> existingEnchantmentIds = class_1890.method_57532(stack).method_57534().stream()
            .map(entry -> entry.method_40230().orElseThrow().method_29177())
            .collect(Collectors.toSet());

        // Prioritize re-enchantment
        list.sort(Comparator.<ReworkedEnchantmentHelper.EnchantOption>comparingInt(option ->
                existingEnchantmentIds.contains(option.enchantmentId()) ? 0 : 1
        ).thenComparingInt(ReworkedEnchantmentHelper.EnchantOption::cost));

        // List.sort is stable, so options with equal priority and cost keep registry order; an
        // enchantment already on the item at cost 12 still comes before a new one at cost 5.
        return list;
    }

    /**
     * The checks run in order and the first failure rejects the entry; passing all of them makes
     * the enchantment an offer.
     */
    public static boolean isValidEnchant(class_5455 registryManager, class_1799 stack, class_6880<class_1887> enchantmentEntry, List<class_6880<class_1887>> learnedEnchantments) {
        var enchantment = enchantmentEntry.comp_349();
        var itemEnchants = class_1890.method_57532(stack);

        // Curses
        if (enchantmentEntry.method_40220(class_9636.field_51557)) {
            if (!learnedEnchantments.contains(enchantmentEntry)) {
                return false;
            }
        }

        // Treasure enchantments
        if (enchantmentEntry.method_40220(class_9636.field_51551)) {
            if (!learnedEnchantments.contains(enchantmentEntry)) {
                return false;
            }
        }

        // Handle books
        if (stack.method_31574(class_1802.field_8529) || (stack.method_31574(class_1802.field_8598))) {
            // On book items every enchantment must be learned, not only curses and treasure; other
            // items instead need method_8192 to accept the stack.
            if (!learnedEnchantments.contains(enchantmentEntry)) {
                return false;
            }
        } else {
            if (!enchantment.method_8192(stack)) { // Enchantable by item
                return false;
            }
        }

        // Check for compatibility
        var otherEnchantments = itemEnchants.method_57534().stream();
        // The reference comparison skips the enchantment itself, so one already on the item does
        // not block its own upgrade; any other enchantment that method_60033 reports as
        // incompatible rejects the entry.
        if (otherEnchantments.anyMatch(check -> check.comp_349() != enchantment && !class_1887.method_60033(check, enchantmentEntry))) {
            return false;
        }

        // Check for max level
        var currentEnchantmentLevel = itemEnchants.method_57536(enchantmentEntry);
        var maxLevel = enchantment.method_8183();

        // An absent enchantment reads as level 0 and is accepted here; otherwise, with maxLevel 3,
        // current level 2 is accepted (offered level 3) and current level 3 is rejected.
        if (currentEnchantmentLevel == 0) {
            return true;
        }

        return currentEnchantmentLevel < maxLevel;
    }

    public static int getLevelToEnchant(class_1799 stack, class_6880<class_1887> enchantmentEntry) {
        var stackEnchantments = class_1890.method_57532(stack);
        var currentEnchantmentLevel = stackEnchantments.method_57536(enchantmentEntry);

        // An enchantment missing from the stack is offered at level 1; for one already present,
        // isValidEnchant keeps current below maxLevel.
        return currentEnchantmentLevel + 1;
    }

    public static int getCostToEnchant(class_6880<class_1887> enchantmentEntry, int level) {
        var enchantment = enchantmentEntry.comp_349();
        float baseCost = enchantment.method_58446();
        var maxLevel = enchantment.method_8183();
        // Level 1 costs 3 + baseCost, and each step adds an equal share so the top level costs 7 +
        // 3 * baseCost before truncation; baseCost 2 with maxLevel 5 gives 5, 7, 9, 11, 13.
        var start = 3 + baseCost;

        // Prevent division by zero
        if (maxLevel == 1) {
            // For single-level enchantments, baseCost 4 gives (int)(7 + 1) = 8.
            return (int) (start + baseCost / 4f);
        }

        var multiple = (4 + baseCost * 2) / (maxLevel - 1f);

        return (int) (start + multiple * (level - 1));
    }


    public static int getRequiredBookshelves(int cost) {
        // Cost 9 gives 5 * 5 / 4 = 6.25, truncated to 6; a cost of 4 or less needs 0, and a cost
        // of 16 or more hits the cap of 15.
        return (int) Math.clamp((cost - 4) * 5f / 4f, 0f, 15f);
    }

    /**
     * Uses the same two placement checks as getTreasureEnchantmentsLearned, but counts filled
     * slots from the provider's block state properties rather than from its contents.
     */
    public static int getChiseledPowerProviderPower(class_1937 world, class_2338 tablePos, class_2338 blockPos) {
        // Check if the block next to the enchanting table is a chiseled bookshelf
        var providerBlockState = world.method_8320(tablePos.method_10081(blockPos));
        if (!providerBlockState.method_27852(class_2246.field_40276)) return 0;

        // Check that the block between the table and the provider lets enchanting power through
        var bookshelfBelowPos = tablePos.method_10069(blockPos.method_10263() / 2, blockPos.method_10264(), blockPos.method_10260() / 2);
        var bookshelfBelowState = world.method_8320(bookshelfBelowPos);
        if (!bookshelfBelowState.method_26164(class_3481.field_44473)) return 0;

        // Count occupied slots in the chiseled bookshelf
        int booksFound = 0;
        for (int i = 0; i < 6; i++) {
            if (providerBlockState.method_11654(class_7714.field_41308.get(i))) {
                booksFound++;
            }
        }

        // Integer division yields 0 to 2: 2 filled slots give 0, 5 give 1, and 6 give 2.
        return booksFound / 3;
    }

    public static void incrementBookEnchantment(class_1799 stack, class_6880<class_1887> enchantment, int level) {
        // Reads field_49643, falling back to field_49385 when it is absent, and writes the rebuilt
        // component back under the same type with the level raised by one: absent becomes 1, and 2
        // becomes 3.
        var stackEnchantments = stack.method_58695(class_9334.field_49643, class_9304.field_49385);
        class_9304.class_9305 builder = new class_9304.class_9305(stackEnchantments);

        var currentLevel = stackEnchantments.method_57536(enchantment);
        builder.method_57547(enchantment, currentLevel + 1);

        stack.method_57379(class_9334.field_49643, builder.method_57549());
    }

    public static int getGrindstoneRefund(class_6880<class_1887> enchantment, int level) {
        // Enchantments in tag field_51551 refund nothing.
        if (enchantment.method_40220(class_9636.field_51551)) {
            return 0;
        }
        int sum = 0;
        // Sums half the points of every level from 1 up to level; baseCost 2, maxLevel 5 and level
        // 2 give 7 * 18 / 2 + 5 * 18 / 2 = 63 + 45 = 108.
        for (int i = level; i > 0; i--) {
            sum += getCostToEnchant(enchantment, i) * XP_TO_LEVEL_UP / 2;
        }
        return sum;
    }

    public static int getXpDropOnDeath(int actualLevel) {
        // Level 3 drops 3 * 18 / 2 = 27.
        return actualLevel * ReworkedEnchantmentHelper.XP_TO_LEVEL_UP / 2;
    }

    public static int getMiningXp(float hardness, class_5819 random) {
        // A hardness of zero or below gives no experience.
        if (hardness <= 0) return 0;

        float experience = hardness / 5f;
        // The whole part is always granted and the fractional part becomes a chance of one more;
        // hardness 8 gives 1.6, so 1, plus 1 when the random float is below 0.6.
        int bonus = random.method_43057() < experience % 1 ? 1 : 0;
        return (int) Math.floor(experience) + bonus;
    }

    public static boolean hasPreserving(class_1799 tool) {
        // Only exactly level 1 counts, unlike the greater-than-zero checks below.
        return ReworkedEnchantmentHelper.getEnchantmentLevel(tool, ModEnchantments.PRESERVING) == 1;
    }

    public static int getMomentumLevel(class_1799 tool) {
        return ReworkedEnchantmentHelper.getEnchantmentLevel(tool, ModEnchantments.MOMENTUM);
    }

    public static boolean hasAirAffinity(class_1799 tool) {
        int level = getEnchantmentLevel(tool, ModEnchantments.AIR_AFFINITY);
        return level > 0;
    }

    public static boolean hasFlameTouch(class_1799 tool) {
        int level = getEnchantmentLevel(tool, ModEnchantments.FLAME_TOUCH);
        return level > 0;
    }

    public static int getSurgingLevel(class_1799 tool) {
        return getEnchantmentLevel(tool, ModEnchantments.SURGING);
    }

    public static int getMagmaStriderLevel(class_1799 boots) {
        return getEnchantmentLevel(boots, ModEnchantments.MAGMA_STRIDER);
    }

    public static int getKeepingLevel(class_1799 chestplate) {
        return getEnchantmentLevel(chestplate, ModEnchantments.KEEPING);
    }

    /**
     * Matches entries by registry key rather than by holder, and returns 0 when the key is not on
     * the item.
     */
    public static int getEnchantmentLevel(class_1799 item, class_5321<class_1887> enchantment) {
        var itemEnchantments = item.method_58657();
        for (var entry : itemEnchantments.method_57534()) {
            Optional<class_5321<class_1887>> key = entry.method_40230();
            if (key.isPresent() && key.get().equals(enchantment)) {
                return itemEnchantments.method_57536(entry);
            }
        }
        return 0;
    }

    public static void decrementKeeping(class_1799 chestplate) {
        var itemEnchantments = chestplate.method_58657();
        class_9304.class_9305 builder = new class_9304.class_9305(itemEnchantments);

        for (var entry : itemEnchantments.method_57534()) {
            if (entry.method_40225(ModEnchantments.KEEPING)) {
                int level = itemEnchantments.method_57536(entry);

                // The entry is removed by key and re-added one lower, so level 3 becomes 2 and
                // level 1 is dropped entirely; the break stops after the first match.
                builder.method_57548(enchantmentEntry -> enchantmentEntry.method_40225(ModEnchantments.KEEPING));

                if (level > 1) {
                    builder.method_57550(entry, level - 1);
                }
                break;
            }
        }

        // The builder's result is written under field_49633 even when no entry matched.
        chestplate.method_57379(class_9334.field_49633, builder.method_57549());
    }

    public static float calculateMomentumBonus(int blocksMined, class_2680 state, class_1657 player) {
        var tool = player.method_6047();
        // A state that the tool's method_7951 rejects, or a null state, gives no bonus; the tool
        // is always read from method_6047 first.
        if (state != null && !tool.method_7951(state)) {
            return 0f;
        }

        if (state == null) {
            return 0f;
        }

        var hardness = state.method_26204().method_36555();
        var momentumLevel = ReworkedEnchantmentHelper.getMomentumLevel(tool);
        // Progress caps at 1 after MAX_MOMENTUM_BLOCKS; 50 blocks give 0.5, eased to 0.5, and at
        // momentum level 2 and hardness 3 the bonus is 0.5 * 2 * 1.5 * 3 = 4.5.
        var progress = Math.min(1, blocksMined / ReworkedEnchantmentHelper.MAX_MOMENTUM_BLOCKS);
        var easedProgress = easeInOutQuad(progress);

        return easedProgress * (momentumLevel * ReworkedEnchantmentHelper.MOMENTUM_LEVEL_SCALAR * hardness);
    }

    private static float easeInOutQuad(float x) {
        // Maps 0 to 1 smoothly: 0.25 gives 0.125, and 0.75 gives 1 - 0.5 * 0.5 / 2 = 0.875.
        return x < 0.5 ? 2f * x * x : 1f - (float) Math.pow(-2 * x + 2, 2) / 2f;
    }


    public static float calculateSurgingBonus(int blocksMined, class_2680 state, class_1657 player) {
        var tool = player.method_6047();
        // The tool check applies only when a state is given.
        if (state != null && !tool.method_7951(state)) {
            return 0;
        }

        var surgingLevel = ReworkedEnchantmentHelper.getSurgingLevel(tool);
        var bonus = surgingLevel * SURGING_LEVEL_SCALAR;

        // The full bonus holds while blocksMined is at most the level, then falls linearly to 0
        // over 5 more blocks; at level 2 (bonus 10), 4 blocks give progress 2 and 10 / 5 * 3 = 6,
        // while 7 blocks give 0.
        float progress = blocksMined - surgingLevel;
        if (progress > 0 && progress < 5) {
            bonus = bonus / 5 * (5 - progress);
        }
        if (progress >= 5) {
            bonus = 0;
        }

        return bonus;
    }
}
