// Stand-in for Minecraft's Registry: a map of ids to values, with tags read from the data on the class path.
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class class_2378<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, class_6880<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_6880<T>> byValue = new IdentityHashMap<>();
    private final Map<class_2960, Set<class_2960>> tags = new HashMap<>();

    public class_2378(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        class_6880<V> entry = new class_6880<>(registry, class_5321.method_29179(registry.key, id), value);
        // A repeated id silently replaces the earlier entry here; Minecraft refuses duplicate
        // registrations.
        registry.byId.put(id, entry);
        registry.byValue.put(value, entry);
        return value;
    }

    public Optional<class_5321<T>> method_29113(T value) {
        return Optional.ofNullable(byValue.get(value)).flatMap(class_6880::method_40230);
    }

    public T method_29107(class_5321<T> key) {
        class_6880<T> entry = byId.get(key.method_29177());
        return entry == null ? null : entry.comp_349();
    }

    public class_6880<T> method_47983(T value) {
        return byValue.get(value);
    }

    public class_6880<T> method_46747(class_5321<T> key) {
        class_6880<T> entry = byId.get(key.method_29177());
        if (entry == null) throw new IllegalStateException("Missing registry entry " + key.method_29177());
        return entry;
    }

    public Iterable<class_6880<T>> method_40295() {
        return byId.values();
    }

    boolean isIn(class_6862<T> tag, class_2960 id) {
        return members(tag.id()).contains(id);
    }

    /** Every file of the tag on the class path adds its values; "#ns:path" values pull in another tag. */
    private Set<class_2960> members(class_2960 tag) {
        Set<class_2960> cached = tags.get(tag);
        if (cached != null) return cached;
        Set<class_2960> values = new HashSet<>();
        tags.put(tag, values);
        String path = "data/" + tag.method_12836() + "/tags/" + key.method_29177().method_12832() + "/" + tag.method_12832() + ".json";
        for (var json : class_3300.getAll(path)) {
            // Each value must be a plain string id and the replace flag is ignored here; Minecraft
            // also takes object entries with a required flag and honours replace.
            for (JsonElement value : json.getAsJsonArray("values")) {
                String id = value.getAsString();
                if (id.startsWith("#")) values.addAll(members(class_2960.parse(id.substring(1))));
                else values.add(class_2960.parse(id));
            }
        }
        return values;
    }
}
