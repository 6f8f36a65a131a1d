/*
 * Checks after the single boot that the mod registered everything under the jjmeteor id and that
 * its static fields hold the registered instances. That covers its blocks with their item forms,
 * its items and sound events, the network channel and three tile-entity classes with their
 * renderers. It also covers one recipe and the meteor command, with ClientProxy as the proxy.
 */
package it.nordatra.jjmeteor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import it.nordatra.jjmeteor.blocks.ModBlocks;
import it.nordatra.jjmeteor.commands.CommandMeteor;
import it.nordatra.jjmeteor.proxy.ClientProxy;
import it.nordatra.jjmeteor.tileentity.RenderBlueMeteor;
import it.nordatra.jjmeteor.tileentity.RenderMeteor;
import it.nordatra.jjmeteor.tileentity.RenderRedMeteor;
import it.nordatra.jjmeteor.tileentity.TileEntityBlueMeteor;
import it.nordatra.jjmeteor.tileentity.TileEntityMeteor;
import it.nordatra.jjmeteor.tileentity.TileEntityRedMeteor;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.junit.Test;

public class LoadTest extends GameTestBase
{
	@Test
	public void loadingRegistersEverythingUnderTheModId()
	{
		assertTrue(JJMeteorMod.proxy instanceof ClientProxy);
		for (String name : new String[] {"blue_meteor_ore", "red_meteor_ore", "block_meteor"})
		{
			Block block = Block.func_149684_b("jjmeteor:" + name);
			assertNotNull(name, block);
			// Each block's item form wraps that same block instance.
			assertTrue(name, ((ItemBlock) Item.func_111206_d("jjmeteor:" + name)).func_179223_d() == block);
		}
		assertTrue(ModBlocks.block_meteor == Block.func_149684_b("jjmeteor:block_meteor"));
		for (String name : new String[] {"telescope", "blue_meteor_powder", "red_meteor_powder"})
			assertNotNull(name, Item.func_111206_d("jjmeteor:" + name));
		// Sound fields are compared by identity with the registry entries, so they must be the
		// registered objects.
		assertTrue(JJMeteorMod.volo_meteora == ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jjmeteor:volo_meteora")));
		assertTrue(JJMeteorMod.schianto_meteora == ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jjmeteor:schianto_meteora")));
		// The channel registered under jjmeteor is the same object as JJMeteorMod.rete.
		assertTrue(NetworkRegistry.INSTANCE.channels.get("jjmeteor") == JJMeteorMod.rete);
		assertEquals(4, JJMeteorMod.rete.size());
		assertTrue(GameRegistry.tileEntities.containsValue(TileEntityBlueMeteor.class) && GameRegistry.tileEntities.containsValue(TileEntityRedMeteor.class) && GameRegistry.tileEntities.containsValue(TileEntityMeteor.class));
		assertTrue(ClientRegistry.renderers.get(TileEntityBlueMeteor.class) instanceof RenderBlueMeteor);
		assertTrue(ClientRegistry.renderers.get(TileEntityRedMeteor.class) instanceof RenderRedMeteor);
		assertTrue(ClientRegistry.renderers.get(TileEntityMeteor.class) instanceof RenderMeteor);
		// Exactly one recipe is registered; CommandTelescopeTest crafts the telescope with it.
		assertEquals(1, GameRegistry.recipes.size());
		assertTrue(server.commands.get("meteor") instanceof CommandMeteor);
	}
}
