// Stand-in for Minecraft's ServerRecipeManager: finds the first recipe of a type that matches an input.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.Optional;

public class class_1863 {
    /**
     * Only one recipe exists here, raw iron into an iron ingot; Minecraft loads all recipes from
     * data packs.
     */
    private static final Map<class_3956<?>, List<?>> RECIPES = Map.of(class_3956.field_17546,
            List.of(new class_1874(class_1802.RAW_IRON, new class_1799(class_1802.IRON_INGOT))));

    @SuppressWarnings("unchecked")
    public static <I extends class_9696, T extends class_1874> class_7266<I, T> method_42302(class_3956<T> type) {
        List<T> recipes = (List<T>) RECIPES.getOrDefault(type, List.of());
        return (input, world) -> recipes.stream().filter(recipe -> input.item().method_31574(recipe.ingredient)).findFirst().map(class_8786::new);
    }

    public interface class_7266<I extends class_9696, T extends class_1874> {
        Optional<class_8786<T>> method_42303(I input, class_3218 world);
    }
}
