/*
 * Exercises the meteor's client and server sides by launching meteors with the /meteor command or
 * by sending the mod's packets, then advancing the game with server.tick() and mc.frame(). After
 * each step it checks blocks in the server world, textures and particles recorded by Game, and the
 * static ServerMeteoraHandler.meteora. A packet sent directly is handled at once. One sent through
 * fromNetwork shows no effect until the next server.tick(). Tile-entity methods are reached by
 * reflection by name, so one loop covers every entry of ModBlocks.blocks without casting.
 */
package it.nordatra.jjmeteor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import it.nordatra.jjmeteor.blocks.ModBlocks;
import it.nordatra.jjmeteor.core.Meteora;
import it.nordatra.jjmeteor.handler.ServerMeteoraHandler;
import it.nordatra.jjmeteor.network.PacketEliminaMeteoraAlServer;
import it.nordatra.jjmeteor.network.PacketStartMeteoraAlServer;
import it.nordatra.jjmeteor.tileentity.TileEntityMeteor;
import it.nordatra.jjmeteor.util.ModConfig;

import java.lang.reflect.Method;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;

import org.junit.Test;

import standin.Game;

public class ClientMeteorTest extends GameTestBase
{
	/**
	 * Prefix joined with a file name such as blue_meteor.png to look up entries in Game.textures.
	 */
	private static final String TEXTURES = "jjmeteor:textures/blocks/";

	/**
	 * Launches from the console a meteor at (10, 64, 10) with power 0, 1 second, one diamond and
	 * the given type. Natural spawns are turned off first so no other meteor interferes. Two
	 * tick/frame pairs let the client draw it before the texture and particle checks.
	 */
	private static void fly(String type)
	{
		ModConfig.naturalSpawn.enables_natural_spawn_meteors = false;
		server.command(server, "/meteor 10 64 10 0 1 minecraft:diamond 1 " + type);
		for (int i = 0; i < 2; i++)
		{
			server.tick();
			mc.frame();
		}
	}

	/**
	 * Returns the block at the position in the server world, for identity comparison with
	 * ModBlocks and Blocks entries.
	 */
	private static Block block(int x, int y, int z)
	{
		return server.world.func_180495_p(pos(x, y, z)).func_177230_c();
	}

	/**
	 * Puts the coordinates under the keys x, y and z and sends the removal packet from the calling
	 * thread, so it is handled at once.
	 */
	private static void askRemoval(int x, int y, int z)
	{
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74780_a("x", x);
		nbt.func_74780_a("y", y);
		nbt.func_74780_a("z", z);
		JJMeteorMod.rete.sendToServer(new PacketEliminaMeteoraAlServer(nbt));
	}

	/**
	 * Invokes whichever public method with this name getMethods() yields first, so overloads are
	 * not told apart; invoke throws if args do not fit that method.
	 */
	private static Object call(Object o, String name, Object... args) throws Exception
	{
		for (Method m : o.getClass().getMethods())
			if (m.getName().equals(name))
				return m.invoke(o, args);
		throw new NoSuchMethodException(name);
	}

	/**
	 * The meteor distance the tile-entity tests follow, unboxed from the reflective call.
	 */
	private static double d(TileEntity te) throws Exception
	{
		return (Double) call(te, "getDistanza");
	}

	/** The falling meteor is drawn with its texture and particles; once the client's countdown passes -1 with no meteor on the server, its block goes. */
	@Test
	public void fallingMeteorIsDrawnAndRemovedWhenTheClientCountdownEnds() throws InterruptedException
	{
		join("P", 0, 0, 0);
		fly("0");
		assertTrue(Game.textures.contains(TEXTURES + "blue_meteor.png"));
		assertTrue(Game.particles.contains(EnumParticleTypes.CLOUD));
		ServerMeteoraHandler.meteora = null;
		// The loop stops at the first frame where the ore is gone, sleeping 2 ms per frame; the
		// assertion needs more than 20 frames and fewer than 200, so the block neither vanishes at
		// once nor stays.
		int frames = 0;
		for (; frames < 200 && block(10, 64, 10) == ModBlocks.blue_meteor_ore; frames++)
		{
			Thread.sleep(2);
			mc.frame();
		}
		assertTrue("gone after " + frames, frames > 20 && frames < 200);
		assertEquals(Blocks.field_150350_a, block(10, 64, 10));
	}

	/** A removal request is refused while a meteor is active, from a player beyond the meteor's render distance and for a block that is not a blue or red ore; it is done on the server's thread; the red meteor draws its own texture. */
	@Test
	public void removalNeedsNoActiveMeteorAndAMeteorOre() throws InterruptedException
	{
		EntityPlayerMP p = join("P", 0, 0, 0);
		fly("1");
		assertTrue(Game.textures.contains(TEXTURES + "red_meteor.png"));
		// The meteor launched by fly is still active here, so the request is refused and the ore
		// stays.
		askRemoval(10, 64, 10);
		assertEquals(ModBlocks.red_meteor_ore, block(10, 64, 10));
		ServerMeteoraHandler.meteora = null;
		// With another player standing near the block and p moved 5000 away, the request still
		// fails, so a nearby player does not make p's far request pass.
		join("Near", 10, 10, 0);
		p.func_70107_b(5000, 64, 0);
		askRemoval(10, 64, 10);
		assertEquals(ModBlocks.red_meteor_ore, block(10, 64, 10));
		p.func_70107_b(0, 64, 0);
		// Sent from another thread, the accepted request leaves the ore in place until the next
		// server.tick() removes it.
		fromNetwork(() -> askRemoval(10, 64, 10));
		assertEquals(ModBlocks.red_meteor_ore, block(10, 64, 10));
		server.tick();
		assertEquals(Blocks.field_150350_a, block(10, 64, 10));
		// A block_meteor, a blue ore and the stone at (0, 63, 0) test which blocks qualify; the
		// direct requests that follow act at once, so only the blue ore becomes air.
		server.world.func_175656_a(pos(20, 64, 20), ModBlocks.block_meteor.func_176223_P());
		server.world.func_175656_a(pos(21, 64, 20), ModBlocks.blue_meteor_ore.func_176223_P());
		askRemoval(20, 64, 20);
		askRemoval(0, 63, 0);
		askRemoval(21, 64, 20);
		askRemoval(10, 64, 10);
		assertEquals(ModBlocks.block_meteor, block(20, 64, 20));
		assertEquals(Blocks.field_150348_b, block(0, 63, 0));
		assertEquals(Blocks.field_150350_a, block(21, 64, 20));
		assertEquals(Blocks.field_150350_a, block(10, 64, 10));
	}

	/** Tile entities: start only from -1, advance only while positive, stop to -1, the client copy follows; NBT keeps the distance, a tag without it reads 0. */
	@Test
	public void tileEntityDistanceRules() throws Exception
	{
		join("P", 0, 0, 0);
		int x = 0;
		// Each block is placed 2 apart along x, and its server tile entity is driven while the
		// client copy at the same position is read.
		for (Block b : ModBlocks.blocks)
		{
			BlockPos at = pos(x += 2, 64, 0);
			server.world.func_175656_a(at, b.func_176223_P());
			TileEntity te = server.world.func_175625_s(at), client = mc.field_71441_e.func_175625_s(at);
			call(te, "avanzaMeteora", 1.0);
			assertEquals(-1, d(te), 0);
			// Starting works only from -1, so the second start with 5.0 returns false.
			assertEquals(true, call(te, "startMeteora", 1.5));
			assertEquals(false, call(te, "startMeteora", 5.0));
			// Each advance by 1.0 subtracts only while the distance is positive: 1.5 becomes 0.5,
			// then -0.5, and the third call changes nothing; the client copy reads the same
			// values.
			call(te, "avanzaMeteora", 1.0);
			assertEquals(0.5, d(client), 1e-9);
			call(te, "avanzaMeteora", 1.0);
			call(te, "avanzaMeteora", 1.0);
			assertEquals(false, call(te, "startMeteora", 5.0));
			assertEquals(-0.5, d(client), 1e-9);
			// Writing to a tag and reading it into a fresh instance keeps the distance and
			// position; the update packet gives the same distance.
			NBTTagCompound tag = te.func_189515_b(new NBTTagCompound());
			TileEntity copy = te.getClass().newInstance();
			copy.func_145839_a(tag);
			assertEquals(-0.5, d(copy), 1e-9);
			assertEquals(at, copy.func_174877_v());
			copy.onDataPacket(null, te.func_189518_D_());
			assertEquals(-0.5, d(copy), 1e-9);
			call(te, "stopMeteora");
			assertEquals(-1, d(client), 0);
			// An empty tag reads as distance 0, not the -1 that stopMeteora sets.
			copy.func_145839_a(new NBTTagCompound());
			assertEquals(0, d(copy), 0);
		}
	}

	/** An op's start packet makes the server's meteor and block_meteor on the server's thread, another player's nothing; a click before it starts is consumed; once started RenderMeteor draws it. */
	@Test
	public void startPacketPlacesTheOlderMeteorBlock() throws InterruptedException
	{
		EntityPlayerMP p = join("P", 0, 0, 0);
		NBTTagCompound nbt = new NBTTagCompound();
		String[] keys = {"x", "y", "z", "distruzione", "secondi", "n_drop"};
		// Values in key order: x 10, y 64, z 12, distruzione 2, secondi 30, n_drop 3.
		for (int i = 0; i < keys.length; i++)
			nbt.func_74768_a(keys[i], new int[] {10, 64, 12, 2, 30, 3}[i]);
		nbt.func_74778_a("name_drop", "minecraft:diamond");
		nbt.func_74778_a("messaggio", "hello");
		// Sent by p without an op level, the packet creates no meteor and no block.
		JJMeteorMod.rete.sendToServer(new PacketStartMeteoraAlServer(nbt));
		assertNull(ServerMeteoraHandler.meteora);
		assertEquals(Blocks.field_150350_a, block(10, 64, 12));
		p.opLevel = 4;
		// With op level 4 but sent from another thread, the meteor appears only after the next
		// server.tick().
		fromNetwork(() -> JJMeteorMod.rete.sendToServer(new PacketStartMeteoraAlServer(nbt)));
		assertNull(ServerMeteoraHandler.meteora);
		server.tick();
		Meteora m = ServerMeteoraHandler.meteora;
		assertEquals("10 64 12 2 3 minecraft:diamond hello", m.x + " " + m.y + " " + m.z + " " + m.distruzione + " " + m.n_drop + " " + m.name_drop + " " + m.messaggio);
		BlockPos at = pos(10, 64, 12);
		assertEquals(ModBlocks.block_meteor, block(10, 64, 12));
		// Before its tile entity is started, a click on block_meteor is consumed and nothing draws
		// meteor.png.
		assertTrue(server.click(p, at));
		mc.frame();
		assertFalse(Game.textures.contains(TEXTURES + "meteor.png"));
		((TileEntityMeteor) server.world.func_175625_s(at)).startMeteora(3);
		assertFalse(server.click(p, at));
		mc.frame();
		assertTrue(Game.textures.contains(TEXTURES + "meteor.png"));
	}
}
