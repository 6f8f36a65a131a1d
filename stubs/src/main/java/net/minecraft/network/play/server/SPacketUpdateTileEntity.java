// Stand-in for Minecraft 1.12.2 / Forge (stubs/): a tile entity's data sent to the client.
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

public class SPacketUpdateTileEntity
{
	private final BlockPos pos;
	private final int meta;
	private final NBTTagCompound nbt;

	public SPacketUpdateTileEntity(BlockPos pos, int meta, NBTTagCompound nbt)
	{
		this.pos = pos;
		this.meta = meta;
		this.nbt = nbt;
	}

	public BlockPos func_179823_a() // getPos
	{
		return pos;
	}

	public int func_148853_f() // getTileEntityType
	{
		return meta;
	}

	public NBTTagCompound func_148857_g()
	{
		return nbt;
	}
}
