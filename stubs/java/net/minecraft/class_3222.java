// Stand-in for Minecraft's ServerPlayerEntity: opens menus (shown on the client) and copies itself on respawn.
package net.minecraft;

import java.util.OptionalInt;

public class class_3222 extends class_1657 {
    public final class_3225 interactionManager = new class_3225(this);
    private int syncId;

    public class_3222(class_3218 world) {
        super(world);
    }

    /** Alive (returning from the End) or with keepInventory, the new player gets the inventory and levels. */
    public void method_14203(class_3222 oldPlayer, boolean alive) {
        if (alive || (Boolean) ((class_3218) world).method_64395().method_76185(class_1928.field_19389)) {
            for (int slot = 0; slot < oldPlayer.method_31548().method_5439(); slot++) {
                method_31548().method_5447(slot, oldPlayer.method_31548().method_5438(slot));
            }
            field_7520 = oldPlayer.field_7520;
            experience = oldPlayer.experience;
        }
    }

    @Override
    public OptionalInt method_17355(class_3908 factory) {
        class_1703 handler = factory.createMenu(++syncId, method_31548(), this);
        if (handler == null) return OptionalInt.empty();
        currentScreenHandler = handler;
        class_310.method_1551().openHandledScreen(handler, factory.method_5476());
        return OptionalInt.of(syncId);
    }

    public void closeHandledScreen() {
        if (currentScreenHandler != null) currentScreenHandler.method_7595(this);
        currentScreenHandler = null;
        class_310.method_1551().setScreen(null);
    }
}
