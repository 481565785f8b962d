// Stand-in for Fabric Loader: the entrypoint interface run on both sides.
package net.fabricmc.api;

public interface ModInitializer {
	void onInitialize();
}
