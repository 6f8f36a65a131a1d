// Stand-in for Minecraft 1.12.2 / Forge (stubs/): a block position in the world.
package net.minecraft.util.math;

/**
 * Here add always makes a new BlockPos; Minecraft's returns itself for a zero offset.
 */
public class BlockPos extends Vec3i
{
	public BlockPos(int x, int y, int z)
	{
		super(x, y, z);
	}

	public BlockPos(double x, double y, double z)
	{
		super((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public BlockPos(Vec3d v)
	{
		this(v.field_72450_a, v.field_72448_b, v.field_72449_c);
	}

	public BlockPos func_177974_f()
	{
		return add(1, 0, 0);
	}

	public BlockPos func_177976_e()
	{
		return add(-1, 0, 0);
	}

	public BlockPos add(int dx, int dy, int dz)
	{
		return new BlockPos(func_177958_n() + dx, func_177956_o() + dy, func_177952_p() + dz);
	}
}
