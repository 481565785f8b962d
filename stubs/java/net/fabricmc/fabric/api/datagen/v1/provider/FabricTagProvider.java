// Stand-in for Fabric API's FabricTagProvider: collects tag entries by key and writes each tag as {"values": [...]}.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7225;
import net.minecraft.class_7924;

public abstract class FabricTagProvider<T> {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private final FabricDataOutput output;
    private final class_5321<? extends class_2378<T>> registryKey;
    private final CompletableFuture<class_7225.class_7874> registriesFuture;
    private final Map<class_6862<T>, List<class_2960>> tags = new LinkedHashMap<>();

    public FabricTagProvider(FabricDataOutput output, class_5321<? extends class_2378<T>> registryKey, CompletableFuture<class_7225.class_7874> registriesFuture) {
        this.output = output;
        this.registryKey = registryKey;
        this.registriesFuture = registriesFuture;
    }

    protected abstract void method_10514(class_7225.class_7874 wrapperLookup);

    protected TagBuilder builder(class_6862<T> tag) {
        return new TagBuilder(tags.computeIfAbsent(tag, key -> new ArrayList<>()));
    }

    /**
     * Configures the tags, then writes each tag file synchronously and directly, throwing
     * UncheckedIOException on failure. Fabric API's provider returns a future and writes through
     * the generator's data writer.
     */
    public void run() {
        method_10514(registriesFuture.join());
        tags.forEach((tag, values) -> {
            JsonArray array = new JsonArray();
            values.forEach(id -> array.add(id.toString()));
            JsonObject json = new JsonObject();
            json.add("values", array);
            Path file = output.getPath().resolve("data/" + tag.id().method_12836() + "/tags/" + registryKey.method_29177().method_12832() + "/" + tag.id().method_12832() + ".json");
            try {
                Files.createDirectories(file.getParent());
                Files.writeString(file, GSON.toJson(json) + "\n");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    public final class TagBuilder {
        private final List<class_2960> values;

        private TagBuilder(List<class_2960> values) {
            this.values = values;
        }

        public TagBuilder method_71554(class_5321<T> key) {
            values.add(key.method_29177());
            return this;
        }
    }

    public abstract static class ItemTagProvider extends FabricTagProvider<class_1792> {
        public ItemTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
            super(output, class_7924.field_41197, registriesFuture);
        }
    }
}
