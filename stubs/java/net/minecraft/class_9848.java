// Stand-in for Minecraft's ColorHelper.
package net.minecraft;

public class class_9848 {
    public static int method_61334(int rgb) {
        return 0xFF000000 | rgb;
    }
}
