/*
 * Spawns an orb worth 3 to 5 each time method_49218 runs, before the method's own logic. The orb
 * sits at the centre of the neighbouring block on the side stored in field_42813, and field_11036
 * is used when that field is null.
 */
package net.selnevik.enchanting_rework.mixin;

import java.util.Objects;

import net.minecraft.class_1303;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5819;
import net.minecraft.class_8174;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_8174.class)
public abstract class BrushableBlockEntityMixin extends class_2586 {
    /**
     * Mirrors the target's field so the injected code can read the stored side; it may be null.
     */
    @Shadow private @Nullable class_2350 field_42813;

    /**
     * Exists only to satisfy the superclass constructor; mixin classes are never instantiated
     * themselves.
     */
    public BrushableBlockEntityMixin(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    @Inject(method = "method_49218(Lnet/minecraft/class_3218;Lnet/minecraft/class_1309;Lnet/minecraft/class_1799;)V", at = @At("HEAD"))
    private void enchanting_rework$spawnXp(class_3218 world, class_1309 brusher, class_1799 brush, CallbackInfo ci) {
        class_5819 random = world.method_8409();
        int min = 3;
        int max = 5;
        int value = random.method_39332(min, max);
        class_2350 direction = Objects.requireNonNullElse(this.field_42813, class_2350.field_11036);
        // Offsets one block in the chosen direction, so the orb appears beside this block rather
        // than inside it.
        class_2338 blockPos = this.method_11016().method_10079(direction, 1);

        class_1303 xp = new class_1303(world, blockPos.method_10263() + 0.5, blockPos.method_10264() + 0.5, blockPos.method_10260() + 0.5, value);
        world.method_8649(xp);
    }
}
