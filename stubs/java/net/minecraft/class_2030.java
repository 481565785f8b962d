// Stand-in for Minecraft's EnchantedItemCriterion: counts its triggers per player.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2030 {
    public final Map<class_3222, Integer> triggers = new HashMap<>();

    public void method_8870(class_3222 player, class_1799 stack, int levels) {
        triggers.merge(player, 1, Integer::sum);
    }
}
