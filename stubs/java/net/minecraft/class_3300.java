// Stand-in for Minecraft's ResourceManager: reads JSON resources (data and assets) from the class path.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Unlike Minecraft's ResourceManager, which reads loaded resource packs and hands back Resource
 * objects, these static methods read the class path directly and parse each file as a JSON object.
 */
public class class_3300 {
    private static ClassLoader loader() {
        return class_3300.class.getClassLoader();
    }

    /** Every copy of one resource on the class path. */
    public static List<JsonObject> getAll(String path) {
        List<JsonObject> all = new ArrayList<>();
        try {
            for (URL url : Collections.list(loader().getResources(path))) all.add(read(url));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return all;
    }

    /** Every root/namespace/dir/path.json in the class path's folders, by namespace:path. */
    public static Map<class_2960, JsonObject> findResources(String root, String dir) {
        Map<class_2960, JsonObject> found = new LinkedHashMap<>();
        try {
            for (URL url : Collections.list(loader().getResources(root))) {
                // Only folder entries are scanned, so resources inside jars are never found here.
                if (!url.getProtocol().equals("file")) continue;
                try (Stream<Path> namespaces = Files.list(Path.of(url.toURI()))) {
                    for (Path namespace : namespaces.sorted().toList()) {
                        Path base = namespace.resolve(dir);
                        if (!Files.isDirectory(base)) continue;
                        try (Stream<Path> files = Files.walk(base)) {
                            for (Path file : files.filter(f -> f.toString().endsWith(".json")).sorted().toList()) {
                                String path = base.relativize(file).toString().replace('\\', '/');
                                // The key drops dir and ".json", where Minecraft's ids keep both.
                                found.put(class_2960.method_60655(namespace.getFileName().toString(), path.substring(0, path.length() - 5)), read(file.toUri().toURL()));
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }

    private static JsonObject read(URL url) throws IOException {
        try (var reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
