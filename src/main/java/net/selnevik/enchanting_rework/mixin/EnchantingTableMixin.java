/*
 * Opens ReworkedEnchantmentScreenHandler in place of the default menu whenever the block is used.
 * The injection cancels at the head on every call, so the original body never runs on either side.
 * The server hands the player a named factory, while the client only returns the same result.
 */
package net.selnevik.enchanting_rework.mixin;

import net.selnevik.enchanting_rework.screen.ReworkedEnchantmentScreenHandler;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1937;
import net.minecraft.class_2331;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_3914;
import net.minecraft.class_3965;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2331.class)
public class EnchantingTableMixin {
    @Inject(at = @At("HEAD"), method = "method_55766(Lnet/minecraft/class_2680;Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;Lnet/minecraft/class_1657;Lnet/minecraft/class_3965;)Lnet/minecraft/class_1269;", cancellable = true)
    private void enchanting_rework$openReworkedMenu(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit, CallbackInfoReturnable<class_1269> cir) {
        if (!world.method_8608()) {
            // Captured by the anonymous factory, so the handler receives this table's world and
            // position.
            class_3914 context = class_3914.method_17392(world, pos);
            player.method_17355(new class_3908() {
                @Override
                public class_2561 method_5476() {
                    // A literal title, shown as Enchant whatever the game language.
                    return class_2561.method_43470("Enchant");
                }

                @Override
                public @Nullable class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 playerEntity) {
                    return new ReworkedEnchantmentScreenHandler(
                            syncId,
                            playerInventory,
                            context
                    );
                }
            });
        }
        // Set on both sides, so the client's call also skips the original method; only the server
        // opens the menu.
        cir.setReturnValue(class_1269.field_5812);
    }
}
