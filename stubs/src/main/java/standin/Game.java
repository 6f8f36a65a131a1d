// Stand-in for Minecraft 1.12.2 / Forge (stubs/): the game's part of starting a mod, and the started game.
// Loading finds the mod by its mcmod.info, reads its annotations, loads its config, then runs preInit, the
// registry events, init and server starting. What the game does is printed and kept in the lists below.
package standin;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.jar.JarFile;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.apache.commons.io.IOUtils;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * Unlike FML, this loads a single mod, the one whose classpath entry holds mcmod.info, and runs
 * client and server code in one process with one local player.
 */
public class Game
{
	// The address the stand-in update server answers; any other address fails as with no network.
	public static final String UPDATE_URL = "https://updates.example/meteor/master/update.json";
	public static volatile String updateJson;
	private static String defaultUpdateJson;

	public static String activeModId = "minecraft";
	public static File gameDir = new File(System.getProperty("standin.gameDir", "run"));
	public static boolean echo = true;
	public static MinecraftServer server;

	public static final List<String> sounds = Collections.synchronizedList(new ArrayList<>());
	public static final List<String> explosions = Collections.synchronizedList(new ArrayList<>());
	public static final List<String> warnings = Collections.synchronizedList(new ArrayList<>());
	public static final List<String> screen = Collections.synchronizedList(new ArrayList<>());
	public static final List<String> textures = Collections.synchronizedList(new ArrayList<>());
	public static final List<String> placed = Collections.synchronizedList(new ArrayList<>());
	public static final List<EnumParticleTypes> particles = Collections.synchronizedList(new ArrayList<>());

	public static void record(List<String> list, String line)
	{
		if (list != null)
			list.add(line);
		if (echo)
			System.out.println(line.replaceAll("\u00a7.", ""));
	}

	public static void sound(SoundEvent sound, double x, double y, double z)
	{
		try (InputStream in = Game.class.getClassLoader().getResourceAsStream("assets/" + sound.func_187503_a().func_110624_b() + "/sounds.json"))
		{
			if (in == null || !new JsonParser().parse(IOUtils.toString(in, StandardCharsets.UTF_8)).getAsJsonObject().has(sound.func_187503_a().func_110623_a()))
				record(warnings, "WARNING: sound " + sound.func_187503_a() + " has no entry in sounds.json");
		}
		catch (IOException e)
		{
			throw new IllegalStateException(e);
		}
		record(sounds, String.format("sound %s at %.1f,%.1f,%.1f", sound.func_187503_a(), x, y, z));
	}

	public static void bindClient(EntityPlayerMP player)
	{
		if (Minecraft.func_71410_x().field_71439_g == null)
			Minecraft.func_71410_x().field_71439_g = player;
	}

	public static void unbindClient(EntityPlayerMP player)
	{
		if (Minecraft.func_71410_x().field_71439_g == player)
			Minecraft.func_71410_x().field_71439_g = null;
	}

	// Loads the mod once: later calls give the same server.
	public static synchronized MinecraftServer boot()
	{
		if (server != null)
			return server;
		try
		{
			return load();
		}
		catch (IOException | ReflectiveOperationException e)
		{
			throw new IllegalStateException("loading the mod failed: " + e, e);
		}
	}

	private static MinecraftServer load() throws IOException, ReflectiveOperationException
	{
		Blocks.field_150350_a.getClass();
		Items.field_151055_y.getClass();
		updateJson = defaultUpdateJson = IOUtils.toString(Game.class.getResourceAsStream("/standin/update.json"), StandardCharsets.UTF_8);
		// Every http and https URL is answered in-process by UpdateServer, so update checks never
		// reach the network, unlike the real game.
		URL.setURLStreamHandlerFactory(protocol -> protocol.startsWith("http") ? new UpdateServer() : null);
		server = new MinecraftServer();
		FMLCommonHandler.instance().server = server;
		Minecraft.func_71410_x().field_71441_e = new World(true);

		Class<?> modClass = null;
		List<Class<?>> subscribers = new ArrayList<>();
		for (Class<?> type : modClasses())
		{
			// If several classes carry @Mod, the last one found is used; FML would load each as
			// its own mod.
			if (type.isAnnotationPresent(Mod.class))
				modClass = type;
			if (type.isAnnotationPresent(Mod.EventBusSubscriber.class))
				subscribers.add(type);
			if (type.isAnnotationPresent(Config.class))
				ConfigManager.CONFIGS.computeIfAbsent(type.getAnnotation(Config.class).modid(), k -> new ArrayList<>()).add(type);
		}
		if (modClass == null)
			throw new IllegalStateException("no @Mod class beside mcmod.info");
		String modid = modClass.getAnnotation(Mod.class).modid();
		activeModId = modid;
		Lang.load(modid);
		ConfigManager.load(modid, Config.Type.INSTANCE);

		Object mod = modClass.getDeclaredConstructor().newInstance();
		for (Field field : modClass.getDeclaredFields())
		{
			field.setAccessible(true);
			if (field.isAnnotationPresent(Mod.Instance.class))
				field.set(mod, mod);
			// This always uses the clientSide class, where FML picks clientSide or serverSide by
			// the running side.
			if (field.isAnnotationPresent(SidedProxy.class))
				field.set(mod, Class.forName(field.getAnnotation(SidedProxy.class).clientSide()).getDeclaredConstructor().newInstance());
		}
		for (Class<?> subscriber : subscribers)
			MinecraftForge.EVENT_BUS.register(subscriber);

		lifecycle(mod, new FMLPreInitializationEvent());
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Block.class, ForgeRegistries.BLOCKS));
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Item.class, ForgeRegistries.ITEMS));
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(SoundEvent.class, ForgeRegistries.SOUND_EVENTS));
		lifecycle(mod, new FMLInitializationEvent());
		// No FMLPostInitializationEvent is sent between init and server starting, unlike FML.
		lifecycle(mod, new FMLServerStartingEvent(server));
		activeModId = "minecraft";
		return server;
	}

	private static void lifecycle(Object mod, Object event) throws ReflectiveOperationException
	{
		for (Method method : mod.getClass().getDeclaredMethods())
			if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass())
				method.invoke(mod, event);
	}

	// The classes of the classpath entry (folder or jar) that holds mcmod.info.
	private static List<Class<?>> modClasses() throws IOException, ClassNotFoundException
	{
		URL info = Game.class.getClassLoader().getResource("mcmod.info");
		if (info == null)
			throw new IllegalStateException("no mod on the classpath (no mcmod.info)");
		List<String> names;
		if (info.getProtocol().equals("jar"))
			try (JarFile jar = new JarFile(info.getPath().substring(5, info.getPath().indexOf("!"))))
			{
				names = jar.stream().map(e -> e.getName()).collect(Collectors.toList());
			}
		else
		{
			Path root;
			try
			{
				root = Paths.get(info.toURI()).getParent();
			}
			catch (java.net.URISyntaxException e)
			{
				throw new IOException(e);
			}
			try (Stream<Path> files = Files.walk(root))
			{
				names = files.map(p -> root.relativize(p).toString().replace(File.separatorChar, '/')).collect(Collectors.toList());
			}
		}
		List<Class<?>> classes = new ArrayList<>();
		for (String name : names)
			if (name.endsWith(".class"))
				classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, Game.class.getClassLoader()));
		return classes;
	}

	// Empties the worlds, players and records; what the mod registered stays.
	public static void reset()
	{
		// Nothing the mod registered is undone here, and blocks, items, channels and recipes stay;
		// a real game restart would load them afresh.
		for (EntityPlayerMP player : new ArrayList<>(server.func_184103_al().players))
			server.leave(player);
		for (World world : new World[] {server.world, Minecraft.func_71410_x().field_71441_e})
		{
			world.blocks.clear();
			world.tileEntities.clear();
			world.entities.clear();
			world.func_72877_b(0);
		}
		server.console.clear();
		for (List<?> list : new List<?>[] {sounds, explosions, warnings, screen, textures, particles, placed})
			list.clear();
		updateJson = defaultUpdateJson;
	}

	private static class UpdateServer extends URLStreamHandler
	{
		@Override
		protected URLConnection openConnection(URL url) throws IOException
		{
			if (!url.toString().equals(UPDATE_URL))
				throw new UnknownHostException(url.getHost());
			return new URLConnection(url)
			{
				public void connect()
				{
				}

				@Override
				public InputStream getInputStream()
				{
					return new ByteArrayInputStream(updateJson.getBytes(StandardCharsets.UTF_8));
				}
			};
		}
	}

	// The started game: the local player (op) joins at 0,64,0, the game ticks 20 times a second, and each typed
	// line is that player's chat; "stop" or the end of the input ends it.
	public static void main(String[] args) throws Exception
	{
		MinecraftServer server = boot();
		System.out.println("Loaded: blocks " + names(ForgeRegistries.BLOCKS.getValuesCollection()) + ", items " + names(ForgeRegistries.ITEMS.getValuesCollection()) + ", sounds " + names(ForgeRegistries.SOUND_EVENTS.getValuesCollection()));
		NetworkRegistry.INSTANCE.channels.forEach((name, channel) -> System.out.println("Channel " + name + ": " + channel.size() + " packets"));
		System.out.println("Tile entities " + GameRegistry.tileEntities.keySet() + ", renderers for " + ClientRegistry.renderers.keySet().stream().map(Class::getSimpleName).collect(Collectors.toList()) + ", recipes " + GameRegistry.recipes.size() + ", commands " + server.commands.keySet());
		EntityPlayerMP player = server.join("Player", 0, 64, 0, 4);
		BlockingQueue<String> typed = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)))
			{
				for (String line; (line = in.readLine()) != null; )
					typed.add(line);
			}
			catch (IOException e)
			{
				System.out.println("input: " + e);
			}
			typed.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		Set<String> printed = new HashSet<>();
		for (long next = System.currentTimeMillis(); ; next += 50)
		{
			for (String line; (line = typed.poll()) != null; )
			{
				if (line.trim().equals("stop"))
				{
					server.leave(player);
					System.out.println("Stopping the game");
					System.exit(0);
				}
				if (!line.trim().isEmpty())
					server.chat(player, line.trim());
			}
			server.tick();
			Minecraft.func_71410_x().frame();
			if (!placed.isEmpty())
				System.out.println("blocks set: " + summary(placed));
			String drawn = "screen: " + (screen.isEmpty() ? "(no text)" : String.join(" | ", screen)).replaceAll("\u00a7.", "");
			String shown = "particles: " + new TreeSet<>(particles);
			for (String line : new String[] {drawn, shown})
				if (printed.add(line) && !line.equals("particles: []"))
					System.out.println(line);
			printed.retainAll(Arrays.asList(drawn, shown));
			for (List<?> list : new List<?>[] {placed, screen, particles})
				list.clear();
			Thread.sleep(Math.max(0, next + 50 - System.currentTimeMillis()));
		}
	}

	private static String summary(List<?> things)
	{
		Map<String, Integer> counts = new LinkedHashMap<>();
		for (Object thing : things)
			counts.merge(String.valueOf(thing), 1, Integer::sum);
		return counts.toString();
	}

	private static String names(java.util.Collection<? extends net.minecraftforge.registries.IForgeRegistryEntry<?>> entries)
	{
		return entries.stream().map(e -> e.getRegistryName().toString()).filter(n -> !n.startsWith("minecraft:")).collect(Collectors.toList()).toString();
	}
}
