// Stand-in for Minecraft's HandledScreen: a centred menu background with its slots' items.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected final T field_2797;
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    protected int field_2776;
    protected int field_2800;

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
    }

    @Override
    protected void method_25426() {
        this.field_2776 = (this.field_22789 - this.field_2792) / 2;
        this.field_2800 = (this.field_22790 - this.field_2779) / 2;
    }

    protected abstract void method_2389(class_332 context, float deltaTicks, int mouseX, int mouseY);

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        this.method_2389(context, deltaTicks, mouseX, mouseY);
        // Unlike Minecraft, no title, inventory labels or slot highlight are drawn.
        for (class_1735 slot : field_2797.field_7761) {
            if (slot.method_7681()) context.method_51427(slot.method_7677(), field_2776 + slot.x, field_2800 + slot.y);
        }
    }

    /** The hovered slot's item, as a tooltip. */
    protected void method_2380(class_332 context, int mouseX, int mouseY) {
        for (class_1735 slot : field_2797.field_7761) {
            int x = mouseX - field_2776 - slot.x;
            int y = mouseY - field_2800 - slot.y;
            // Exactly 16 by 16; Minecraft widens the box by a pixel each side and shows the item's
            // tooltip, not toString.
            if (slot.method_7681() && x >= 0 && x < 16 && y >= 0 && y < 16) {
                context.method_51434(field_22793, java.util.List.of(class_2561.method_43470(slot.method_7677().toString())), mouseX, mouseY);
            }
        }
    }

    protected void method_37432() {
    }
}
