// Stand-in for Minecraft's ScreenHandler: slots, synced properties, shift-click insertion and the client copy's sync.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    public final List<class_1735> field_7761 = new ArrayList<>();
    public final int field_7763;
    private final class_3917<?> type;
    private final List<class_3915> properties = new ArrayList<>();

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    public class_3917<?> getType() {
        return type;
    }

    protected class_1735 method_7621(class_1735 slot) {
        field_7761.add(slot);
        return slot;
    }

    /** The 27 main inventory slots (9-35), then the hotbar (0-8). */
    protected void method_61624(class_1263 playerInventory, int left, int top) {
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                method_7621(new class_1735(playerInventory, column + row * 9 + 9, left + column * 18, top + row * 18));
            }
        }
        for (int column = 0; column < 9; column++) {
            method_7621(new class_1735(playerInventory, column, left + column * 18, top + 58));
        }
    }

    protected class_3915 method_17362(class_3915 property) {
        properties.add(property);
        return property;
    }

    public class_1735 method_7611(int index) {
        return field_7761.get(index);
    }

    /**
     * Empty here; Minecraft's ScreenHandler sends content updates to the client from this method.
     */
    public void method_7609(class_1263 inventory) {
    }

    public boolean method_7604(class_1657 player, int id) {
        return false;
    }

    /**
     * Empty here; Minecraft gives the cursor stack back to the player on close, and this stub has
     * no cursor stack.
     */
    public void method_7595(class_1657 player) {
    }

    public abstract boolean method_7597(class_1657 player);

    public abstract class_1799 method_7601(class_1657 player, int slot);

    protected static boolean method_17695(class_3914 context, class_1657 player, class_2248 block) {
        return context.get((world, pos) -> world.method_8320(pos).method_27852(block)
                && Math.pow(player.x - pos.method_10263() - 0.5, 2) + Math.pow(player.y - pos.method_10264() - 0.5, 2) + Math.pow(player.z - pos.method_10260() - 0.5, 2) <= 64.0, true);
    }

    protected void method_7607(class_1657 player, class_1263 inventory) {
        // Minecraft drops the items instead when the player is dead or disconnected; here they
        // always go into the inventory, and only what does not fit is dropped.
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            player.method_31548().method_7398(inventory.removeStack(slot));
        }
    }

    /** Fills stacks of the same kind in [start, end), then empty slots that accept the stack. */
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < end - start && !stack.method_7960(); i++) {
                class_1735 slot = field_7761.get(fromLast ? end - 1 - i : start + i);
                class_1799 current = slot.method_7677();
                int limit = Math.min(slot.method_7675(), stack.getMaxCount());
                if (pass == 0 && !current.method_7960() && class_1799.method_7973(current.method_46651(1), stack.method_46651(1))) {
                    int amount = Math.min(stack.method_7947(), limit - current.method_7947());
                    if (amount <= 0) continue;
                    current.method_7939(current.method_7947() + amount);
                    stack.method_7934(amount);
                    slot.method_7668();
                    moved = true;
                } else if (pass == 1 && current.method_7960() && slot.method_7680(stack)) {
                    int amount = Math.min(stack.method_7947(), limit);
                    slot.method_53512(stack.method_46651(amount));
                    stack.method_7934(amount);
                    moved = true;
                }
            }
        }
        return moved;
    }

    /** The client's copy takes the server handler's slot contents and properties. */
    void syncFrom(class_1703 server) {
        for (int i = 0; i < field_7761.size(); i++) {
            class_1735 slot = field_7761.get(i);
            if (slot.inventory instanceof class_1661) continue;
            class_1799 stack = server.field_7761.get(i).method_7677();
            if (!class_1799.method_7973(stack, slot.method_7677())) slot.inventory.method_5447(slot.index, stack.method_7972());
        }
        for (int i = 0; i < properties.size(); i++) properties.get(i).method_17404(server.properties.get(i).method_17407());
    }
}
