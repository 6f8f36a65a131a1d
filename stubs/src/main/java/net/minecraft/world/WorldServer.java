// Stand-in for Minecraft 1.12.2 / Forge (stubs/): the server's overworld; each change is copied to the client's world.
package net.minecraft.world;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IThreadListener;
import net.minecraft.util.math.BlockPos;
import standin.Game;

public class WorldServer extends World implements IThreadListener
{
	public WorldServer()
	{
		super(false);
	}

	// The server's thread runs the world's tasks.
	public void func_152344_a(Runnable task)
	{
		Game.server.func_152344_a(task);
	}

	private static World client()
	{
		return Minecraft.func_71410_x().field_71441_e;
	}

	@Override
	public boolean func_175656_a(BlockPos pos, IBlockState state)
	{
		super.func_175656_a(pos, state);
		Game.placed.add(state.toString());
		if (client() != null)
			client().func_175656_a(pos, state);
		return true;
	}

	// Resends the tile entity: its update packet reaches the client's tile entity at the same place.
	@Override
	public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags)
	{
		TileEntity te = func_175625_s(pos);
		TileEntity clientTe = client() == null ? null : client().func_175625_s(pos);
		SPacketUpdateTileEntity packet = te == null ? null : te.func_189518_D_();
		if (clientTe != null && packet != null)
			clientTe.onDataPacket(null, packet);
	}
}
