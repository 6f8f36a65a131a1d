package it.nordatra.jjmeteor;

import it.nordatra.jjmeteor.handler.ClientMeteoraHandler;
import it.nordatra.jjmeteor.handler.ServerMeteoraHandler;
import it.nordatra.jjmeteor.util.ModConfig;
import it.nordatra.jjmeteor.util.VersionChecker;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

import org.junit.Before;
import org.junit.BeforeClass;

import standin.Game;

/**
 * Loads the mod once, as the stand-in game does, and gives each test an empty world and the mod's state as it
 * is after loading.
 */
public abstract class GameTestBase
{
	protected static final File CONFIG = new File("target/test-run/config/JJ Meteor_1.0.9.cfg");
	protected static MinecraftServer server;
	protected static final Minecraft mc = Minecraft.func_71410_x();

	@BeforeClass
	public static void boot() throws IOException
	{
		if (server == null)
		{
			Game.echo = false;
			Game.gameDir = new File("target/test-run");
			CONFIG.getParentFile().mkdirs();
			Files.write(CONFIG.toPath(), Arrays.asList("general.update_chat_message=false"));
			server = Game.boot();
		}
	}

	@Before
	public void resetState()
	{
		Game.reset();
		ServerMeteoraHandler.meteora = null;
		ServerMeteoraHandler.time_prossima_partenza = 0;
		ServerMeteoraHandler.differenza_time_prossima_partenza = 0;
		ServerMeteoraHandler.pos_impatto = null;
		ServerMeteoraHandler.data_fine_protezione_pvp = 0;
		ClientMeteoraHandler.pos_impatto = null;
		ClientMeteoraHandler.data_fine_protezione_pvp = 0;
		VersionChecker.player = null;
		VersionChecker.ultima_versione = "";
		VersionChecker.is_ultima_versione = false;
		ModConfig.impact_mode = ModConfig.IMPACT_MODE.SPAWN_BLOCK;
		ModConfig.spawnBlockMode = new ModConfig.spawnBlockMode();
		ModConfig.dropItemMode = new ModConfig.dropItemMode();
		ModConfig.naturalSpawn = new ModConfig.naturalSpawn();
		ModConfig.general = new ModConfig.general();
		ModConfig.general.update_chat_message = false;
	}

	/** A player on the surface (y=64) at x, z. */
	protected static EntityPlayerMP join(String name, int x, int z, int opLevel)
	{
		return server.join(name, x, 64, z, opLevel);
	}

	protected static void ticks(int n)
	{
		for (int i = 0; i < n; i++)
			server.tick();
	}

	/** Runs r on a thread of its own, as a packet arriving from the network, and waits for it. */
	protected static void fromNetwork(Runnable r) throws InterruptedException
	{
		Thread t = new Thread(r);
		t.start();
		t.join();
	}

	protected static BlockPos pos(int x, int y, int z)
	{
		return new BlockPos(x, y, z);
	}
}
