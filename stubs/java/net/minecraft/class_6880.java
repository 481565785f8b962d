// Stand-in for Minecraft's RegistryEntry: a registered value with its key and registry.
package net.minecraft;

import java.util.Optional;

public class class_6880<T> {
    private final class_2378<T> registry;
    private final class_5321<T> key;
    private final T value;

    class_6880(class_2378<T> registry, class_5321<T> key, T value) {
        this.registry = registry;
        this.key = key;
        this.value = value;
    }

    public T comp_349() {
        return value;
    }

    public Optional<class_5321<T>> method_40230() {
        // Always holds a key in this stub; in Minecraft, a direct entry gives an empty Optional.
        return Optional.of(key);
    }

    public boolean method_40220(class_6862<T> tag) {
        return registry.isIn(tag, key.method_29177());
    }

    public boolean method_40225(class_5321<T> key) {
        return this.key.equals(key);
    }

    @Override
    public String toString() {
        return key.method_29177().toString();
    }
}
