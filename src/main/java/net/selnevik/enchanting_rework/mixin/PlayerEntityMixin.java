/*
 * Adds mining-streak state, death handling and speed changes to the player class. Five tracked
 * data entries hold the momentum and surging counters, their countdown timers and the last mined
 * block state; they get starting values when the tracker is built, and the ModEnchantmentPlayer
 * methods read and write them. ServerPlayerInteractionManagerMixin runs the decrement methods,
 * spending timer ticks before counter blocks. Two hooks on the speed method add both streak
 * bonuses to its stored speed, then multiply the final result by five off the ground with an
 * air-affinity helmet. The death hooks replace the XP amounts and hold back Keeping stacks in a
 * list that ServerPlayerEntityMixin drains on respawn.
 */
package net.selnevik.enchanting_rework.mixin;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.selnevik.enchanting_rework.util.ModEnchantmentPlayer;
import net.selnevik.enchanting_rework.util.ReworkedEnchantmentHelper;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1928;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public class PlayerEntityMixin implements ModEnchantmentPlayer {
    // constants for player data
    private static class_2940<Integer> MOMENTUM_BLOCKS_MINED = class_2945.method_12791(class_1657.class, class_2943.field_13327);
    private static class_2940<Integer> MOMENTUM_TIMER = class_2945.method_12791(class_1657.class, class_2943.field_13327);
    /**
     * An empty Optional means no block has been recorded, and in that state
     * enchanting_rework$incrementMomentumBlocksMined refreshes the timer without raising the
     * count.
     */
    private static class_2940<Optional<class_2680>> LAST_BLOCK = class_2945.method_12791(class_1657.class, class_2943.field_42236);
    private static class_2940<Integer> SURGING_BLOCKS_MINED = class_2945.method_12791(class_1657.class, class_2943.field_13327);
    private static class_2940<Integer> SURGING_TIMER = class_2945.method_12791(class_1657.class, class_2943.field_13327);

    /**
     * Shadowed from the target class, so reads see the live value; it is used here only as the
     * input to the death XP calculation.
     */
    @Shadow protected int field_7520 = 0;

    /**
     * Stacks that still had Keeping at death wait here until the respawn hook gives them to the
     * new player; this is a plain field, not one of the tracked data entries.
     */
    @Unique
    private final List<class_1799> enchanting_rework$keptItems = new ArrayList<>();

    /**
     * Cancelling at the head means the target method's own calculation never runs. If the game
     * rule read from the world is off and method_7325 is false, the result is getXpDropOnDeath of
     * the shadowed value; otherwise the result is zero.
     */
    @Inject(method = "method_6110(Lnet/minecraft/class_3218;)I", at = @At("HEAD"), cancellable = true)
    private void enchanting_rework$dropHalfOfXp(class_3218 world, CallbackInfoReturnable<Integer> cir) {
        class_1657 player = (class_1657) (Object) this;
        if (!(Boolean)world.method_64395().method_76185(class_1928.field_19389) && !player.method_7325()) {
            cir.setReturnValue(ReworkedEnchantmentHelper.getXpDropOnDeath(field_7520));
        } else {
            cir.setReturnValue(0);
        }
    }

    /**
     * The result is the same constant on every call, whatever the player's current state.
     */
    @Inject(method = "method_7349()I", at = @At("HEAD"), cancellable = true)
    private void enchanting_rework$customLevelCurve(CallbackInfoReturnable<Integer> cir) {
        cir.setReturnValue(ReworkedEnchantmentHelper.XP_TO_LEVEL_UP);
    }

    /**
     * Replaces the single method_7388 call on the inventory, so this loop alone decides what
     * happens to each slot.
     */
    @Redirect(method = "method_16078(Lnet/minecraft/class_3218;)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1661;method_7388()V"))
    private void enchanting_rework$keepingDropLogic(class_1661 inventory) {
        class_1657 player = (class_1657) (Object) this;
        // items with Keeping are remembered for the respawned player, everything else drops
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            // Empty slots are skipped, so they are neither kept nor dropped.
            if (stack.method_7960()) continue;
            int keeping = ReworkedEnchantmentHelper.getKeepingLevel(stack);
            if (keeping > 0) {
                // decrementKeeping runs before the stack is stored, so the list holds the changed
                // stack.
                ReworkedEnchantmentHelper.decrementKeeping(stack);
                // The slot is not cleared here, so the same stack object stays in the old
                // inventory while the list also refers to it.
                enchanting_rework$keptItems.add(stack);
            } else {
                player.method_7329(stack, true, false);
                // After the stack is dropped, the slot is emptied so the old inventory no longer
                // holds it.
                inventory.method_5447(i, class_1799.field_8037);
            }
        }
    }

    /**
     * Runs after the target class registers its own entries. Counters and timers start at 0 and
     * the last block starts empty.
     */
    @Inject(method = "method_5693(Lnet/minecraft/class_2945$class_9222;)V", at = @At("TAIL"))
    private void enchanting_rework$initExtraData(class_2945.class_9222 builder, CallbackInfo ci) {
        builder.method_56912(MOMENTUM_BLOCKS_MINED, 0);
        builder.method_56912(MOMENTUM_TIMER, 0);
        builder.method_56912(LAST_BLOCK, Optional.empty());
        builder.method_56912(SURGING_BLOCKS_MINED, 0);
        builder.method_56912(SURGING_TIMER, 0);
    }

    /**
     * Rewrites the first float stored in the speed method, so the code that follows sees the
     * boosted value. For example, a speed of 8 with a momentum bonus of 2 and a surging bonus of 0
     * becomes 10.
     */
    @ModifyVariable(method = "method_7351(Lnet/minecraft/class_2680;)F", at = @At(value = "STORE", ordinal = 0), ordinal = 0)
    private float enchanting_rework$applyMomentumSpeed(float originalSpeed, class_2680 state) {
        class_1657 self = (class_1657) (Object) this;
        int momentumBlocksMined = enchanting_rework$getMomentumBlocksMined();
        int surgingBlocksMined = enchanting_rework$getSurgingBlocksMined();
        float momentumBonus = ReworkedEnchantmentHelper.calculateMomentumBonus(momentumBlocksMined, state, self);
        float surgingBonus = ReworkedEnchantmentHelper.calculateSurgingBonus(surgingBlocksMined, state, self);
        return originalSpeed + momentumBonus + surgingBonus;
    }

    /**
     * Applied to the final return value, after the boosted speed has gone through the rest of the
     * method. When method_24828 is false and the stack in slot 39, read here as the helmet, passes
     * hasAirAffinity, a result of 10 becomes 50.
     */
    @Inject(method = "method_7351(Lnet/minecraft/class_2680;)F", at = @At("RETURN"), cancellable = true)
    private void enchanting_rework$applyAirAffinity(class_2680 state, CallbackInfoReturnable<Float> cir) {
        class_1657 player = (class_1657) (Object) this;
        if (!player.method_24828()) {
            class_1799 helmet = player.method_31548().method_5438(39);
            if (ReworkedEnchantmentHelper.hasAirAffinity(helmet)) {
                cir.setReturnValue(cir.getReturnValue() * 5.0f);
            }
        }
    }

    @Override
    public void enchanting_rework$setLastBlockMined(class_2680 state) {
        class_2945 dataTracker = ((class_1657) (Object) this).method_5841();
        dataTracker.method_12778(LAST_BLOCK, Optional.of(state));
    }

    /**
     * While the timer is above zero, a call only spends one tick. Once it reaches zero, each call
     * removes one block, and the count is clamped so it never goes below zero.
     */
    @Override
    public void enchanting_rework$decrementMomentumBlocksMined() {
        class_2945 dataTracker = ((class_1657) (Object) this).method_5841();
        if (dataTracker.method_12789(MOMENTUM_TIMER) > 0) {
            dataTracker.method_12778(MOMENTUM_TIMER, dataTracker.method_12789(MOMENTUM_TIMER) - 1);
        } else {
            int newCount = dataTracker.method_12789(MOMENTUM_BLOCKS_MINED) - 1;
            dataTracker.method_12778(MOMENTUM_BLOCKS_MINED, Math.max(newCount, 0));
        }
    }

    /**
     * The count rises only when a last block is recorded and the count is under
     * MAX_MOMENTUM_BLOCKS. The timer is refreshed to MOMENTUM_BUFFER_TICKS either way, so mining
     * at the cap still keeps the streak alive.
     */
    @Override
    public void enchanting_rework$incrementMomentumBlocksMined() {
        class_2945 dataTracker = ((class_1657) (Object) this).method_5841();

        Optional<class_2680> state = dataTracker.method_12789(LAST_BLOCK);
        if (state.isPresent() && dataTracker.method_12789(MOMENTUM_BLOCKS_MINED) < ReworkedEnchantmentHelper.MAX_MOMENTUM_BLOCKS) {
            dataTracker.method_12778(MOMENTUM_BLOCKS_MINED, dataTracker.method_12789(MOMENTUM_BLOCKS_MINED) + 1);
        }
        dataTracker.method_12778(MOMENTUM_TIMER, ReworkedEnchantmentHelper.MOMENTUM_BUFFER_TICKS);

    }

    /**
     * Clears the recorded block as well, so the next increment will not raise the count until a
     * new block is set.
     */
    @Override
    public void enchanting_rework$resetMomentumBlocksMined() {
        class_2945 dataTracker = ((class_1657) (Object) this).method_5841();
        dataTracker.method_12778(MOMENTUM_BLOCKS_MINED, 0);
        dataTracker.method_12778(MOMENTUM_TIMER, 0);
        dataTracker.method_12778(LAST_BLOCK, Optional.empty());
    }

    @Override
    public int enchanting_rework$getMomentumBlocksMined() {
        class_2945 dataTracker = ((class_1657) (Object) this).method_5841();
        return dataTracker.method_12789(MOMENTUM_BLOCKS_MINED);
    }

    @Override
    public Optional<class_2680> enchanting_rework$getLastBlockMined() {
        class_2945 dataTracker = ((class_1657) (Object) this).method_5841();
        return dataTracker.method_12789(LAST_BLOCK);
    }

    @Override
    public int enchanting_rework$getSurgingBlocksMined() {
        class_2945 dataTracker = ((class_1657) (Object) this).method_5841();
        return dataTracker.method_12789(SURGING_BLOCKS_MINED);
    }

    /**
     * Unlike momentum, this does not need a recorded block. The count is capped at
     * MAX_SURGING_BLOCKS and the timer is always refreshed.
     */
    @Override
    public void enchanting_rework$incrementSurgingBlocksMined() {
        class_2945 dataTracker = ((class_1657) (Object) this).method_5841();
        if (dataTracker.method_12789(SURGING_BLOCKS_MINED) < ReworkedEnchantmentHelper.MAX_SURGING_BLOCKS) dataTracker.method_12778(SURGING_BLOCKS_MINED, dataTracker.method_12789(SURGING_BLOCKS_MINED) + 1);
        dataTracker.method_12778(SURGING_TIMER, ReworkedEnchantmentHelper.SURGING_BUFFER_TICKS);
    }

    /**
     * There is no clamp here; the tick hook calls this only while the count is above zero.
     */
    @Override
    public void enchanting_rework$decrementSurgingBlocksMined() {
        class_2945 dataTracker = ((class_1657) (Object) this).method_5841();
        if (dataTracker.method_12789(SURGING_TIMER) > 0) dataTracker.method_12778(SURGING_TIMER, dataTracker.method_12789(SURGING_TIMER) - 1);
        else dataTracker.method_12778(SURGING_BLOCKS_MINED, dataTracker.method_12789(SURGING_BLOCKS_MINED) - 1);
    }

    @Override
    public void enchanting_rework$resetSurgingBlocksMined() {
        class_2945 dataTracker = ((class_1657) (Object) this).method_5841();
        dataTracker.method_12778(SURGING_BLOCKS_MINED, 0);
        dataTracker.method_12778(SURGING_TIMER, 0);
    }

    /**
     * Returns the live list, not a copy, so the caller's changes act on this player's stored
     * stacks.
     */
    @Override
    public List<class_1799> enchanting_rework$getKeptItems() {
        return enchanting_rework$keptItems;
    }

    @Override
    public void enchanting_rework$clearKeptItems() {
        enchanting_rework$keptItems.clear();
    }

}
