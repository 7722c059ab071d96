// Stand-in for the game (Minecraft is the host and is not rebuilt here): it has the loader find the mods in a
// mods folder (first argument, default "mods") and on the class path, calls each mod's main entrypoints once,
// then prints the crop table as the cp_ submods read it.
package net.minecraft.server;

import java.io.IOException;
import java.nio.file.Path;

import cn.cp.lib.network.CpLibModVariables;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.FabricLoaderImpl;

public class Main {
	public static void main(String[] args) throws IOException {
		FabricLoaderImpl.INSTANCE.load(Path.of(args.length > 0 ? args[0] : "mods"));
		for (ModInitializer mod : FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class))
			mod.onInitialize();
		System.out.println(CpLibModVariables.common_crop_mappings);
	}
}
