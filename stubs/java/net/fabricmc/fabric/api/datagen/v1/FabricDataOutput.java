// Stand-in for Fabric API's FabricDataOutput: the folder generated data goes to.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;

public final class FabricDataOutput {
    private final Path root;

    public FabricDataOutput(Path root) {
        this.root = root;
    }

    public Path getPath() {
        return root;
    }
}
