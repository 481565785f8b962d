// Stand-in for Fabric Loader: the entrypoint interface run on the client.
package net.fabricmc.api;

public interface ClientModInitializer {
	void onInitializeClient();
}
