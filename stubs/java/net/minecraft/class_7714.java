// Stand-in for Minecraft's ChiseledBookshelfBlock: six slots, each with an occupied property.
package net.minecraft;

import java.util.List;
import java.util.stream.IntStream;

public class class_7714 extends class_2248 {
    public static final List<class_2746> field_41308 = IntStream.range(0, 6).mapToObj(slot -> new class_2746("slot_" + slot + "_occupied")).toList();

    public class_7714(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Adds only the slot properties; Minecraft's block also adds facing.
        builder.method_11667(field_41308.toArray(new class_2769<?>[0]));
    }
}
