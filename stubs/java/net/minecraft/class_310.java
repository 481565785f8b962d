// Stand-in for Minecraft's MinecraftClient, with the integrated server: both worlds and players in one JVM, synced on each step.
package net.minecraft;

public class class_310 {
    private static class_310 instance;
    public final class_3218 serverWorld = new class_3218();
    public final class_3222 serverPlayer = new class_3222(serverWorld);
    public final class_1937 field_1687 = new class_1937(true, serverWorld);
    public final class_746 field_1724 = new class_746(field_1687);
    public final class_636 field_1761 = new class_636(this);
    public class_437 field_1755;

    /** A new game: a fresh server world and player, and the client joined to them. */
    public static class_310 start() {
        instance = new class_310();
        return instance;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public void execute(Runnable task) {
        task.run();
    }

    public class_5599 method_31974() {
        return new class_5599();
    }

    public class_9779 method_61966() {
        return new class_9779();
    }

    public void setScreen(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(this, 320, 240);
    }

    /** The client's copy of a menu the server opened, shown in the screen registered for its type. */
    void openHandledScreen(class_1703 serverHandler, class_2561 title) {
        class_1703 handler = serverHandler.getType().create(serverHandler.field_7763, field_1724.method_31548());
        field_1724.currentScreenHandler = handler;
        setScreen(class_3929.create(handler, field_1724.method_31548(), title));
        sync();
    }

    /** What the server sends the client: the player's tracked data, inventory, levels, game mode and the open menu's contents. */
    public void sync() {
        for (int slot = 0; slot < serverPlayer.method_31548().method_5439(); slot++) field_1724.method_31548().method_5447(slot, serverPlayer.method_31548().method_5438(slot).method_7972());
        field_1724.method_31548().selectedSlot = serverPlayer.method_31548().selectedSlot;
        field_1724.method_5841().copyFrom(serverPlayer.method_5841());
        field_1724.field_7520 = serverPlayer.field_7520;
        field_1724.creative = serverPlayer.creative;
        if (field_1724.currentScreenHandler != null && serverPlayer.currentScreenHandler != null) {
            field_1724.currentScreenHandler.syncFrom(serverPlayer.currentScreenHandler);
        }
    }

    /** One game tick: the server world and player, the sync, then the open screen. */
    public void tick() {
        serverWorld.tick();
        serverPlayer.interactionManager.method_14264();
        sync();
        if (field_1755 instanceof class_465<?> screen) screen.method_37432();
    }
}
