// Stand-in for Minecraft's BrushableBlockEntity: brushing it from a side finishes it, leaving plain sand.
package net.minecraft;

public class class_8174 extends class_2586 {
    private class_2350 field_42813;

    public class_8174(class_2338 pos, class_2680 state) {
        super(class_2591.BRUSHABLE_BLOCK, pos, state);
    }

    public void brush(class_3218 world, class_1309 brusher, class_2350 hitDirection, class_1799 brush) {
        this.field_42813 = hitDirection;
        this.method_49218(world, brusher, brush);
    }

    public void method_49218(class_3218 world, class_1309 brusher, class_1799 brush) {
        world.method_8501(pos, class_2246.SAND.method_9564());
    }
}
