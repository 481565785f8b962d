// Stand-in for Minecraft's BookModel: the stand-in does not render models.
package net.minecraft;

public class class_557 {
    public class_557(Object modelPart) {
    }
}
