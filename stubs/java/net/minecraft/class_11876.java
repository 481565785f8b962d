// Stand-in for Minecraft's cursor types.
package net.minecraft;

public class class_11876 {
    public static final Object field_62455 = "pointing_hand";
}
