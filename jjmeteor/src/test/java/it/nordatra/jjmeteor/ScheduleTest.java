/*
 * Runs the meteor scheduler on a simulated server. Each test sets ModConfig fields and joins
 * players, uses start() to force a launch and land() to tick until it ends, then checks chat,
 * block states, recorded sounds and explosions, and spawned entities. The helpers read and write
 * ServerMeteoraHandler's static fields directly, so a launch needs meteora cleared and a past
 * start time before the tick. Block and chat checks compare text: the stubs' toString forms and
 * lines with formatting stripped.
 */
package it.nordatra.jjmeteor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import it.nordatra.jjmeteor.core.Meteora;
import it.nordatra.jjmeteor.handler.ClientMeteoraHandler;
import it.nordatra.jjmeteor.handler.ServerMeteoraHandler;
import it.nordatra.jjmeteor.util.ModConfig;
import it.nordatra.jjmeteor.util.ModConfigClient;
import it.nordatra.jjmeteor.util.VersionChecker;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.WorldServer;

import org.junit.Test;

import standin.Game;

public class ScheduleTest extends GameTestBase
{
	private static Meteora start()
	{
		// Cleared first so that a null return means this tick launched nothing. A start time of 1
		// ms after the epoch is already past, so the tick finds a launch due.
		ServerMeteoraHandler.meteora = null;
		ServerMeteoraHandler.time_prossima_partenza = 1;
		server.tick();
		return ServerMeteoraHandler.meteora;
	}

	private static int land()
	{
		int n = 0;
		// Stops when the meteor is gone or after 40 ticks, then fails if it is still there. A
		// 1-second fall takes about 20 ticks, so 40 leaves room.
		for (; ServerMeteoraHandler.meteora != null && n < 40; n++)
			server.tick();
		assertNull(ServerMeteoraHandler.meteora);
		return n;
	}

	private static String state(BlockPos p)
	{
		// The text form of the state, such as jjmeteor:red_meteor_ore[indestructible=true], so
		// states compare as strings.
		return String.valueOf(server.world.func_180495_p(p));
	}

	private static String ore(int tipo, boolean falling)
	{
		// Type 0 is blue and any other type is red. Falling ore is indestructible=true and turns
		// false after landing.
		return "jjmeteor:" + (tipo == 0 ? "blue" : "red") + "_meteor_ore[indestructible=" + falling + "]";
	}

	private static String last(EntityPlayer p)
	{
		// Gives the newest chat line without formatting codes. An empty chat makes get(-1) throw
		// IndexOutOfBoundsException.
		return TextFormatting.func_110646_a(p.chat.get(p.chat.size() - 1));
	}

	private static void await(BooleanSupplier done) throws InterruptedException
	{
		// Polls every 10 ms for at most 5 s and never fails on timeout; the caller's asserts do
		// that. The extra 200 ms lets later messages arrive.
		for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean() && System.currentTimeMillis() < end; )
			Thread.sleep(10);
		Thread.sleep(200);
	}

	private static void assertImpacts(int xMin, int xMax, int zMin, int zMax)
	{
		int d = ModConfig.naturalSpawn.minimum_distance_from_impact;
		for (int i = 0; i < 100; i++)
		{
			Meteora m = start();
			assertTrue(m.x + "," + m.z, m.x >= xMin && m.x <= xMax && m.z >= zMin && m.z <= zMax);
			// At least one axis must be d or more away, so the point lies outside each player's
			// square. With d=20 and a player at 0,0, the point 5,25 passes and 5,15 fails.
			for (EntityPlayer p : server.world.field_73010_i)
				assertTrue(m.x + "," + m.z, Math.abs(m.x - p.field_70165_t) >= d || Math.abs(m.z - p.field_70161_v) >= d);
		}
	}

	/** The first login schedules the next meteor and sends the settings; only the last logout clears it, wherever the others are. */
	@Test
	public void loginSchedulesAndLastLogoutClears()
	{
		ModConfig.naturalSpawn.meteor_crash_interval = 100;
		ModConfig.impact_mode = ModConfig.IMPACT_MODE.DROP_ITEM;
		ModConfig.spawnBlockMode.pvp_area = false;
		ModConfig.spawnBlockMode.duration_pvp_area = 33;
		ModConfig.spawnBlockMode.radius_pvp_area = 77;
		long before = System.currentTimeMillis();
		EntityPlayerMP a = join("A", 0, 0, 0);
		long after = System.currentTimeMillis(), t = ServerMeteoraHandler.time_prossima_partenza, d = ServerMeteoraHandler.differenza_time_prossima_partenza;
		// The countdown d lies in 1..100, and t equals the join time plus (100 - d) seconds. With
		// d = 30, t is 70000 ms after the join.
		assertTrue(d >= 1 && d <= 100 && t - (100 - d) * 1000 >= before && t - (100 - d) * 1000 <= after);
		assertEquals(ModConfig.IMPACT_MODE.DROP_ITEM, ModConfigClient.impact_mode);
		assertTrue(!ModConfigClient.spawnBlockMode.pvp_area && ModConfigClient.spawnBlockMode.duration_pvp_area == 33 && ModConfigClient.spawnBlockMode.radius_pvp_area == 77);
		server.leave(join("B", 5, 5, 0));
		assertEquals(t, ServerMeteoraHandler.time_prossima_partenza);
		assertEquals(d, ServerMeteoraHandler.differenza_time_prossima_partenza);
		EntityPlayerMP c = join("C", 5, 5, 0);
		// C gets a world of its own, so no one shares its world when it leaves. The schedule must
		// still stay, because A is online.
		server.world.field_73010_i.remove(c);
		c.field_70170_p = new WorldServer();
		c.field_70170_p.field_73010_i.add(c);
		server.leave(c);
		assertEquals(t, ServerMeteoraHandler.time_prossima_partenza);
		server.leave(a);
		// A was the last player online, so both fields drop to 0.
		assertEquals(0, ServerMeteoraHandler.time_prossima_partenza);
		assertEquals(0, ServerMeteoraHandler.differenza_time_prossima_partenza);
	}

	/** A newer recommended version gives one chat line at login; the same version, or the notice off, none. */
	@Test
	public void updateNoticeOnlyForANewerVersion() throws InterruptedException
	{
		EntityPlayerMP off = join("Off", 0, 0, 0);
		// Waits because the version check may finish after join returns. This tests
		// update_chat_message at its default, before it is set true.
		Thread.sleep(300);
		assertTrue(off.chat.isEmpty() && VersionChecker.ultima_versione.isEmpty());
		server.leave(off);
		ModConfig.general.update_chat_message = true;
		// The version JSON the check reads. The test expects 1.2.3 to count as newer and give
		// exactly one chat line.
		Game.updateJson = "{\"promos\":{\"1.12.2-recommended\":\"1.2.3\"}}";
		EntityPlayerMP a = join("A", 0, 0, 0);
		await(() -> !a.chat.isEmpty());
		assertEquals(Arrays.asList("A new version of JJ Meteor (1.2.3) is available for download"), a.chat);
		server.leave(a);
		// The test expects 1.0.9 not to count as newer: the check sets is_ultima_versione and B
		// gets no chat.
		Game.updateJson = "{\"promos\":{\"1.12.2-recommended\":\"1.0.9\"}}";
		EntityPlayerMP b = join("B", 0, 0, 0);
		await(() -> VersionChecker.is_ultima_versione);
		assertTrue(VersionChecker.is_ultima_versione && b.chat.isEmpty());
	}

	/** A due natural meteor, blue or red, is placed on the surface, announced, falls for its duration and lands with its effects. */
	@Test
	public void naturalMeteorFallsAndLands()
	{
		ModConfig.naturalSpawn.duration_of_meteor_crash = 1;
		ModConfig.naturalSpawn.minimum_distance_from_impact = 10;
		ModConfig.dropItemMode.power_damage_natural_meteor = 2;
		EntityPlayerMP p = join("A", 0, 0, 0);
		boolean[] seen = new boolean[2];
		for (int i = 0; i < 200 && !(seen[0] && seen[1]); i++)
		{
			Game.sounds.clear();
			Game.explosions.clear();
			p.func_70107_b(i * 1000, 64, 0);
			Meteora m = start();
			BlockPos at = pos(m.x, m.y, m.z);
			assertEquals(64, m.y);
			assertEquals(ore(m.tipo, true), state(at));
			// start() ticks only once, so the announcement is read after this second tick.
			server.tick();
			assertEquals("a meteor crashes to the ground in 1 seconds, at x=" + m.x + " y=64 z=" + m.z, last(p));
			int n = land();
			// A duration of 1 second is about 20 ticks; 19..23 allows a tick or two either way.
			assertTrue("ticks " + n, n >= 19 && n <= 23);
			// With the sounds joined by |, the client sounds must stop before the crash sound
			// plays.
			assertTrue(String.join("|", Game.sounds).matches(".*client sounds stopped.*sound jjmeteor:schianto_meteora.*"));
			assertEquals(at, ClientMeteoraHandler.pos_impatto);
			assertEquals(1, Game.explosions.size());
			assertEquals(ore(m.tipo, false), state(at));
			// The block at offset +2, -3, about 3.6 blocks away, must be ore too, so the impact
			// reaches past the centre.
			assertEquals(ore(m.tipo, false), state(pos(m.x + 2, 64, m.z - 3)));
			assertEquals(at, ServerMeteoraHandler.pos_impatto);
			assertTrue(ServerMeteoraHandler.time_prossima_partenza > System.currentTimeMillis());
			seen[m.tipo == 0 ? 0 : 1] = true;
		}
		assertTrue(seen[0] && seen[1]);
	}

	/** Impact points avoid every player's square and the banned rectangles, stay inside the limits; none possible gives chat.meteor_error_2 and a new schedule. */
	@Test
	public void naturalImpactPointRespectsPlayersBannedAreasAndLimits()
	{
		ModConfig.naturalSpawn.minimum_distance_from_impact = 20;
		ModConfig.naturalSpawn.areas_banned_from_the_crash = new String[] {"-300,-300*0,300"};
		ModConfig.naturalSpawn.crash_area_limits = "100,-40*-1000,1000";
		EntityPlayerMP a = join("A", 0, 0, 0), b = join("B", 60, 30, 0);
		assertImpacts(0, 100, -40, 1000);
		server.leave(a);
		server.leave(b);
		ModConfig.naturalSpawn.minimum_distance_from_impact = 10;
		ModConfig.naturalSpawn.areas_banned_from_the_crash = new String[] {"0,0*1000,1000"};
		ModConfig.naturalSpawn.crash_area_limits = "1100,0*1200,1000";
		EntityPlayerMP c = join("C", 1150, 500, 0);
		assertImpacts(1100, 1200, 0, 1000);
		// The announcement comes a tick after start(), so an empty chat here shows that no launch
		// failed.
		assertTrue(c.chat.isEmpty());
		ModConfig.naturalSpawn.crash_area_limits = "5000,5000*5100,5100";
		long now = System.currentTimeMillis();
		// The test expects these limits to leave no valid point: start() gives null, posts the
		// error line and reschedules later than now.
		assertNull(start());
		assertEquals("No valid impact point was found for the meteor, another one will be tried later", last(c));
		assertTrue(ServerMeteoraHandler.time_prossima_partenza > now);
	}

	/** A SPAWN_BLOCK impact draws a surface disc of ore whose radius lies in min..max. */
	@Test
	public void impactDiscRadiusWithinMinAndMax()
	{
		ModConfig.naturalSpawn.duration_of_meteor_crash = 1;
		ModConfig.naturalSpawn.minimum_distance_from_impact = 10;
		ModConfig.spawnBlockMode.min_impact_radius = 2;
		ModConfig.spawnBlockMode.max_impact_radius = 4;
		join("A", 0, 0, 0);
		for (int i = 0; i < 15; i++)
		{
			// A snapshot of existing positions, so only blocks added by this landing are measured.
			Set<BlockPos> old = new HashSet<>(server.world.blocks.keySet());
			Meteora m = start();
			land();
			double far = 0;
			// Takes the largest horizontal distance from the centre to a new ore block, e.g.
			// hypot(3, 1) ≈ 3.16 for a block at +3, +1.
			for (BlockPos b : server.world.blocks.keySet())
				if (!old.contains(b) && state(b).equals(ore(m.tipo, false)))
					far = Math.max(far, Math.hypot(b.func_177958_n() - m.x, b.func_177952_p() - m.z));
			assertTrue("radius " + far, far >= 2 && far <= 4);
		}
	}

	/** A DROP_ITEM impact drops the reward amount (twice for blue) as single items in rings around the point; power 0, no explosion. */
	@Test
	public void dropItemRewardAroundImpact()
	{
		ModConfig.impact_mode = ModConfig.IMPACT_MODE.DROP_ITEM;
		ModConfig.naturalSpawn.duration_of_meteor_crash = 1;
		ModConfig.naturalSpawn.minimum_distance_from_impact = 10;
		ModConfig.dropItemMode.item_amount_natural_meteor_reward = 10;
		join("A", 0, 0, 0);
		// The nine spots of a ring: centre, four sides, then four diagonals. Item k uses spot k %
		// 9 scaled by ring k / 9 + 1, so k = 10 lands at 0, +2 and k = 9 at the centre again.
		int[] dx = {0, 0, 1, 0, -1, -1, 1, 1, -1}, dz = {0, 1, 0, -1, 0, 1, 1, -1, -1};
		boolean[] seen = new boolean[2];
		for (int i = 0; i < 200 && !(seen[0] && seen[1]); i++)
		{
			// The entity count before launch, so the subList below holds only this landing's
			// drops.
			int from = server.world.entities.size();
			Meteora m = start();
			land();
			List<Entity> drops = server.world.entities.subList(from, server.world.entities.size());
			assertEquals(m.tipo == 0 ? 20 : 10, drops.size());
			for (int k = 0; k < drops.size(); k++)
			{
				EntityItem e = (EntityItem) drops.get(k);
				int r = k / 9 + 1;
				assertTrue(e.func_92059_d().func_77973_b() == Item.func_111206_d("minecraft:diamond") && e.func_92059_d().func_190916_E() == 1);
				assertEquals("item " + k, m.x + dx[k % 9] * r + "," + m.y + "," + (m.z + dz[k % 9] * r), (int) e.field_70165_t + "," + (int) e.field_70163_u + "," + (int) e.field_70161_v);
			}
			seen[m.tipo == 0 ? 0 : 1] = true;
		}
		// Game.explosions is never cleared between rounds here, so an explosion in any round fails
		// this check.
		assertTrue(seen[0] && seen[1] && Game.explosions.isEmpty());
	}
}
