// Stand-in for Minecraft's AbstractBlock: the block hooks the mod overrides, with its Settings.
package net.minecraft;

import java.util.function.BiFunction;

public abstract class class_4970 {
    protected final class_2251 settings;

    public class_4970(class_2251 settings) {
        this.settings = settings;
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_9904 wireOrientation, boolean notify) {
    }

    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
    }

    public float method_36555() {
        return settings.hardness;
    }

    public static class class_2251 {
        float hardness;
        boolean solid = true;
        boolean liquid;
        class_1792 drop;
        BiFunction<class_2338, class_2680, class_2586> blockEntity;

        public static class_2251 create() {
            return new class_2251();
        }

        /** Copies the physical settings, not the drops or block entity. */
        public static class_2251 method_55226(class_4970 block) {
            class_2251 copy = new class_2251();
            copy.hardness = block.settings.hardness;
            copy.solid = block.settings.solid;
            copy.liquid = block.settings.liquid;
            return copy;
        }

        /**
         * The key is ignored here; Minecraft stores it, and a block built without one fails.
         */
        public class_2251 method_63500(class_5321<class_2248> key) {
            return this;
        }

        /**
         * Sets hardness only; Minecraft's strength also sets blast resistance to the same value.
         */
        public class_2251 strength(float hardness) {
            this.hardness = hardness;
            return this;
        }

        public class_2251 noCollision() {
            solid = false;
            return this;
        }

        public class_2251 liquid() {
            liquid = true;
            return noCollision();
        }

        public class_2251 drops(class_1792 drop) {
            this.drop = drop;
            return this;
        }

        public class_2251 blockEntity(BiFunction<class_2338, class_2680, class_2586> blockEntity) {
            this.blockEntity = blockEntity;
            return this;
        }
    }
}
