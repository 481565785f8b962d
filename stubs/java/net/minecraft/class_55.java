// Stand-in for Minecraft's LootPool: its entries, with its Builder.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

public class class_55 {
    /** Each entry is a class_83 table reference or, as read from data, the entry's JSON. */
    public final List<Object> entries;

    private class_55(List<Object> entries) {
        this.entries = List.copyOf(entries);
    }

    public static class_56 method_347() {
        return new class_56();
    }

    static class_56 fromJson(JsonObject json) {
        class_56 builder = method_347();
        for (JsonElement entry : json.getAsJsonArray("entries")) builder.entries.add(entry);
        return builder;
    }

    public static class class_56 {
        private final List<Object> entries = new ArrayList<>();

        public class_56 method_351(class_83 entry) {
            entries.add(entry);
            return this;
        }

        class_55 build() {
            return new class_55(entries);
        }
    }
}
