// Stand-in for Minecraft's DrawContext: records what is drawn, as text.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Minecraft's DrawContext, nothing is rendered: each call only appends a line to drawn, and
 * most arguments, such as pipeline, UVs, sizes and wrap width, are ignored.
 */
public class class_332 {
    public final List<String> drawn = new ArrayList<>();

    public void method_25290(Object pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        drawn.add("texture " + texture + " at " + x + "," + y);
    }

    public void method_52706(Object pipeline, class_2960 sprite, int x, int y, int width, int height) {
        drawn.add("sprite " + sprite + " at " + x + "," + y);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        drawn.add("item " + stack + " at " + x + "," + y);
    }

    public void method_51440(class_327 textRenderer, class_2561 text, int x, int y, int width, int color, boolean shadow) {
        drawn.add("text '" + text.getString() + "' at " + x + "," + y + " color " + Integer.toHexString(color));
    }

    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        drawn.add("text '" + text + "' at " + x + "," + y + " color " + Integer.toHexString(color));
        return x + textRenderer.method_1727(text);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        drawn.add("fill " + x1 + "," + y1 + " to " + x2 + "," + y2);
    }

    public void method_74037(Object cursor) {
        drawn.add("cursor " + cursor);
    }

    public void method_51434(class_327 textRenderer, List<class_2561> lines, int x, int y) {
        drawn.add("tooltip " + lines);
    }

    public void method_70852(class_557 model, class_2960 texture, float scale, float open, float flip, int x1, int y1, int x2, int y2) {
        drawn.add("book open " + open + " page " + flip);
    }
}
