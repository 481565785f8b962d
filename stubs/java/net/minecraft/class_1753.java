// Stand-in for Minecraft's BowItem: letting go shoots an arrow whose speed comes from the pull progress.
package net.minecraft;

public class class_1753 extends class_1792 {
    public static final int MAX_USE_TICKS = 72000;

    public class_1753(class_1793 settings) {
        super(settings);
    }

    /**
     * Unlike Minecraft's bow, this needs no arrows and ignores the stack; only the pull progress
     * decides.
     */
    @Override
    public boolean method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        int useTicks = MAX_USE_TICKS - remainingUseTicks;
        float pullProgress = method_7722(useTicks);
        if (pullProgress < 0.1F) return false;
        world.method_8649(new class_1665(world, user, pullProgress * 3.0F));
        return true;
    }

    public static float method_7722(int useTicks) {
        float progress = useTicks / 20.0F;
        progress = (progress * progress + progress * 2.0F) / 3.0F;
        return Math.min(progress, 1.0F);
    }
}
