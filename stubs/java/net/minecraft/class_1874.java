// Stand-in for Minecraft's AbstractCookingRecipe: one ingredient cooks into a result.
package net.minecraft;

public class class_1874 {
    final class_1792 ingredient;
    private final class_1799 result;

    public class_1874(class_1792 ingredient, class_1799 result) {
        this.ingredient = ingredient;
        this.result = result;
    }

    public class_1799 method_59998(class_9696 input, class_7225.class_7874 registries) {
        return result.method_7972();
    }
}
