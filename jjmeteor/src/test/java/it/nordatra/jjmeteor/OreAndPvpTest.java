/*
 * Tests mining, hardness, drops and particles of the meteor ores, and the no-PvP zone a
 * SPAWN_BLOCK impact opens. The zone is checked on the server through damage and
 * ServerMeteoraHandler, and on the client through ClientMeteoraHandler and HUD text. meteor()
 * launches a one-second blue meteor at (10, 64, 10) and land() waits until it has hit. Zone state
 * sits in static fields that tests set directly to end the zone early. hud() and frames() clear
 * what Game recorded, so each check sees only its own frames.
 */
package it.nordatra.jjmeteor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import it.nordatra.jjmeteor.blocks.ModBlocks;
import it.nordatra.jjmeteor.handler.ClientMeteoraHandler;
import it.nordatra.jjmeteor.handler.ServerMeteoraHandler;
import it.nordatra.jjmeteor.items.ModItems;
import it.nordatra.jjmeteor.network.PacketStopSoundAlClient;
import it.nordatra.jjmeteor.util.ModConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

import org.junit.Test;

import standin.Game;

public class OreAndPvpTest extends GameTestBase
{
	/**
	 * The only particle types expected near ore; the comparison is exact, so any extra type fails
	 * it.
	 */
	private static final EnumSet<EnumParticleTypes> ORE_PARTICLES = EnumSet.of(EnumParticleTypes.SMOKE_LARGE, EnumParticleTypes.LAVA);

	private static void meteor()
	{
		ModConfig.naturalSpawn.enables_natural_spawn_meteors = false;
		server.command(server, "/meteor 10 64 10 0 1 minecraft:diamond 1 0");
	}

	private static void land()
	{
		meteor();
		// At 20 ticks per second, 30 ticks pass the one-second fall.
		ticks(30);
	}

	/**
	 * Formatting codes are stripped and Game.screen is cleared, so the next call returns only
	 * newer text.
	 */
	private static List<String> hud()
	{
		List<String> texts = new ArrayList<>();
		for (String text : Game.screen)
			texts.add(TextFormatting.func_110646_a(text));
		Game.screen.clear();
		return texts;
	}

	private static void frames(int n)
	{
		Game.particles.clear();
		for (int i = 0; i < n; i++)
			mc.frame();
	}

	/** The falling ore cannot be mined, the landed one can and drops at most its powder; smoke and lava rise near it. */
	@Test
	public void meteorOreIsUnbreakableInFlightAndMinableAfterLanding()
	{
		EntityPlayerMP p = join("P", 5, 5, 0);
		meteor();
		// While falling, the ore cannot be mined.
		assertFalse(server.mine(p, pos(10, 64, 10)));
		ticks(30);
		assertTrue(server.mine(p, pos(10, 64, 10)));
		// At most one powder, since mining drops powder only some of the time.
		assertTrue(server.world.entities.size() <= 1);
		for (Object e : server.world.entities)
			assertSame(ModItems.blue_meteor_powder, ((EntityItem) e).func_92059_d().func_77973_b());
		frames(50);
		// EnumSet.copyOf throws on an empty list, so at least one particle must have appeared.
		assertEquals(ORE_PARTICLES, EnumSet.copyOf(Game.particles));
	}

	/** Hardness -1 only when indestructible, else 24; meta 0/1 round trip, nonzero meta is indestructible; half the minings drop one powder; only smoke and lava. */
	@Test
	public void oreStatesDropsAndParticles()
	{
		EntityPlayerMP p = join("P", 0, 0, 0);
		World w = server.world;
		BlockPos at = pos(0, 70, 0);
		int x = 0;
		for (Block b : Arrays.asList(ModBlocks.blue_meteor_ore, ModBlocks.red_meteor_ore))
		{
			Item powder = b == ModBlocks.blue_meteor_ore ? ModItems.blue_meteor_powder : ModItems.red_meteor_powder;
			// Meta 0 gives hardness 24; 1 and 6 give -1, so any nonzero meta makes the ore
			// indestructible.
			assertEquals(0, b.func_176201_c(b.func_176223_P()));
			assertEquals(24, b.func_176195_g(b.func_176203_a(0), w, at), 0);
			assertEquals(-1, b.func_176195_g(b.func_176203_a(1), w, at), 0);
			assertEquals(-1, b.func_176195_g(b.func_176203_a(6), w, at), 0);
			assertEquals(1, b.func_176201_c(b.func_176203_a(1)));
			assertEquals(0, b.func_176201_c(b.func_176203_a(0)));
			w.func_175656_a(at, b.func_176203_a(1));
			assertFalse(server.mine(p, at));
			int before = w.entities.size();
			// The 200 minings must give some drops but not one each, and each drop is a single
			// powder of the matching colour.
			for (int i = 0; i < 200; i++)
			{
				w.func_175656_a(at, b.func_176203_a(0));
				assertTrue(server.mine(p, at));
			}
			for (Object e : w.entities.subList(before, w.entities.size()))
			{
				ItemStack s = ((EntityItem) e).func_92059_d();
				assertTrue(s.func_77973_b() == powder && s.func_190916_E() == 1);
			}
			assertTrue(w.entities.size() > before && w.entities.size() < before + 200);
			// Each pass moves the player 1000 further and draws a 3x3 ore patch beside them, so
			// particles come from that patch alone.
			p.func_70107_b(x += 1000, 64, 0);
			for (int i = 0; i < 9; i++)
				w.func_175656_a(pos(x + i / 3, 64, i % 3), b.func_176223_P());
			frames(200);
			assertEquals(ORE_PARTICLES, EnumSet.copyOf(Game.particles));
		}
	}

	/** After a SPAWN_BLOCK impact, damage near the point is cancelled and far away applies; after the end it applies and the next tick clears the zone. */
	@Test
	public void noPvpZoneCancelsDamageNearTheImpactUntilItEnds()
	{
		EntityPlayerMP in = join("In", 20, 20, 0), out = join("Out", 90, 10, 0);
		meteor();
		// Before the impact, damage near the point applies.
		assertTrue(server.hurt(in, 1));
		ticks(30);
		// The zone ends 170 to 180 seconds after landing.
		long left = ServerMeteoraHandler.data_fine_protezione_pvp - System.currentTimeMillis();
		assertTrue(left > 170000 && left <= 180000);
		// In is about 14 blocks from the impact and protected; Out is 80 blocks away and takes
		// damage.
		assertFalse(server.hurt(in, 1));
		assertTrue(server.hurt(out, 1));
		// Once the end time has passed damage applies again, but pos_impatto stays until the next
		// tick clears the zone.
		ServerMeteoraHandler.data_fine_protezione_pvp = System.currentTimeMillis() - 1;
		assertTrue(server.hurt(in, 1));
		assertNotNull(ServerMeteoraHandler.pos_impatto);
		server.tick();
		assertNull(ServerMeteoraHandler.pos_impatto);
		assertEquals(0, ServerMeteoraHandler.data_fine_protezione_pvp);
	}

	/** The stop-sound packet sets the client's zone, on the client's thread; the HUD shows the countdown only inside it and clears the zone after the end. */
	@Test
	public void overlayShowsTheNoPvpCountdownInsideTheZone() throws InterruptedException
	{
		EntityPlayerMP p = join("P", 20, 20, 0);
		land();
		// The landing sends the stop-sound packet, which also gives the client the impact
		// position.
		assertTrue(Game.sounds.contains("client sounds stopped"));
		assertEquals(pos(10, 64, 10), ClientMeteoraHandler.pos_impatto);
		hud();
		mc.frame();
		List<String> shown = hud();
		assertEquals(1, shown.size());
		// Under a few seconds have passed, so the countdown shows 03:00 or 02:5x.
		assertTrue(shown.get(0), shown.get(0).matches("\\[NO PVP AREA-(02:5\\d|03:00)\\]"));
		p.func_70107_b(100, 64, 10);
		mc.frame();
		assertTrue(hud().isEmpty());
		p.func_70107_b(20, 64, 20);
		// After expiry one frame hides the text and resets the client's zone fields.
		ClientMeteoraHandler.data_fine_protezione_pvp = System.currentTimeMillis() - 1;
		mc.frame();
		assertTrue(hud().isEmpty());
		assertNull(ClientMeteoraHandler.pos_impatto);
		assertEquals(0, ClientMeteoraHandler.data_fine_protezione_pvp);
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74768_a("x", 30);
		// The packet holds only x, so the position reads (30, 0, 0); sent from another thread, it
		// applies on the next mc.frame().
		fromNetwork(() -> JJMeteorMod.rete.sendToAll(new PacketStopSoundAlClient(nbt)));
		assertNull(ClientMeteoraHandler.pos_impatto);
		mc.frame();
		assertEquals(pos(30, 0, 0), ClientMeteoraHandler.pos_impatto);
	}

	/** The zone is strictly closer than radius_pvp_area on server and HUD, mm:ss is zero-padded, and pvp_area off makes no zone. */
	@Test
	public void zoneRadiusCountdownFormatAndSwitch()
	{
		ModConfig.spawnBlockMode.duration_pvp_area = 65;
		// From the impact at (10, 64, 10), P is 49 blocks away and E exactly 50, the default
		// radius, so only P is protected.
		EntityPlayerMP p = join("P", 59, 10, 0), edge = join("E", 60, 10, 0);
		land();
		assertFalse(server.hurt(p, 1));
		assertTrue(server.hurt(edge, 1));
		hud();
		mc.frame();
		// A 65-second zone shows 01:05 or 01:04, zero-padded.
		assertTrue(hud().get(0).matches("\\[NO PVP AREA-01:0[45]\\]"));
		// At exactly 50 blocks the HUD also hides, matching the server's strict limit.
		p.func_70107_b(60, 64, 10);
		mc.frame();
		assertTrue(hud().isEmpty());
		p.func_70107_b(10, 64, 10);
		// The zone is cleared by hand so the next landing starts from no zone.
		ServerMeteoraHandler.pos_impatto = null;
		ServerMeteoraHandler.data_fine_protezione_pvp = 0;
		// With pvp_area off, landing records no impact position and damage still applies.
		ModConfig.spawnBlockMode.pvp_area = false;
		land();
		assertNull(ServerMeteoraHandler.pos_impatto);
		assertTrue(server.hurt(p, 1));
		mc.frame();
		assertTrue(hud().isEmpty());
	}
}
