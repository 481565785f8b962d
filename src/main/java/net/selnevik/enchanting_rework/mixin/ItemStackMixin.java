/*
 * Overrides the repair-material check for two specific items, letting tags from ModTags decide
 * which ingredients repair them.
 */
package net.selnevik.enchanting_rework.mixin;

import net.selnevik.enchanting_rework.tags.ModTags;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public class ItemStackMixin {
    @Inject(method = "method_61655(Lnet/minecraft/class_1799;)Z", at = @At("HEAD"), cancellable = true)
    private void enchanting_rework$customRepairs(class_1799 ingredient, CallbackInfoReturnable<Boolean> cir) {
        class_1799 self = ((class_1799) (Object) this);

        // Other items fall through to the original method, because a return value is set only on a
        // match. The second check runs even after the first one matches, but a single stack cannot
        // be both items.
        if (self.method_31574(class_1802.field_8833)) {
            cir.setReturnValue(ingredient.method_31573(ModTags.ELYTRA_REPAIR_MATERIALS));
        }
        if (self.method_31574(class_1802.field_8547)) {
            cir.setReturnValue(ingredient.method_31573(ModTags.TRIDENT_REPAIR_MATERIALS));
        }
    }
}
