// Stand-in for Minecraft's Screen.
package net.minecraft;

public class class_437 {
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    public final class_2561 title;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    public final void init(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22789 = width;
        this.field_22790 = height;
        // Each init makes a new text renderer, where Minecraft takes the client's shared one.
        this.field_22793 = new class_327();
        this.method_25426();
    }

    protected void method_25426() {
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
    }

    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        return false;
    }

    public boolean method_25402(class_11909 click, boolean doubled) {
        return false;
    }
}
