// Stand-in for Minecraft's AmethystClusterBlock.
package net.minecraft;

public class class_5542 extends class_2248 {
    public class_5542(class_4970.class_2251 settings) {
        super(settings);
    }
}
