// Stand-in for Minecraft's IntProperty: an integer property from min to max, min by default.
package net.minecraft;

public class class_2758 extends class_2769<Integer> {
    public class_2758(String name, int min) {
        super(name, min);
    }
}
