// Stand-in for Minecraft's BlockEntity: data kept at one block position.
package net.minecraft;

public class class_2586 {
    protected final class_2338 pos;
    protected class_1937 world;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.pos = pos;
    }

    public class_2338 method_11016() {
        return pos;
    }
}
