// Stand-in for Minecraft 1.12.2 / Forge (stubs/): something with a position in a world.
package net.minecraft.entity;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class Entity implements ICommandSender
{
	public World field_70170_p;
	public double field_70165_t; // posX
	public double field_70163_u; // posY
	public double field_70161_v; // posZ

	public Entity(World world)
	{
		this.field_70170_p = world;
	}

	public void func_70107_b(double x, double y, double z) // setPosition
	{
		// Only the coordinates change; Minecraft's setPosition also moves the bounding box.
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
	}

	// Squared distance to the block's corner.
	public double func_174818_b(BlockPos pos)
	{
		double dx = pos.func_177958_n() - field_70165_t, dy = pos.func_177956_o() - field_70163_u, dz = pos.func_177952_p() - field_70161_v;
		return dx * dx + dy * dy + dz * dz;
	}

	public String func_70005_c_()
	{
		return getClass().getSimpleName();
	}

	public void func_145747_a(ITextComponent message)
	{
	}

	public boolean func_70003_b(int permLevel, String commandName)
	{
		return false;
	}

	public World func_130014_f_()
	{
		return field_70170_p;
	}

	public BlockPos func_180425_c()
	{
		return new BlockPos(field_70165_t, field_70163_u, field_70161_v);
	}

	public Entity func_174793_f()
	{
		return this;
	}
}
