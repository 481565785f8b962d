// Stand-in for Minecraft's EnchantingTableBlock: the bookshelf offsets around it and its use hook.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2331 extends class_2248 {
    public static final List<class_2338> field_36535 = powerProviderOffsets();

    public class_2331(class_4970.class_2251 settings) {
        super(settings);
    }

    private static List<class_2338> powerProviderOffsets() {
        List<class_2338> offsets = new ArrayList<>();
        for (int x = -2; x <= 2; x++) {
            for (int y = 0; y <= 1; y++) {
                for (int z = -2; z <= 2; z++) {
                    if (Math.abs(x) == 2 || Math.abs(z) == 2) offsets.add(new class_2338(x, y, z));
                }
            }
        }
        return offsets;
    }

    /** A bookshelf at the offset counts when the block halfway to it lets enchanting power through. */
    public static boolean method_40445(class_1937 world, class_2338 tablePos, class_2338 providerOffset) {
        return world.method_8320(tablePos.method_10081(providerOffset)).method_27852(class_2246.BOOKSHELF)
                && world.method_8320(tablePos.method_10069(providerOffset.method_10263() / 2, providerOffset.method_10264(), providerOffset.method_10260() / 2)).method_26164(class_3481.field_44473);
    }

    /** The stand-in has no vanilla enchanting menu of its own. */
    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }
}
