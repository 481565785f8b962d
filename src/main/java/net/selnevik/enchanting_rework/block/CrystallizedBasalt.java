/*
 * A block that counts its AGE up from 0 to MAX_AGE on scheduled ticks and then turns into the
 * state from getMeltedState. Placement schedules the first tick. Each tick below MAX_AGE raises
 * AGE and schedules the next one. At MAX_AGE the tick melts the block and pushes every neighbour
 * of this type one age step further, so melting spreads through a cluster. A neighbour update
 * caused by a block of this type can also melt it early, and breaking it can leave the melted
 * state in its place, depending on the block below.
 */
package net.selnevik.enchanting_rework.block;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_9904;

import org.jspecify.annotations.Nullable;

public class CrystallizedBasalt extends class_2248 {
    public static final int MAX_AGE = 3;
    public static final class_2758 AGE = class_2741.field_12497;
    private static final int NEIGHBORS_CHECKED_ON_SCHEDULED_TICK = 4;
    private static final int NEIGHBORS_CHECKED_ON_NEIGHBOR_UPDATE = 2;

    public CrystallizedBasalt(class_4970.class_2251 settings) {
        super(settings);
        // Every new block starts at AGE 0; this works only because method_9515 adds AGE to the
        // state builder.
        this.method_9590(this.field_10647.method_11664().method_11657(AGE, 0));
    }

    @Override
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        // Runs when the block is placed: schedules its first tick after a random delay of 10 to 40
        // ticks, inclusive.
        world.method_64310(pos, this, class_3532.method_15395(world.method_8409(), 10, 40));
    }

    public static class_2680 getMeltedState() {
        return class_2246.field_10164.method_9564();
    }

    @Override
    public void method_9556(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, @Nullable class_2586 blockEntity, class_1799 tool) {
        super.method_9556(world, player, pos, state, blockEntity, tool);
        // Reads the state directly below; if either check on it passes, the broken block's spot is
        // filled with the melted state instead of staying empty.
        class_2680 blockState = world.method_8320(pos.method_10074());
        if (blockState.method_51366() || blockState.method_51176()) {
            world.method_8501(pos, getMeltedState());
        }
    }

    /**
     * Example: a block placed at AGE 0 gets its first tick after 10 to 40 ticks. It then reaches
     * AGE 1, 2 and 3 on three ticks, each rescheduled 5 to 10 ticks later, and melts on the
     * fourth.
     */
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // increaseAge returns true only when it melted the block, so this branch runs just after a
        // melt and spreads it.
        if (this.increaseAge(state, world, pos)) {
            class_2338.class_2339 mutable = new class_2338.class_2339();
            for (class_2350 direction : class_2350.values()) {
                mutable.method_25505(pos, direction);
                class_2680 blockState = world.method_8320(mutable);
                // A neighbour of this type ages by one step. One that melted here needs no further
                // tick, while one that only aged gets a new tick 5 to 10 ticks away.
                if (blockState.method_27852(this) && !this.increaseAge(blockState, world, mutable)) {
                    world.method_64310(mutable, this, class_3532.method_15395(random, 5, 10));
                }
            }
        } else {
            world.method_64310(pos, this, class_3532.method_15395(random, 5, 10));
        }

    }

    /**
     * Below MAX_AGE it writes AGE + 1 and returns false; at MAX_AGE it melts and returns true. The
     * caller uses the result to decide whether another tick is needed.
     */
    private boolean increaseAge(class_2680 state, class_1937 world, class_2338 pos) {
        int age = state.method_11654(AGE);
        if (age < MAX_AGE) {
            world.method_8652(pos, state.method_11657(AGE, age + 1), 2);
            return false;
        } else {
            this.melt(state, world, pos);
            return true;
        }
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, @Nullable class_9904 wireOrientation, boolean notify) {
        // Only updates caused by a block of this same type count. With the limit 2, the block
        // melts when at most one neighbour is of this type, e.g. a lone block whose only same-type
        // neighbour just changed.
        if (sourceBlock.method_9564().method_27852(this) && this.canMelt(world, pos, 2)) {
            this.melt(state, world, pos);
        }

        super.method_9612(state, world, pos, sourceBlock, wireOrientation, notify);
    }

    /**
     * Counts same-type neighbours in every direction and returns false as soon as the count
     * reaches maxNeighbors. True therefore means fewer than maxNeighbors were found; with 0 it
     * would return false only on the first match.
     */
    private boolean canMelt(class_1922 world, class_2338 pos, int maxNeighbors) {
        int neighbors = 0;
        class_2338.class_2339 mutable = new class_2338.class_2339();
        for (class_2350 direction : class_2350.values()) {
            mutable.method_25505(pos, direction);
            if (world.method_8320(mutable).method_27852(this)) {
                ++neighbors;
                if (neighbors >= maxNeighbors) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Registers AGE so that the constructor's default state and the reads and writes in
     * increaseAge have the property to use.
     */
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(AGE);
    }

    /**
     * Puts the melted state at pos, then runs a neighbour update at that same position with the
     * melted block as the source.
     */
    protected void melt(class_2680 state, class_1937 world, class_2338 pos) {
        world.method_8501(pos, class_2246.field_10164.method_9564());
        world.method_8492(pos, class_2246.field_10164, null);
    }
}
