package it.nordatra.jjmeteor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import it.nordatra.jjmeteor.handler.ServerMeteoraHandler;
import it.nordatra.jjmeteor.items.ModItems;
import it.nordatra.jjmeteor.util.ModConfig;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.junit.Test;

import standin.Game;

public class CommandTelescopeTest extends GameTestBase
{
	private static final String OK = "Meteor launched successfully";

	private static String state(int x, int y, int z)
	{
		return String.valueOf(server.world.func_180495_p(pos(x, y, z)));
	}

	private static String ore(int tipo)
	{
		return "jjmeteor:" + (tipo == 0 ? "blue" : "red") + "_meteor_ore[indestructible=true]";
	}

	private static String last(List<String> chat)
	{
		return TextFormatting.func_110646_a(chat.get(chat.size() - 1));
	}

	private static ItemStack held(EntityPlayerMP p)
	{
		return p.func_184586_b(EnumHand.MAIN_HAND);
	}

	/** "/meteor x y z power seconds item count type" places a falling ore that lands after `seconds` with its power and reward. */
	@Test
	public void meteorCommandLaunchesMeteor()
	{
		ModConfig.impact_mode = ModConfig.IMPACT_MODE.DROP_ITEM;
		EntityPlayerMP p = join("Op", 0, 0, 4);
		server.command(p, "/meteor 20 64 30 3 5 minecraft:stick 2 0");
		assertEquals(OK, last(p.chat));
		assertEquals(ore(0), state(20, 64, 30));
		server.tick();
		assertEquals("a meteor crashes to the ground in 5 seconds, at x=20 y=64 z=30", last(p.chat));
		int n = 0;
		for (; ServerMeteoraHandler.meteora != null && n < 200; n++)
			server.tick();
		assertTrue("ticks " + n, n >= 100 && n <= 105);
		assertEquals(1, Game.explosions.size());
		assertEquals(2, server.world.entities.size());
		for (Entity e : server.world.entities)
			assertTrue(((EntityItem) e).func_92059_d().func_77973_b() == Items.field_151055_y);
	}

	/** The short form uses the sender's position with approximate coordinates; type 0 blue, 1 red, random when omitted; a new meteor replaces the running one. */
	@Test
	public void meteorCommandFormsTypesAndReplacement()
	{
		ModConfig.general.show_approximate_coord = true;
		EntityPlayerMP p = join("Op", 5, 7, 4);
		server.command(p, "/meteor 30 64 40 0 5 minecraft:diamond 1 0");
		server.command(p, "/meteor 0 9 minecraft:diamond 1 1");
		assertEquals(OK, last(p.chat));
		assertEquals("minecraft:air", state(30, 64, 40));
		assertEquals(ore(1), state(5, 64, 7));
		server.tick();
		Matcher g = Pattern.compile("ground in 9 seconds, near x=(\\d+) y=(\\d+) z=(\\d+)$").matcher(last(p.chat));
		assertTrue(last(p.chat), g.find());
		int[] real = {5, 64, 7};
		for (int i = 0; i < 3; i++)
			assertTrue(g.group(0), Integer.parseInt(g.group(i + 1)) - real[i] >= 0 && Integer.parseInt(g.group(i + 1)) - real[i] < 50);
		Set<String> seen = new HashSet<>();
		for (int i = 0; i < 40; i++)
		{
			server.command(p, "/meteor 0 9 minecraft:diamond 1 " + i % 2);
			assertEquals(ore(i % 2), state(5, 64, 7));
			server.command(p, "/meteor 30 64 40 0 9 minecraft:diamond 1 " + i % 2);
			assertEquals(ore(i % 2), state(30, 64, 40));
			server.command(p, "/meteor 0 9 minecraft:diamond 1");
			seen.add(state(5, 64, 7));
			server.command(p, "/meteor 30 64 40 0 9 minecraft:diamond 1");
			seen.add(state(30, 64, 40));
		}
		assertEquals(new HashSet<>(Arrays.asList(ore(0), ore(1))), seen);
	}

	/** Wrong arguments or an unknown item answer chat.meteor_error; a player below level 4 is refused, the console allowed; a type other than 0/1 is wrong and keeps the running meteor. */
	@Test
	public void meteorCommandRejectsBadArgumentsAndLowPermission()
	{
		EntityPlayerMP p = join("Op", 0, 0, 4);
		for (String c : new String[] {"/meteor", "/meteor 1 1 minecraft:diamond", "/meteor 1 2 3 4 5 minecraft:diamond", "/meteor x 64 0 0 5 minecraft:diamond 1", "/meteor 0 5 minecraft:diamond two", "/meteor 0 64 0 0 5 no:such 1 0", "/meteor 0 5 no:such 1"})
		{
			server.command(p, c);
			assertEquals(c, "Invalid /meteor command: check the arguments and that the item exists", last(p.chat));
		}
		assertNull(ServerMeteoraHandler.meteora);
		EntityPlayerMP low = join("Low", 9, 9, 3);
		server.command(low, "/meteor 0 5 minecraft:diamond 1 1");
		assertEquals("You do not have permission to use this command", last(low.chat));
		assertEquals("minecraft:air", state(9, 64, 9));
		server.command(server, "/meteor 40 64 40 0 5 minecraft:diamond 1 1");
		assertEquals(Arrays.asList(OK), server.console);
		assertEquals(ore(1), state(40, 64, 40));
		server.command(p, "/meteor 0 5 minecraft:diamond 1 2");
		assertEquals("Invalid /meteor command: check the arguments and that the item exists", last(p.chat));
		assertEquals(ore(1), state(40, 64, 40));
	}

	/** With no meteor falling the telescope shows the time to the next impact (schedule + fall duration); each use wears it by 1. */
	@Test
	public void telescopeShowsTimeToNextImpact()
	{
		ModConfig.naturalSpawn.duration_of_meteor_crash = 60;
		EntityPlayerMP p = join("A", 0, 0, 0);
		ServerMeteoraHandler.time_prossima_partenza = System.currentTimeMillis() + 694500;
		p.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModItems.telescope));
		server.use(p);
		assertEquals("Next meteor impact in 12:34 minutes", last(p.chat));
		assertEquals(1, held(p).func_77952_i());
	}

	/** While a meteor falls the telescope shows distance / 4 seconds as zero-padded mm:ss, for red and blue; it breaks on the 11th use. */
	@Test
	public void telescopeCountsFlightAndBreaksPastTen()
	{
		EntityPlayerMP p = join("A", 0, 0, 4);
		p.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModItems.telescope));
		server.command(p, "/meteor 9 64 9 0 65 minecraft:diamond 1 1");
		server.tick();
		server.use(p);
		assertEquals("Next meteor impact in 01:05 minutes", last(p.chat));
		server.command(p, "/meteor 9 64 9 0 600 minecraft:diamond 1 0");
		ticks(6);
		for (int i = 2; i <= 10; i++)
			server.use(p);
		assertEquals("Next meteor impact in 09:59 minutes", last(p.chat));
		assertEquals(10, held(p).func_77952_i());
		server.use(p);
		assertTrue(held(p).func_190926_b());
	}

	/** Clock top left and sticks in the centre and bottom right, of any variant, craft one telescope; another grid crafts nothing. */
	@Test
	public void telescopeRecipe()
	{
		ItemStack clock = new ItemStack(Items.field_151113_aN, 1, 3), stick = new ItemStack(Items.field_151055_y, 1, 7);
		ItemStack out = GameRegistry.craft(clock, null, null, null, stick, null, null, null, new ItemStack(Items.field_151055_y));
		assertTrue(out.func_77973_b() == ModItems.telescope && out.func_190916_E() == 1);
		assertTrue(GameRegistry.craft(stick, null, null, null, clock, null, null, null, stick).func_190926_b());
		assertTrue(GameRegistry.craft(clock, null, null, null, stick, null, null, null, null).func_190926_b());
	}
}
