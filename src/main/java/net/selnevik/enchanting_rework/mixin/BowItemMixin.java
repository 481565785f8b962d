/*
 * Replaces the pull-progress calculation in method_7840 with one whose full-draw time depends on
 * the level of one enchantment on the bow.
 */
package net.selnevik.enchanting_rework.mixin;

import net.selnevik.enchanting_rework.util.ReworkedEnchantmentHelper;
import net.minecraft.class_1309;
import net.minecraft.class_1753;
import net.minecraft.class_1799;
import net.minecraft.class_1893;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_1753.class)
public class BowItemMixin {
    // Full draw time shrinks by 4 ticks per enchantment level
    @Redirect(method = "method_7840(Lnet/minecraft/class_1799;Lnet/minecraft/class_1937;Lnet/minecraft/class_1309;I)Z", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1753;method_7722(I)F"))
    private float modifyPullProgress(int useTicks, class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        // At level 0 the full draw stays 20 ticks, and at level 2 it is 12, so 6 ticks of drawing
        // at level 2 gives a raw progress of 0.5.
        float maxTicks = 20.0F - (4 * ReworkedEnchantmentHelper.getEnchantmentLevel(stack, class_1893.field_9098));
        float progress = useTicks / maxTicks;
        // The result is eased and then clamped to 1. Half of full draw (progress=0.5) gives (0.25+1)/3 ≈
        // 0.417.
        progress = (progress * progress + progress * 2.0F) / 3.0F;
        // At raw progress 1 the curve gives (1+2)/3 = 1, so any longer draw would exceed 1 without
        // this clamp.
        if (progress > 1.0F) {
            progress = 1.0F;
        }
        return progress;
    }
}
