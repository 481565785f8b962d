// Stand-in for Minecraft's BlockState: a block with values for its properties.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;

    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
        this.block = block;
        this.values = Map.copyOf(values);
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_27852(class_2248 block) {
        return this.block == block;
    }

    public boolean method_26164(class_6862<class_2248> tag) {
        return class_7923.field_41175.method_47983(block).method_40220(tag);
    }

    public float method_26214(class_1922 world, class_2338 pos) {
        return block.method_36555();
    }

    public boolean method_51366() {
        return block.settings.solid;
    }

    public boolean method_51176() {
        return block.settings.liquid;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        T value = (T) values.get(property);
        if (value == null) throw new IllegalArgumentException(block + " has no property " + property);
        return value;
    }

    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        method_11654(property);
        Map<class_2769<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        // Any value passes here; Minecraft also rejects values outside the property's range.
        changed.put(property, value);
        return new class_2680(block, changed);
    }

    @Override
    public boolean equals(Object other) {
        // States are fresh objects compared by value, not Minecraft's shared instances, so ==
        // between states fails here.
        return other instanceof class_2680 state && block == state.block && values.equals(state.values);
    }

    @Override
    public int hashCode() {
        return Objects.hash(block, values);
    }

    @Override
    public String toString() {
        return block + (values.isEmpty() ? "" : values.toString());
    }
}
