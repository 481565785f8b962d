// Stand-in for Minecraft's Item, with its Settings (durability, repair tag, the blocks it mines and how fast).
package net.minecraft;

public class class_1792 {
    final class_1793 settings;

    public class_1792(class_1793 settings) {
        this.settings = settings;
    }

    public boolean method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        return false;
    }

    @Override
    public String toString() {
        return class_7923.field_41178.method_29113(this).map(key -> key.method_29177().toString()).orElse("unregistered");
    }

    public static class class_1793 {
        int maxDamage;
        class_6862<class_1792> repairTag;
        class_6862<class_2248> mineable;
        float speed = 1.0F;

        /**
         * Minecraft's maxDamage also limits the stack size to one; this stub only records the
         * number.
         */
        public class_1793 maxDamage(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }

        public class_1793 repairable(class_6862<class_1792> repairTag) {
            this.repairTag = repairTag;
            return this;
        }

        public class_1793 tool(class_6862<class_2248> mineable, float speed) {
            this.mineable = mineable;
            this.speed = speed;
            return this;
        }
    }
}
