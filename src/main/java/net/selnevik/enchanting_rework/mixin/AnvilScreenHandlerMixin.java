/*
 * Caps the repair cost of Preserving items at 2 while the anvil computes its output in
 * method_24928. Both the reads and the writes of that component inside the method are wrapped. A
 * stored cost above 2 is therefore treated as 2, and anything written back never exceeds 2.
 */
package net.selnevik.enchanting_rework.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.selnevik.enchanting_rework.util.ReworkedEnchantmentHelper;
import net.minecraft.class_1706;
import net.minecraft.class_1799;
import net.minecraft.class_9331;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_1706.class)
public class AnvilScreenHandlerMixin {
    private static final int PRESERVING_REPAIR_COST_MAXIMUM = 2;

    @WrapOperation(method = "method_24928()V", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1799;method_58695(Lnet/minecraft/class_9331;Ljava/lang/Object;)Ljava/lang/Object;"))
    private Object enchanting_rework$preservingRepairCost(class_1799 stack, class_9331<?> type, Object defaultValue, Operation<Object> original) {
        Object value = original.call(stack, type, defaultValue);
        if (type == class_9334.field_49639 && ReworkedEnchantmentHelper.hasPreserving(stack)) {
            // The cast relies on the component check above: a stored 7 returns 2, while 1 stays 1.
            return Math.min((Integer) value, PRESERVING_REPAIR_COST_MAXIMUM);
        }
        return value;
    }

    @WrapOperation(method = "method_24928()V", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1799;method_57379(Lnet/minecraft/class_9331;Ljava/lang/Object;)Ljava/lang/Object;"))
    private Object preservingSetRepairCost(class_1799 stack, class_9331<?> type, Object value, Operation<Object> original) {
        // Values for other components, non-integer values, and items without Preserving pass
        // through unchanged; the original setter runs in every case.
        if (type == class_9334.field_49639 && ReworkedEnchantmentHelper.hasPreserving(stack)) {
            if (value instanceof Integer repairCost) {
                value = Math.min(repairCost, PRESERVING_REPAIR_COST_MAXIMUM);
            }
        }
        return original.call(stack, type, value);
    }
}
