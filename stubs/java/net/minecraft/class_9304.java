// Stand-in for Minecraft's ItemEnchantmentsComponent: enchantments and their levels, with its Builder.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public final class class_9304 {
    public static final class_9304 field_49385 = new class_9304(Map.of());
    private final Map<class_6880<class_1887>, Integer> levels;

    private class_9304(Map<class_6880<class_1887>, Integer> levels) {
        this.levels = Collections.unmodifiableMap(new LinkedHashMap<>(levels));
    }

    public Set<class_6880<class_1887>> method_57534() {
        return levels.keySet();
    }

    public int method_57536(class_6880<class_1887> enchantment) {
        return levels.getOrDefault(enchantment, 0);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_9304 component && levels.equals(component.levels);
    }

    @Override
    public int hashCode() {
        return levels.hashCode();
    }

    @Override
    public String toString() {
        return levels.toString();
    }

    public static class class_9305 {
        private final Map<class_6880<class_1887>, Integer> levels;

        public class_9305(class_9304 component) {
            levels = new LinkedHashMap<>(component.levels);
        }

        public void method_57547(class_6880<class_1887> enchantment, int level) {
            // No upper clamp here; Minecraft's builder caps levels at 255.
            if (level <= 0) levels.remove(enchantment);
            else levels.put(enchantment, level);
        }

        /** Keeps the higher of the present and the added level. */
        public void method_57550(class_6880<class_1887> enchantment, int level) {
            // Also unclamped, unlike Minecraft's cap of 255.
            if (level > 0) levels.merge(enchantment, level, Math::max);
        }

        public void method_57548(Predicate<class_6880<class_1887>> predicate) {
            levels.keySet().removeIf(predicate);
        }

        public class_9304 method_57549() {
            return new class_9304(levels);
        }
    }
}
