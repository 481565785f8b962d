/*
 * Moves held-back Keeping stacks to the new player on respawn. At the end of method_14203,
 * whatever the boolean argument is, each stack the old player's death redirect stored is added to
 * the new inventory in list order.
 */
package net.selnevik.enchanting_rework.mixin;

import net.selnevik.enchanting_rework.util.ModEnchantmentPlayer;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public class ServerPlayerEntityMixin {

    @Inject(method = "method_14203(Lnet/minecraft/class_3222;Z)V", at = @At("TAIL"))
    private void enchanting_rework$restoreKeeping(class_3222 oldPlayer, boolean alive, CallbackInfo ci) {
        ModEnchantmentPlayer oldKeeping = (ModEnchantmentPlayer) oldPlayer;
        class_3222 newPlayer = (class_3222) (Object) this;

        for (class_1799 stack : oldKeeping.enchanting_rework$getKeptItems()) {
            newPlayer.method_31548().method_7398(stack);
        }

        // The list is cleared after the loop rather than during it, so it is not changed
        // mid-iteration and each stack is handed over only once.
        oldKeeping.enchanting_rework$clearKeptItems();
    }
}
