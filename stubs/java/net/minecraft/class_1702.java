// Stand-in for Minecraft's HungerManager: exhaustion, capped at 40.
package net.minecraft;

public class class_1702 {
    public float exhaustion;

    public void method_7583(float exhaustion) {
        this.exhaustion = Math.min(this.exhaustion + exhaustion, 40.0F);
    }
}
