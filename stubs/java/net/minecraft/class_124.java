// Stand-in for Minecraft's Formatting: the text colours the mod uses.
package net.minecraft;

public enum class_124 {
    field_1080, field_1061;

    @Override
    public String toString() {
        return this == field_1080 ? "gray" : "red";
    }
}
