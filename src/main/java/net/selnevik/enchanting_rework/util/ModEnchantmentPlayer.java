/*
 * Declares per-player hooks, each prefixed enchanting_rework$: a last mined block state, stored
 * and returned as an Optional, and two counters, momentum and surging, each with increment,
 * decrement, reset and get. It also holds a list of kept stacks that can be read and cleared.
 */
package net.selnevik.enchanting_rework.util;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_1799;
import net.minecraft.class_2680;

public interface ModEnchantmentPlayer {
    void enchanting_rework$setLastBlockMined(class_2680 state);

    void enchanting_rework$decrementMomentumBlocksMined();

    void enchanting_rework$incrementMomentumBlocksMined();

    void enchanting_rework$resetMomentumBlocksMined();

    int enchanting_rework$getMomentumBlocksMined();

    Optional<class_2680> enchanting_rework$getLastBlockMined();

    int enchanting_rework$getSurgingBlocksMined();

    void enchanting_rework$incrementSurgingBlocksMined();

    void enchanting_rework$decrementSurgingBlocksMined();

    void enchanting_rework$resetSurgingBlocksMined();

    List<class_1799> enchanting_rework$getKeptItems();

    void enchanting_rework$clearKeptItems();
}
