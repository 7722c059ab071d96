// Stand-in for Fabric Loader's own loader (the loader is the host's and no reachable registry serves it).
// A mod is found by its fabric.mod.json, on the class path or at the root of one folder or jar in the mods folder.
package net.fabricmc.loader.impl;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;

public final class FabricLoaderImpl implements FabricLoader {
	public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();

	private record Mod(JsonObject metadata) implements ModContainer {
	}

	private final Map<String, Mod> mods = new LinkedHashMap<>();
	private ClassLoader classLoader = FabricLoaderImpl.class.getClassLoader();

	public void load(Path modsDir) throws IOException {
		Files.createDirectories(modsDir);
		List<URL> urls = new ArrayList<>();
		try (Stream<Path> entries = Files.list(modsDir).sorted()) {
			for (Path entry : (Iterable<Path>) entries::iterator)
				urls.add(entry.toUri().toURL());
		}
		classLoader = new URLClassLoader(urls.toArray(new URL[0]), classLoader);
		for (URL url : Collections.list(classLoader.getResources("fabric.mod.json"))) {
			try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
				JsonObject metadata = JsonParser.parseReader(reader).getAsJsonObject();
				// A later mod with the same id silently replaces an earlier one here, whereas
				// Fabric Loader rejects duplicate mod ids.
				mods.put(metadata.get("id").getAsString(), new Mod(metadata));
			}
		}
	}

	@Override
	public Optional<ModContainer> getModContainer(String id) {
		return Optional.ofNullable(mods.get(id));
	}

	@Override
	public <T> List<T> getEntrypoints(String key, Class<T> type) {
		List<T> entrypoints = new ArrayList<>();
		for (Mod mod : mods.values()) {
			JsonObject declared = mod.metadata().getAsJsonObject("entrypoints");
			if (declared == null || !declared.has(key))
				continue;
			for (JsonElement name : declared.getAsJsonArray(key)) {
				try {
					// Each entrypoint must be a plain class-name string here; Fabric Loader also
					// accepts object entries with an adapter, and method or field references
					// written with ::.
					entrypoints.add(type.cast(Class.forName(name.getAsString(), true, classLoader).getDeclaredConstructor().newInstance()));
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException("Could not create entrypoint " + name, e);
				}
			}
		}
		return entrypoints;
	}
}
