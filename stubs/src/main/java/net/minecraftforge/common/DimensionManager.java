// Stand-in for Minecraft 1.12.2 / Forge (stubs/): the worlds by dimension; the stand-in has the overworld (0) only.
package net.minecraftforge.common;

import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class DimensionManager
{
	public static WorldServer getWorld(int id)
	{
		return id == 0 && FMLCommonHandler.instance().getMinecraftServerInstance() != null ? FMLCommonHandler.instance().getMinecraftServerInstance().world : null;
	}
}
