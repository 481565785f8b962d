// Stand-in for Minecraft's ServerWorld: a world with game rules.
package net.minecraft;

public class class_3218 extends class_1937 {
    private final class_1928 gameRules = new class_1928();

    public class_3218() {
        super(false, null);
    }

    public class_1928 method_64395() {
        return gameRules;
    }
}
