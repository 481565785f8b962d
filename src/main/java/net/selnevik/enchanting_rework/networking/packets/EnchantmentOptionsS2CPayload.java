/*
 * Carries a list of enchantment options from the server to the client and gives it to the open
 * enchanting screen. The codec writes a count and then each option's enchantment identifier, level
 * and cost. read takes these fields back in the same order and rebuilds each option through the
 * helper's factory, so any other field of an option is filled in on the client. receive queues its
 * work on the client's executor and gives the list only to a ReworkedEnchantmentScreen.
 */
package net.selnevik.enchanting_rework.networking.packets;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.selnevik.enchanting_rework.screen.ReworkedEnchantmentScreen;
import net.selnevik.enchanting_rework.util.ReworkedEnchantmentHelper;
import net.minecraft.class_2960;
import net.minecraft.class_437;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record EnchantmentOptionsS2CPayload(List<ReworkedEnchantmentHelper.EnchantOption> options) implements class_8710 {

    /**
     * The channel identifier must match on both sides. ModPackets registers it with CODEC and uses
     * it to route incoming payloads to receive.
     */
    public static final class_8710.class_9154<EnchantmentOptionsS2CPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655("enchanting_rework", "enchant_options_sync"));

    public static final class_9139<class_9129, EnchantmentOptionsS2CPayload> CODEC =
            class_9139.method_56438(EnchantmentOptionsS2CPayload::write, EnchantmentOptionsS2CPayload::read);

    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }


    private static void write(EnchantmentOptionsS2CPayload payload, class_9129 buf) {
        // The count goes out as a plain int, and read takes it back with readInt, so both sides
        // must change together. An empty list writes only a zero.
        buf.method_53002(payload.options.size());

        for (ReworkedEnchantmentHelper.EnchantOption option : payload.options) {
            // Each option uses one identifier and two ints, in this order. Reordering fields here
            // without changing read would corrupt every option after the first.
            buf.method_10812(option.enchantmentId());
            buf.method_53002(option.level());
            buf.method_53002(option.cost());
        }
    }

    private static EnchantmentOptionsS2CPayload read(class_9129 buf) {
        int size = buf.readInt();
        List<ReworkedEnchantmentHelper.EnchantOption> list = new ArrayList<>();

        // A count of zero gives an empty list, which the screen shows as all rows disabled with
        // the book closing.
        for (int i = 0; i < size; i++) {
            class_2960 enchantId = buf.method_10810();
            int level = buf.readInt();
            int cost = buf.readInt();

            list.add(ReworkedEnchantmentHelper.newEnchantOption(enchantId, level, cost));

        }

        return new EnchantmentOptionsS2CPayload(list);
    }

    public static void receive(EnchantmentOptionsS2CPayload payload, ClientPlayNetworking.Context context) {
        // The screen lookup and update run inside the client executor, so the screen field is read
        // and changed where the client processes its own tasks.
        context.client().execute(() -> {
            class_437 currentScreen = context.client().field_1755;
            // If another screen is open when the task runs, for example after the table was
            // closed, the options are dropped and kept nowhere else.
            if (currentScreen instanceof ReworkedEnchantmentScreen screen) {
                screen.setOptions(payload.options());
            }
        });
    }

}
