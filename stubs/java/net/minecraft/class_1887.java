// Stand-in for Minecraft's Enchantment: the definition read from an enchantment data file.
package net.minecraft;

import com.google.gson.JsonObject;
import java.util.Optional;

public record class_1887(class_2561 description, class_6862<class_1792> supportedItems, int method_8183, int method_58446,
                         Optional<class_6862<class_1887>> exclusiveSet) {
    /**
     * Reads five fields; Minecraft's codec also loads weight, costs, slots and effects.
     */
    static class_1887 fromJson(JsonObject json) {
        return new class_1887(class_2561.method_43471(json.getAsJsonObject("description").get("translate").getAsString()),
                class_6862.method_40092(class_7924.field_41197, tag(json.get("supported_items").getAsString())),
                json.get("max_level").getAsInt(), json.get("anvil_cost").getAsInt(),
                Optional.ofNullable(json.get("exclusive_set")).map(set -> class_6862.method_40092(class_7924.field_41265, tag(set.getAsString()))));
    }

    private static class_2960 tag(String value) {
        return class_2960.parse(value.substring(1));
    }

    public boolean method_8192(class_1799 stack) {
        return stack.method_31573(supportedItems);
    }

    public static boolean method_60033(class_6880<class_1887> first, class_6880<class_1887> second) {
        return !first.equals(second) && !excludes(first, second) && !excludes(second, first);
    }

    private static boolean excludes(class_6880<class_1887> enchantment, class_6880<class_1887> other) {
        return enchantment.comp_349().exclusiveSet.map(other::method_40220).orElse(false);
    }

    public static class_2561 method_8179(class_6880<class_1887> entry, int level) {
        class_2561 name = class_2561.method_43471(entry.comp_349().description.key());
        // Minecraft colours every other enchantment name gray; here only curses get a colour.
        if (entry.method_40220(class_9636.field_51557)) name.method_27692(class_124.field_1061);
        if (level != 1 || entry.comp_349().method_8183 != 1) {
            name.append(class_2561.method_43470(" ")).append(class_2561.method_43471("enchantment.level." + level));
        }
        return name;
    }
}
