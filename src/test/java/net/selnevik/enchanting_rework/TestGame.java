/*
 * Holds helpers the other tests share. enchanted builds a stack carrying one enchantment looked up
 * through class_5455.INSTANCE. orbs and drops read back what a world's entity list holds, and
 * breakBlock runs a whole block break through the server player.
 */
package net.selnevik.enchanting_rework;

import java.util.List;

import net.minecraft.class_1303;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_5321;
import net.minecraft.class_5455;

/** Shared steps of the tests, done the way the stand-in game does them. */
public final class TestGame {
    public static class_1799 enchanted(class_1792 item, class_5321<class_1887> enchantment, int level) {
        class_1799 stack = new class_1799(item);
        stack.method_7978(class_5455.INSTANCE.method_66874(enchantment), level);
        return stack;
    }

    public static List<Integer> orbs(class_1937 world) {
        // The world's entity order is kept, so the lists compare in spawn order; only class_1303
        // entities count, each mapped to its amount.
        return world.entities.stream().filter(entity -> entity instanceof class_1303).map(entity -> ((class_1303) entity).amount).toList();
    }

    public static List<String> drops(class_1937 world) {
        // Each class_1542 becomes its stack's text, such as "1 minecraft:iron_ingot", which is the
        // form the tests compare against.
        return world.entities.stream().filter(entity -> entity instanceof class_1542).map(entity -> ((class_1542) entity).stack.toString()).toList();
    }

    /** Places the state, and the server player breaks it. */
    public static void breakBlock(class_310 client, class_2338 pos, class_2680 state) {
        // The state is placed before each break, so callers can break the same pos again and again
        // in a loop without restoring it between hits.
        client.serverWorld.method_8501(pos, state);
        client.serverPlayer.interactionManager.tryBreakBlock(pos);
        client.sync();
    }
}
