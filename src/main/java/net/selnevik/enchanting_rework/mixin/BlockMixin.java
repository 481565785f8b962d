/*
 * Adds experience at the end of the harvest method for each block a player harvests. The amount
 * comes from ReworkedEnchantmentHelper.getMiningXp, given the block's hardness at that position
 * and the world random. Client worlds, non-server players and players for whom method_68878 is
 * true get nothing.
 */
package net.selnevik.enchanting_rework.mixin;

import net.selnevik.enchanting_rework.util.ReworkedEnchantmentHelper;
import net.minecraft.class_1303;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2248.class)
public class BlockMixin {
    //USED FOR APPLYING XP
    @Inject(method = "method_9556(Lnet/minecraft/class_1937;Lnet/minecraft/class_1657;Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;Lnet/minecraft/class_2586;Lnet/minecraft/class_1799;)V", at = @At("TAIL"))
    private void enchanting_rework$dropUniversalXp(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity, class_1799 tool, CallbackInfo ci) {
        if (world.method_8608() || !(player instanceof class_3222) || player.method_68878()) return;
        float hardness = state.method_26214(world, pos);
        int xpDrop = ReworkedEnchantmentHelper.getMiningXp(hardness, world.method_8409());
        // Zero or negative results spawn nothing; the cast to the server world relies on the
        // client check above.
        if (xpDrop > 0) {
            class_1303.method_31493((class_3218) world, class_243.method_24953(pos), xpDrop);
        }
    }
}
