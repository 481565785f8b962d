// Stand-in for Minecraft's Properties: the shared age property the mod's block uses.
package net.minecraft;

public class class_2741 {
    public static final class_2758 field_12497 = new class_2758("age", 0);
}
