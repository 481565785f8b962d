// Stand-in for Minecraft's Property: a named block state property with a default value.
package net.minecraft;

public class class_2769<T extends Comparable<T>> {
    private final String name;
    final T defaultValue;

    class_2769(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    @Override
    public String toString() {
        return name;
    }
}
