/*
 * Replaces the experience that method_16696 returns for one stack with a sum over its
 * enchantments. Each enchantment is priced by ReworkedEnchantmentHelper.getGrindstoneRefund from
 * the enchantment and its level.
 */
package net.selnevik.enchanting_rework.mixin;

import net.selnevik.enchanting_rework.util.ReworkedEnchantmentHelper;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_6880;
import net.minecraft.class_9304;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "net/minecraft/class_3803$4")
public class GrindstoneScreenHandlerMixin {
    @Inject(method = "method_16696(Lnet/minecraft/class_1799;)I", at = @At("HEAD"), cancellable = true)
    private void enchanting_rework$modifyGrindstoneExperience(class_1799 stack, CallbackInfoReturnable<Integer> cir) {
        // A stack with no enchantments sums to 0, and the original computation is skipped in every
        // case.
        class_9304 enchantments = class_1890.method_57532(stack);
        int sum = 0;
        for (class_6880<class_1887> enchantment : enchantments.method_57534()) {
            final int level = enchantments.method_57536(enchantment);
            // Two enchantments refunding 3 and 5 give 8.
            sum += ReworkedEnchantmentHelper.getGrindstoneRefund(enchantment, level);
        }
        cir.setReturnValue(sum);
    }
}
