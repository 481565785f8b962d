package net.selnevik.enchanting_rework.mixin;

import net.selnevik.enchanting_rework.util.ModEnchantmentPlayer;
import net.selnevik.enchanting_rework.util.ReworkedEnchantmentHelper;
import net.minecraft.class_310;
import net.minecraft.class_636;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(class_636.class)
public class ClientPlayerInteractionManagerMixin {
    // Block-breaking cooldown shrinks as the momentum streak grows

    @ModifyConstant(method = "method_2902(Lnet/minecraft/class_2338;Lnet/minecraft/class_2350;)Z", constant = @Constant(intValue = 5))
    private int enchanting_rework$modifyCooldown(int original) {
        // Reads the client player's streak. With no player, or no Momentum on the held tool, the
        // original constant 5 is kept.
        class_746 player = class_310.method_1551().field_1724;
        if (player == null) return original;

        ModEnchantmentPlayer mPlayer = ((ModEnchantmentPlayer) player);

        int blocksMined = mPlayer.enchanting_rework$getMomentumBlocksMined();
        int momentumLevel = ReworkedEnchantmentHelper.getMomentumLevel(player.method_6047());
        if (momentumLevel < 1) return original;

        // The reduction is 1 + 0.25 per block mined. A streak of 0 gives 4, a streak of 4 gives 3,
        // and from 16 on the result is clamped at 0.
        float factor = 1.0F + blocksMined * 0.25f;
        return Math.max(0, Math.round(original - factor));
    }
}
