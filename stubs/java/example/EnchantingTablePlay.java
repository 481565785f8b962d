// Stand-in host's example: does the host's part for one play at the enchanting table and prints what happens.
package example;

import net.minecraft.class_11909;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2331;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_465;

public class EnchantingTablePlay {
    public static void main(String[] args) {
        class_310 client = class_310.start();
        class_2338 table = new class_2338(0, 64, 0);
        client.serverWorld.method_8501(table, class_2246.field_10485.method_9564());
        for (class_2338 offset : class_2331.field_36535) {
            if (offset.method_10264() == 0) client.serverWorld.method_8501(table.method_10081(offset), class_2246.BOOKSHELF.method_9564());
        }
        class_3222 player = client.serverPlayer;
        player.field_7520 = 30;
        player.method_5814(0.5, 64, 2.5);

        System.out.println("Using the table: " + client.field_1761.interactBlock(new class_3965(table, class_2350.field_11036)) + ", screen " + client.field_1755.getClass().getSimpleName());
        player.currentScreenHandler.method_7611(0).method_53512(new class_1799(class_1802.DIAMOND_PICKAXE));
        player.currentScreenHandler.method_7611(1).method_53512(new class_1799(class_1802.field_8759, 64));
        client.tick();

        class_332 context = new class_332();
        class_465<?> screen = (class_465<?>) client.field_1755;
        int left = (screen.field_22789 - 176) / 2;
        int top = (screen.field_22790 - 166) / 2;
        screen.method_25394(context, left + 61, top + 15, 1.0F);
        System.out.println("The screen draws:");
        context.drawn.forEach(line -> System.out.println("  " + line));

        screen.method_25402(new class_11909(left + 61, top + 15), false);
        System.out.println("After clicking the first row: " + player.currentScreenHandler.method_7611(0).method_7677() + ", " + player.field_7520 + " levels left");
    }
}
