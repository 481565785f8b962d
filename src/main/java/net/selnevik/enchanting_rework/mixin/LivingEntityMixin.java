/*
 * For players only, raises the first argument passed to method_5724 inside method_76089 by 0.02
 * per level of Magma Strider. The level is read from the stack in inventory slot 36.
 */
package net.selnevik.enchanting_rework.mixin;

import net.selnevik.enchanting_rework.util.ReworkedEnchantmentHelper;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Mixin(class_1309.class)
public class LivingEntityMixin {
    @ModifyArg(method = "method_76089(Lnet/minecraft/class_243;DZD)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1309;method_5724(FLnet/minecraft/class_243;)V"), index = 0)
    private float enchanting_rework$modifyLavaAcceleration(float original) {
        class_1309 self = ((class_1309) (Object) this);
        if (self instanceof class_1657 player) {
            int level = ReworkedEnchantmentHelper.getMagmaStriderLevel(player.method_31548().method_5438(36));
            // A level of 0 or below returns the original value; level 2 adds 0.04.
            if (level <= 0) return original;
            return original + (0.02f * level);
        }
        return original;
    }
}
