// Stand-in for Fabric Loader: reads fabric.mod.json, applies the mod's mixins with the real Mixin library, runs the entrypoints and the game.
package net.fabricmc.loader.stub;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Launcher {
	/** The game's, the mod's, Fabric API's and the example's classes: defined by the launcher's loader, so the mixins reach them. */
	private static final List<String> OWN_PACKAGES = List.of("net.minecraft.", "net.selnevik.", "net.fabricmc.fabric.", "example.");
	static ClassLoader loader;
	private static IMixinTransformer transformer;

	public static synchronized ClassLoader boot() {
		if (loader != null) return loader;
		System.setProperty("mixin.service", StubMixinService.class.getName());
		ClassLoader parent = Launcher.class.getClassLoader();
		loader = new ClassLoader("fabric-stub", parent) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				// Only classes under these prefixes are defined and mixin-transformed here, and
				// all others go to the parent loader untransformed, whereas Fabric Loader
				// transforms every game and mod class.
				if (OWN_PACKAGES.stream().noneMatch(name::startsWith)) return super.loadClass(name, resolve);
				synchronized (getClassLoadingLock(name)) {
					Class<?> type = findLoadedClass(name);
					return type != null ? type : findClass(name);
				}
			}

			@Override
			protected Class<?> findClass(String name) throws ClassNotFoundException {
				try (InputStream in = parent.getResourceAsStream(name.replace('.', '/') + ".class")) {
					byte[] bytes = transformer.transformClassBytes(name, name, in == null ? null : in.readAllBytes());
					if (bytes == null) throw new ClassNotFoundException(name);
					return defineClass(name, bytes, 0, bytes.length);
				} catch (IOException e) {
					throw new ClassNotFoundException(name, e);
				}
			}
		};
		MixinBootstrap.init();
		transformer = StubMixinService.transformerFactory.createTransformer();
		// Fixed to the client side, where Fabric Loader sets the side from the environment it runs
		// in.
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		// Mixin configs and entrypoints come from the single fabric.mod.json at the classpath
		// root, while Fabric Loader collects them from every loaded mod.
		for (JsonElement config : modJson().getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
		MixinExtrasBootstrap.init();
		StubMixinService.phaseSetter.accept(MixinEnvironment.Phase.DEFAULT);
		for (String name : entrypoints("main")) ((ModInitializer) create(name)).onInitialize();
		for (String name : entrypoints("client")) ((ClientModInitializer) create(name)).onInitializeClient();
		// Loads every mixin target that is not loaded yet, so a mixin that fails to apply fails here.
		MixinEnvironment.getCurrentEnvironment().audit();
		return loader;
	}

	/** The class names fabric.mod.json lists under entrypoints.<key>. */
	public static List<String> entrypoints(String key) {
		JsonArray names = modJson().getAsJsonObject("entrypoints").getAsJsonArray(key);
		List<String> result = new ArrayList<>();
		if (names != null) names.forEach(name -> result.add(name.getAsString()));
		return result;
	}

	/** Boots, then runs args[0]'s main method through the launcher's loader with the remaining arguments. */
	public static void main(String[] args) throws ReflectiveOperationException {
		Thread.currentThread().setContextClassLoader(boot());
		Class.forName(args[0], true, loader).getMethod("main", String[].class).invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
	}

	private static Object create(String name) {
		try {
			return Class.forName(name, true, loader).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot create entrypoint " + name, e);
		}
	}

	private static JsonObject modJson() {
		try (InputStream in = Objects.requireNonNull(Launcher.class.getClassLoader().getResourceAsStream("fabric.mod.json"), "fabric.mod.json")) {
			return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
