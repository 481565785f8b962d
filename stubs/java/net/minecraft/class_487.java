// Stand-in for Minecraft's EnchantingPhrases: the stand-in draws no galactic phrases.
package net.minecraft;

public class class_487 {
    private static final class_487 INSTANCE = new class_487();

    public static class_487 method_2481() {
        return INSTANCE;
    }

    public class_2561 method_2479(class_327 textRenderer, int width) {
        return class_2561.method_43473();
    }
}
