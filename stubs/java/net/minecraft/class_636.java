// Stand-in for Minecraft's ClientPlayerInteractionManager: button clicks, block breaking and use, passed to the server side.
package net.minecraft;

public class class_636 {
    private final class_310 client;
    public int blockBreakingCooldown;

    public class_636(class_310 client) {
        this.client = client;
    }

    public void method_2900(int syncId, int buttonId) {
        class_3222 player = client.serverPlayer;
        if (player.currentScreenHandler != null && player.currentScreenHandler.field_7763 == syncId) {
            player.currentScreenHandler.method_7604(player, buttonId);
        }
        client.sync();
    }

    /** Blocks break at once here; after a break the next ones wait out the cooldown. */
    public boolean method_2902(class_2338 pos, class_2350 direction) {
        if (this.blockBreakingCooldown > 0) {
            --this.blockBreakingCooldown;
            return true;
        }
        client.serverPlayer.interactionManager.tryBreakBlock(pos);
        client.sync();
        this.blockBreakingCooldown = 5;
        return true;
    }

    /** Uses the block on the client, then on the server; the client's result is returned. */
    public class_1269 interactBlock(class_3965 hit) {
        class_1269 result = class_3225.interactBlock(client.field_1724, client.field_1687, hit);
        class_3225.interactBlock(client.serverPlayer, client.serverWorld, hit);
        client.sync();
        return result;
    }
}
