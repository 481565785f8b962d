// Stand-in for Minecraft's cave vines: a block that may carry berries.
package net.minecraft;

public class class_5803 extends class_2248 {
    public static final class_2746 field_28688 = new class_2746("berries");

    public class_5803(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_28688);
    }
}
