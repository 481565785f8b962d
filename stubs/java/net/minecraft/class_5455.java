// Stand-in for Minecraft's DynamicRegistryManager: the enchantment registry, loaded from data/*/enchantment on the class path.
package net.minecraft;

public class class_5455 implements class_7225.class_7874 {
    public static final class_5455 INSTANCE = new class_5455();
    private final class_2378<class_1887> enchantments = new class_2378<>(class_7924.field_41265);

    private class_5455() {
        class_3300.findResources("data", "enchantment").forEach((id, json) -> class_2378.method_10230(enchantments, id, class_1887.fromJson(json)));
    }

    @SuppressWarnings("unchecked")
    public <T> class_2378<T> method_30530(class_5321<? extends class_2378<? extends T>> key) {
        // Only the enchantment registry exists here; any other key throws, where Minecraft holds
        // every dynamic registry.
        if (!key.equals(class_7924.field_41265)) throw new IllegalArgumentException("No dynamic registry " + key.method_29177());
        return (class_2378<T>) enchantments;
    }

    public <T> class_6880<T> method_66874(class_5321<T> key) {
        return this.<T>method_30530(class_5321.ofRegistry(key.registry())).method_46747(key);
    }
}
