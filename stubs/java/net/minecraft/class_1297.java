// Stand-in for Minecraft's Entity: a position, a velocity, ground contact and tracked data.
package net.minecraft;

public class class_1297 {
    public class_1937 world;
    public double x;
    public double y;
    public double z;
    public class_243 velocity = new class_243(0, 0, 0);
    public boolean onGround = true;
    private final class_2945 dataTracker;

    public class_1297(class_1937 world) {
        this.world = world;
        class_2945.class_9222 builder = new class_2945.class_9222();
        this.method_5693(builder);
        this.dataTracker = builder.build();
    }

    protected void method_5693(class_2945.class_9222 builder) {
    }

    public class_2945 method_5841() {
        return dataTracker;
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public boolean method_24828() {
        return onGround;
    }

    public boolean method_7325() {
        return false;
    }

    /** Adds the movement input, scaled by speed, to the velocity. */
    public void method_5724(float speed, class_243 movementInput) {
        // Minecraft first normalises an input longer than one and rotates it by the entity's yaw;
        // this adds it unrotated.
        velocity = new class_243(velocity.x() + movementInput.x() * speed, velocity.y() + movementInput.y() * speed, velocity.z() + movementInput.z() * speed);
    }
}
