/*
 * Covers config reloading, the world-time clock, the disc and sphere drawing in Utils and MyLogger
 * against the booted game. The config test overwrites the shared CONFIG file and restores in
 * finally the single line GameTestBase writes at boot, so later reloads see the same settings.
 * Drawing tests read back blocks from the server world, where flat ground has its surface at y 64
 * over stone.
 */
package it.nordatra.jjmeteor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import it.nordatra.jjmeteor.blocks.ModBlocks;
import it.nordatra.jjmeteor.handler.ServerMeteoraHandler;
import it.nordatra.jjmeteor.util.ModConfig;
import it.nordatra.jjmeteor.util.MyLogger;
import it.nordatra.jjmeteor.util.Utils;

import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;

import org.apache.logging.log4j.message.StringFormatterMessageFactory;

import org.junit.Test;

public class ConfigUtilsTest extends GameTestBase
{
	/**
	 * ore() compares states by identity, so only this default red ore state counts as drawn.
	 */
	private static final IBlockState ORE = ModBlocks.red_meteor_ore.func_176223_P();

	private static boolean ore(int x, int y, int z)
	{
		return server.world.func_180495_p(pos(x, y, z)) == ORE;
	}

	/**
	 * Sets the world time and joins hours and minutes unpadded; for example 13000 gives "19:0".
	 */
	private static String clock(long time)
	{
		server.world.func_72877_b(time);
		return Utils.getWorldHours(server.world) + ":" + Utils.getWorldMinutes(server.world);
	}

	/** A config change for jjmeteor reloads the file (DROP_ITEM: a landing meteor drops its items), one for another mod does not. */
	@Test
	public void configChangeForThisModReloadsTheFile() throws IOException
	{
		try
		{
			// Each value differs from the defaults restored before every test (SPAWN_BLOCK, radius
			// 50), so a reload is visible.
			Files.write(CONFIG.toPath(), Arrays.asList("general.update_chat_message=false", "impact_mode=DROP_ITEM", "spawnBlockMode.radius_pvp_area=7", "naturalSpawn.enables_natural_spawn_meteors=false"));
			// An event for another mod id leaves the defaults in place.
			MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent("othermod"));
			assertEquals(ModConfig.IMPACT_MODE.SPAWN_BLOCK, ModConfig.impact_mode);
			assertEquals(50, ModConfig.spawnBlockMode.radius_pvp_area);
			MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent("jjmeteor"));
			assertEquals(ModConfig.IMPACT_MODE.DROP_ITEM, ModConfig.impact_mode);
			assertEquals(7, ModConfig.spawnBlockMode.radius_pvp_area);
			assertFalse(ModConfig.naturalSpawn.enables_natural_spawn_meteors);
			// The one-second meteor lands within 30 ticks; DROP_ITEM yields exactly three diamond
			// entities, air next to the impact point and no pos_impatto.
			server.command(server, "/meteor 10 64 10 0 1 minecraft:diamond 3 0");
			ticks(30);
			assertEquals(3, server.world.entities.size());
			for (Object e : server.world.entities)
				assertSame(Item.func_111206_d("minecraft:diamond"), ((EntityItem) e).func_92059_d().func_77973_b());
			assertEquals(Blocks.field_150350_a, server.world.func_180495_p(pos(12, 64, 10)).func_177230_c());
			assertNull(ServerMeteoraHandler.pos_impatto);
		}
		finally
		{
			Files.write(CONFIG.toPath(), Collections.singletonList("general.update_chat_message=false"));
		}
	}

	/** World time reads as a clock starting at 6:00 and wrapping every 24000. */
	@Test
	public void worldTimeReadsAsHoursAndMinutes()
	{
		// One hour per 1000 ticks from 6:00: 18500 is 24.5 hours, which wraps to 0:30; 17999 gives
		// 23:59 because 999 ticks truncate to 59 minutes; 37000 equals 13000 plus 24000.
		assertEquals("19:0", clock(13000));
		assertEquals("0:30", clock(18500));
		assertEquals("6:0", clock(0));
		assertEquals("23:59", clock(17999));
		assertEquals("19:0", clock(37000));
		assertEquals("0:0", clock(42000));
	}

	/** drawMeteor covers the surface within the radius and nothing beyond, none for radius 0 or no world. */
	@Test
	public void drawMeteorCoversTheSurfaceDisc()
	{
		World w = server.world;
		// The stone raises the surface in column (1, 1) to 71.
		w.func_175656_a(pos(1, 70, 1), Blocks.field_150348_b.func_176223_P());
		// Radius 0 and a null world draw nothing, leaving the stone as the only changed block.
		Utils.drawMeteor(0, pos(0, 64, 0), w, ORE);
		Utils.drawMeteor(3, pos(0, 64, 0), null, ORE);
		assertEquals(1, w.blocks.size());
		// Started at y 30, the disc still lands on the surface: y 64 on flat ground, 71 above the
		// stone.
		Utils.drawMeteor(4, pos(0, 30, 0), w, ORE);
		// Columns with x²+z² ≤ 9 must hold ore and those above 16 must not; between the two either
		// is allowed.
		for (int x = -6; x <= 6; x++)
			for (int z = -6; z <= 6; z++)
			{
				int top = x == 1 && z == 1 ? 71 : 64, d = x * x + z * z;
				assertTrue(d > 9 || ore(x, top, z));
				assertTrue(d <= 16 || !ore(x, top, z));
			}
		for (IBlockState s : w.blocks.values())
			assertTrue(s == ORE || s.func_177230_c() == Blocks.field_150348_b);
		// The integer points with x²+z² ≤ 16 number 49 (9+14+14+10+2), so with the stone at most
		// 50 blocks change.
		assertTrue(w.blocks.size() <= 50);
		// The points at distance 4 on the axes hold ore, so the radius is inclusive.
		assertTrue(ore(-4, 64, 0) && ore(0, 64, -4) && !ore(1, 64, 1));
	}

	/** drawSpherePiena fills a ball around pos; drawSphereCava puts a shell on pos with air inside, none for radius 0. */
	@Test
	public void spheresAreSolidOrHollow()
	{
		Utils.drawSphereCava(0, pos(0, 30, 0), server.world, ORE);
		assertTrue(server.world.blocks.isEmpty());
		Utils.drawSpherePiena(3, pos(0, 100, 0), server.world, ORE);
		// The hollow sphere's centre is 3 above pos, at y 33, and its lowest point sits on pos.
		Utils.drawSphereCava(3, pos(0, 30, 0), server.world, ORE);
		for (int x = -5; x <= 5; x++)
			for (int y = -5; y <= 5; y++)
				for (int z = -5; z <= 5; z++)
				{
					int d = x * x + y * y + z * z;
					long round = Math.round(Math.sqrt(d));
					assertTrue(d > 4 || ore(x, 100 + y, z));
					assertTrue(d <= 9 || !ore(x, 100 + y, z));
					IBlockState s = server.world.func_180495_p(pos(x, 33 + y, z));
					// Points whose rounded distance is 3 form the shell, for example (2, 2, 2)
					// with sqrt(12) ≈ 3.46. Those nearer become air carved into stone, and the
					// cube face 5 out stays stone.
					if (round <= 3)
						assertEquals(round == 3 ? ORE : Blocks.field_150350_a.func_176223_P(), s);
					if (Math.abs(x) == 5 || Math.abs(y) == 5 || Math.abs(z) == 5)
						assertEquals(Blocks.field_150348_b, s.func_177230_c());
				}
		assertTrue(ore(0, 30, 0));
	}

	/** MyLogger gives one printf-style logger for the mod id and reuses it. */
	@Test
	public void loggerIsCreatedOnceAndReused()
	{
		// The logger is named after the mod id, is one shared instance and formats messages
		// printf-style.
		assertEquals("jjmeteor", MyLogger.getLogger().getName());
		assertSame(MyLogger.getLogger(), MyLogger.getLogger());
		assertTrue(MyLogger.getLogger().getMessageFactory() instanceof StringFormatterMessageFactory);
	}
}
