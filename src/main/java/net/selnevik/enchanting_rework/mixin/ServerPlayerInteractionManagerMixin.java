/*
 * Ages both mining streaks of the managed player after method_14264 runs. Each call with a
 * positive counter spends one timer tick, or one block once that timer reaches zero.
 */
package net.selnevik.enchanting_rework.mixin;

import net.selnevik.enchanting_rework.util.ModEnchantmentPlayer;
import net.minecraft.class_3222;
import net.minecraft.class_3225;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3225.class)
public class ServerPlayerInteractionManagerMixin {
    @Shadow private boolean field_14003;
    @Shadow protected class_3222 field_14008;

    @Inject(at = @At("TAIL"), method = "method_14264()V")
    private void enchanting_rework$tickMomentum(CallbackInfo ci) {
        // While the shadowed flag is true the whole step is skipped, so counters and timers hold
        // their values instead of decaying.
        if (!this.field_14003) {
            ModEnchantmentPlayer mPlayer = (ModEnchantmentPlayer) this.field_14008;

            // momentum
            int momentumBlocksMined = mPlayer.enchanting_rework$getMomentumBlocksMined();
            // Checking the count first means a streak at zero stops ticking entirely, and a
            // leftover timer is not spent. It also keeps the surging decrement, which has no
            // clamp, from going below zero.
            if (momentumBlocksMined > 0) {
                mPlayer.enchanting_rework$decrementMomentumBlocksMined();
            }

            // surging
            int surgingBlocksMined = mPlayer.enchanting_rework$getSurgingBlocksMined();
            if (surgingBlocksMined > 0) {
                mPlayer.enchanting_rework$decrementSurgingBlocksMined();
            }

        }
    }
}
