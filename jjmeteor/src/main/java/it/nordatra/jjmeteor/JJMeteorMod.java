/*
 * Boots the meteor mod and holds its shared static state: the sided proxy, the creative tab, the
 * network channel and the two sounds that the event handler plays. Forge calls preInit, then init,
 * then serverStarting. preInit builds the items and blocks, registers the packets and tile
 * entities, and sets up rendering through the proxy.
 */
package it.nordatra.jjmeteor;

import it.nordatra.jjmeteor.blocks.ModBlocks;
import it.nordatra.jjmeteor.commands.CommandMeteor;
import it.nordatra.jjmeteor.handler.RecipeHandler;
import it.nordatra.jjmeteor.items.ModItems;
import it.nordatra.jjmeteor.network.PacketEliminaMeteoraAlServer;
import it.nordatra.jjmeteor.network.PacketSettingAlClient;
import it.nordatra.jjmeteor.network.PacketStartMeteoraAlServer;
import it.nordatra.jjmeteor.network.PacketStopSoundAlClient;
import it.nordatra.jjmeteor.proxy.CommonProxy;
import it.nordatra.jjmeteor.tileentity.TileEntityBlueMeteor;
import it.nordatra.jjmeteor.tileentity.TileEntityMeteor;
import it.nordatra.jjmeteor.tileentity.TileEntityRedMeteor;
import it.nordatra.jjmeteor.util.Reference;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

@Mod(modid = Reference.MODID, name = Reference.NAME, version = Reference.VERSION, acceptedMinecraftVersions = Reference.ACCEPTED_VERSIONS)
public class JJMeteorMod
{
	@SidedProxy(clientSide = Reference.CLIENT_PROXY_CLASS, serverSide = Reference.SERVER_PROXY_CLASS)
	public static CommonProxy proxy;

	/**
	 * Built when the class loads, because the items and blocks read it in their constructors.
	 */
	public static final CreativeTabs tab = new CreativeTabs(Reference.MODID)
	{
		@Override
		public ItemStack func_78016_d()
		{
			// The icon is read only when the tab is drawn, so ModItems.telescope must already be
			// set by ModItems.init.
			return new ItemStack(ModItems.telescope);
		}
	};

	public static final SimpleNetworkWrapper rete = NetworkRegistry.INSTANCE.newSimpleChannel(Reference.MODID);

	// Filled by EventsHandler.registrySoundEvent.
	public static SoundEvent volo_meteora;
	public static SoundEvent schianto_meteora;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{
		// ModBlocks.blocks stays null until ModBlocks.init runs, and
		// EventsHandler.registryBlockEvent and registryItemEvent loop over it, so these calls must
		// come before the registry events.
		ModItems.init();
		ModBlocks.init();

		// Each discriminator, 0 to 3, must be unique on this channel. The Side is where the
		// handler runs: settings and sound stop go to clients, while meteor removal and start go
		// to the server.
		rete.registerMessage(PacketSettingAlClient.Handler.class, PacketSettingAlClient.class, 0, Side.CLIENT);
		rete.registerMessage(PacketStopSoundAlClient.Handler.class, PacketStopSoundAlClient.class, 1, Side.CLIENT);
		rete.registerMessage(PacketEliminaMeteoraAlServer.Handler.class, PacketEliminaMeteoraAlServer.class, 2, Side.SERVER);
		rete.registerMessage(PacketStartMeteoraAlServer.Handler.class, PacketStartMeteoraAlServer.class, 3, Side.SERVER);

		// The BlockPos lookups in EventsHandler's tick handler find these tile entity classes only
		// because they are registered here.
		GameRegistry.registerTileEntity(TileEntityBlueMeteor.class, Reference.MODID + ":blue_meteor");
		GameRegistry.registerTileEntity(TileEntityRedMeteor.class, Reference.MODID + ":red_meteor");
		GameRegistry.registerTileEntity(TileEntityMeteor.class, Reference.MODID + ":meteor");

		proxy.registerRenders();
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event)
	{
		RecipeHandler.registerCraftingRecipe();
	}

	@Mod.EventHandler
	public void serverStarting(FMLServerStartingEvent event)
	{
		// The command exists only on a running server, so it is added here rather than in preInit.
		event.registerServerCommand(new CommandMeteor());
	}
}
