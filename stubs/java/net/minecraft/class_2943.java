// Stand-in for Minecraft's TrackedDataHandlerRegistry: the tracked value types the mod uses.
package net.minecraft;

import java.util.Optional;

public class class_2943 {
    public static final class_2941<Integer> field_13327 = new class_2941<>();
    public static final class_2941<Optional<class_2680>> field_42236 = new class_2941<>();
}
