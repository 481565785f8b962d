// Stand-in for Minecraft's LootContext: the world and the parameters of one loot roll.
package net.minecraft;

import java.util.Map;

public class class_47 {
    private final class_3218 world;
    private final Map<class_169<?>, Object> parameters;

    public class_47(class_3218 world, Map<class_169<?>, Object> parameters) {
        this.world = world;
        this.parameters = parameters;
    }

    public class_3218 method_299() {
        return world;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_65013(class_169<T> parameter) {
        return (T) parameters.get(parameter);
    }
}
