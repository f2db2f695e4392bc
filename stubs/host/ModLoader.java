// Stand-in for Forge's mod loader (Forge is not served by any registry we reach): finds, builds and sets up the mods on the class path.
package host;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.locale.Language;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
	private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
	private static boolean loaded;

	// Each folder on the class path with a META-INF/mods.toml holds a mod: its @Mod class is built with the mod bus at hand,
	// its @Mod.EventBusSubscriber classes are put on their bus, then the registry and setup events are fired, as Forge does
	public static synchronized void load() {
		if (loaded)
			return;
		loaded = true;
		List<IEventBus> modBuses = new ArrayList<>();
		try {
			for (URL toml : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
				String modId;
				try (InputStream in = toml.openStream()) {
					Matcher matcher = MOD_ID.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
					if (!matcher.find())
						throw new IllegalStateException("No modId in " + toml);
					modId = matcher.group(1);
				}
				IEventBus modBus = new IEventBus();
				FMLJavaModLoadingContext.get().setModEventBus(modBus);
				List<Class<?>> classes = classesUnder(Path.of(toml.toURI()).getParent().getParent());
				for (Class<?> type : classes)
					if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId))
						type.getConstructor().newInstance();
				for (Class<?> type : classes)
					if (type.isAnnotationPresent(Mod.EventBusSubscriber.class))
						(type.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
				Language.load(modId);
				modBuses.add(modBus);
			}
		} catch (IOException | URISyntaxException | ReflectiveOperationException e) {
			throw new IllegalStateException("Loading the mods failed", e);
		}
		for (IForgeRegistry<?> registry : ForgeRegistries.ALL)
			for (IEventBus modBus : modBuses)
				modBus.post(new RegisterEvent(registry));
		for (IEventBus modBus : modBuses)
			modBus.post(new FMLCommonSetupEvent());
		for (IEventBus modBus : modBuses)
			modBus.post(new FMLClientSetupEvent());
	}

	// Loaded without being initialised, so that a mod's classes start in the order the mod sets
	private static List<Class<?>> classesUnder(Path root) throws IOException, ClassNotFoundException {
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator) {
				String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
				classes.add(Class.forName(name, false, ModLoader.class.getClassLoader()));
			}
		}
		return classes;
	}
}
