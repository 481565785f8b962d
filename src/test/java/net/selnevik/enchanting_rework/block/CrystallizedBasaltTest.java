/*
 * Drives CrystallizedBasalt through the server world of a started class_310. Each test places
 * states with method_8501 or method_8652, advances world.tick or calls method_9588 directly, and
 * then compares the block state's text at a position. Together the tests cover aging into lava,
 * melting that ages neighbours, melting after neighbour updates, and what a break leaves behind.
 */
package net.selnevik.enchanting_rework.block;

import static net.selnevik.enchanting_rework.TestGame.breakBlock;
import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CrystallizedBasaltTest {
    private static final class_2338 POS = new class_2338(0, 64, 0);
    /**
     * The registered block is cast so the tests can call its method_9588 and use its AGE property
     * directly.
     */
    private static final CrystallizedBasalt BASALT = (CrystallizedBasalt) ModBlocks.CRYSTALLIZED_BASALT_BLOCK;
    private class_310 client;
    private class_3218 world;

    @BeforeEach
    void start() {
        client = class_310.start();
        world = client.serverWorld;
    }

    private String at(class_2338 pos) {
        return world.method_8320(pos).toString();
    }

    @Test
    void placedBasaltAgesOnScheduledTicksThenMelts() {
        world.method_8501(POS, BASALT.method_9564());
        for (int tick = 0; tick < 9; tick++) world.tick();
        // After nine ticks the state must still be age 0, so no scheduled step may fire this
        // early.
        assertEquals("enchanting_rework:crystallized_basalt{age=0}", at(POS));
        // The first step comes within 40 ticks, the next three within 10 each.
        for (int tick = 0; tick < 61; tick++) world.tick();
        // 9 + 61 = 70 ticks covers the slowest case of 40 + 3 × 10 = 70 for the four steps: 0 to
        // 1, 1 to 2, 2 to 3, and age 3 to lava.
        assertEquals("minecraft:lava", at(POS));
    }

    @Test
    void meltingAgesSameTypeNeighboursAtOnce() {
        class_2338 east = POS.method_10069(1, 0, 0);
        for (class_2338 pos : new class_2338[]{POS, east, east.method_10069(0, 0, 1), east.method_10069(0, 0, -1)}) world.method_8501(pos, BASALT.method_9564());
        class_2680 old = BASALT.method_9564().method_11657(CrystallizedBasalt.AGE, 3);
        world.method_8652(POS, old, 2);
        // Calling method_9588 with the world's own random runs one step now instead of waiting for
        // a scheduled tick; at age 3 that step melts POS.
        BASALT.method_9588(old, world, POS, world.field_9229);
        assertEquals("minecraft:lava", at(POS));
        // east touches POS and goes from 0 to 1 within that same call, not on its own timer.
        assertEquals("enchanting_rework:crystallized_basalt{age=1}", at(east));
    }

    @Test
    void anUpdateFromBasaltMeltsBasaltWithFewerThanTwoSuchNeighbours() {
        class_2338 west = POS.method_10069(-1, 0, 0);
        class_2338 east = POS.method_10069(1, 0, 0);
        class_2338 north = POS.method_10069(0, 0, -1);
        for (class_2338 pos : new class_2338[]{POS, west, east, north}) world.method_8501(pos, BASALT.method_9564());
        world.method_8501(west, class_2246.field_10164.method_9564());
        // With west replaced, POS still has east and north as basalt neighbours, which is two, so
        // it stays.
        assertEquals("enchanting_rework:crystallized_basalt{age=0}", at(POS));
        world.method_8501(east, class_2246.field_10164.method_9564());
        // Replacing east leaves POS with only north as a basalt neighbour, so POS melts, and
        // north, now with none, is lava too.
        assertEquals("minecraft:lava", at(POS));
        assertEquals("minecraft:lava", at(north));
    }

    @Test
    void brokenOverASolidOrLiquidBlockItLeavesLava() {
        world.method_8501(POS.method_10074(), class_2246.STONE.method_9564());
        breakBlock(client, POS, BASALT.method_9564());
        assertEquals("minecraft:lava", at(POS));
        class_2338 above = POS.method_10069(0, 5, 0);
        // Nothing is placed under the position five blocks up, so breaking basalt there leaves air
        // instead of lava.
        breakBlock(client, above, BASALT.method_9564());
        assertEquals("minecraft:air", at(above));
    }
}
