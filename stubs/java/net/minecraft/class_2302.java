// Stand-in for Minecraft's CropBlock: a crop, mature at age 7.
package net.minecraft;

public class class_2302 extends class_2248 {
    /**
     * Age is unbounded here; Minecraft's crops cap it at 7.
     */
    public static final class_2758 field_12550 = new class_2758("age", 0);

    public class_2302(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_12550);
    }

    public boolean method_9825(class_2680 state) {
        return state.method_11654(field_12550) >= 7;
    }
}
