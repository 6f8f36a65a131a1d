/*
 * On the client, binds each of the three meteor tile entity classes to its own special renderer,
 * overriding the shared proxy method whose version is empty.
 */
package it.nordatra.jjmeteor.proxy;

import it.nordatra.jjmeteor.tileentity.RenderBlueMeteor;
import it.nordatra.jjmeteor.tileentity.RenderMeteor;
import it.nordatra.jjmeteor.tileentity.RenderRedMeteor;
import it.nordatra.jjmeteor.tileentity.TileEntityBlueMeteor;
import it.nordatra.jjmeteor.tileentity.TileEntityMeteor;
import it.nordatra.jjmeteor.tileentity.TileEntityRedMeteor;

import net.minecraftforge.fml.client.registry.ClientRegistry;

public class ClientProxy extends CommonProxy
{
	@Override
	public void registerRenders()
	{
		// Each call pairs one tile entity class with a new renderer instance.
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityBlueMeteor.class, new RenderBlueMeteor());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityRedMeteor.class, new RenderRedMeteor());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityMeteor.class, new RenderMeteor());
	}
}
