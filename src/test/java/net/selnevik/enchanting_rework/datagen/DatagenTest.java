/*
 * Runs the datagen entry point into a temporary directory and holds its output to the resources
 * shipped on the test class path: there must be exactly six files, each with the same text as its
 * shipped copy. The durability exclusive set is then pinned word for word.
 */
package net.selnevik.enchanting_rework.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.selnevik.enchanting_rework.EnchantingReworkDataGenerator;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DatagenTest {
    @Test
    void datagenWritesTheTagsTheModShips(@TempDir Path output) throws IOException {
        new EnchantingReworkDataGenerator().onInitializeDataGenerator(new FabricDataGenerator(output));
        List<Path> files;
        try (Stream<Path> walk = Files.walk(output)) {
            // Sorting gives a stable order, so failures are reported the same way on every run.
            files = walk.filter(Files::isRegularFile).sorted().toList();
        }
        assertEquals(6, files.size());
        for (Path file : files) {
            // The path relative to output is used as the resource name, so each generated file
            // must sit at the same place among the shipped resources; if one is missing, shipped
            // is null and the read throws.
            try (InputStream shipped = getClass().getClassLoader().getResourceAsStream(output.relativize(file).toString())) {
                assertEquals(Files.readString(file), new String(shipped.readAllBytes(), StandardCharsets.UTF_8), file.toString());
            }
        }
        assertEquals("{\n  \"values\": [\n    \"minecraft:unbreaking\",\n    \"enchanting_rework:preserving\"\n  ]\n}\n",
                Files.readString(output.resolve("data/enchanting_rework/tags/enchantment/exclusive_set/durability.json")));
    }
}
