// Stand-in for Fabric Loader's ModInitializer (the loader is the host's and no reachable registry serves it).
package net.fabricmc.api;

public interface ModInitializer {
	void onInitialize();
}
