// Stand-in for Fabric API's data generator: runs the fabric-datagen entrypoints' providers into the output folder.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.fabricmc.loader.stub.Launcher;
import net.minecraft.class_5455;
import net.minecraft.class_7225;

public final class FabricDataGenerator {
    private final FabricDataOutput output;

    public FabricDataGenerator(Path outputDir) {
        this.output = new FabricDataOutput(outputDir);
    }

    /** The launcher's game class for datagen: the output folder is the fabric-api.datagen.output-dir property. */
    public static void main(String[] args) throws ReflectiveOperationException {
        FabricDataGenerator generator = new FabricDataGenerator(Path.of(System.getProperty("fabric-api.datagen.output-dir", "src/main/generated")));
        for (String name : Launcher.entrypoints("fabric-datagen")) {
            Class<?> type = Class.forName(name, true, FabricDataGenerator.class.getClassLoader());
            ((DataGeneratorEntrypoint) type.getConstructor().newInstance()).onInitializeDataGenerator(generator);
        }
    }

    public Pack createPack() {
        return new Pack();
    }

    public final class Pack {
        public <T extends FabricTagProvider<?>> T addProvider(RegistryDependentFactory<T> factory) {
            T provider = factory.create(output, CompletableFuture.completedFuture(class_5455.INSTANCE));
            // Runs the provider as soon as it is added, whereas a Fabric API pack only collects
            // providers, which run after every entrypoint.
            provider.run();
            return provider;
        }

        public interface RegistryDependentFactory<T> {
            T create(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture);
        }
    }
}
