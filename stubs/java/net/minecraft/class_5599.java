// Stand-in for Minecraft's EntityModelLoader: hands back the layer as its model part.
package net.minecraft;

public class class_5599 {
    public Object method_32072(Object layer) {
        return layer;
    }
}
