// Stand-in for Minecraft's GameRules: named rule values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1928 {
    public static final String field_19389 = "keepInventory";
    /**
     * Only keepInventory exists here, false as in Minecraft; any other rule name gives null.
     */
    private final Map<String, Object> values = new HashMap<>(Map.of(field_19389, false));

    public Object method_76185(String rule) {
        return values.get(rule);
    }

    public void set(String rule, Object value) {
        values.put(rule, value);
    }
}
