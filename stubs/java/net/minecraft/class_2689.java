// Stand-in for Minecraft's StateManager: a block's properties and its default state, with its Builder.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2689<O, S> {
    private final S defaultState;

    @SuppressWarnings("unchecked")
    private class_2689(O owner, Map<class_2769<?>, Comparable<?>> defaults) {
        // Only the default state is built; Minecraft precomputes every combination of property
        // values.
        defaultState = (S) new class_2680((class_2248) owner, defaults);
    }

    public S method_11664() {
        return defaultState;
    }

    public static class class_2690<O, S> {
        private final O owner;
        private final Map<class_2769<?>, Comparable<?>> defaults = new LinkedHashMap<>();

        public class_2690(O owner) {
            this.owner = owner;
        }

        public class_2690<O, S> method_11667(class_2769<?>... properties) {
            for (class_2769<?> property : properties) defaults.put(property, property.defaultValue);
            return this;
        }

        public class_2689<O, S> build() {
            return new class_2689<>(owner, defaults);
        }
    }
}
