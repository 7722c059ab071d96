// Stand-in for Fabric Loader's ModContainer (the loader is the host's and no reachable registry serves it).
package net.fabricmc.loader.api;

public interface ModContainer {
}
