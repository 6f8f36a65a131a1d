// Stand-in for Minecraft 1.12.2 / Forge (stubs/): a flat world, stone up to y=63, with the blocks set on it,
// tile entities, entities and players; sounds, explosions and particles are recorded, not simulated.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import standin.Game;

public class World implements IBlockAccess
{
	public static final int STONE_TOP = 63;

	public final boolean field_72995_K;
	public final List<EntityPlayer> field_73010_i = new ArrayList<>();
	public final List<Entity> entities = new ArrayList<>();
	public final Map<BlockPos, IBlockState> blocks = new HashMap<>();
	public final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();
	protected long worldTime;

	public World(boolean isRemote)
	{
		this.field_72995_K = isRemote;
	}

	public long func_72820_D()
	{
		return worldTime;
	}

	public void func_72877_b(long time) // setWorldTime
	{
		worldTime = time;
	}

	public IBlockState func_180495_p(BlockPos pos)
	{
		IBlockState state = blocks.get(pos);
		if (state != null)
			return state;
		return (pos.func_177956_o() >= 0 && pos.func_177956_o() <= STONE_TOP ? Blocks.field_150348_b : Blocks.field_150350_a).func_176223_P();
	}

	// Drops the old tile entity and makes the new block's own.
	public boolean func_175656_a(BlockPos pos, IBlockState state)
	{
		blocks.put(pos, state);
		// Always drops it, even when only the state of the same block changes, where Forge keeps
		// the tile entity unless shouldRefresh says otherwise; a new one is made only for
		// ITileEntityProvider blocks, where Forge asks hasTileEntity and createTileEntity.
		tileEntities.remove(pos);
		if (state.func_177230_c() instanceof ITileEntityProvider)
		{
			TileEntity te = ((ITileEntityProvider) state.func_177230_c()).func_149915_a(this, state.func_177230_c().func_176201_c(state));
			if (te != null)
			{
				te.func_145834_a(this);
				te.func_174878_a(pos);
				tileEntities.put(pos, te);
			}
		}
		return true;
	}

	// Loaded: inside the build height, in a chunk within the view distance (10 chunks) of a player of this world.
	public boolean func_175667_e(BlockPos pos)
	{
		for (EntityPlayer p : field_73010_i)
			if (pos.func_177956_o() >= 0 && pos.func_177956_o() < 256 && Math.abs(((int) Math.floor(p.field_70165_t) >> 4) - (pos.func_177958_n() >> 4)) <= 10 && Math.abs(((int) Math.floor(p.field_70161_v) >> 4) - (pos.func_177952_p() >> 4)) <= 10)
				return true;
		return false;
	}

	public TileEntity func_175625_s(BlockPos pos)
	{
		return tileEntities.get(pos);
	}

	// The first free position above the highest solid block of the column.
	public BlockPos func_175672_r(BlockPos pos)
	{
		int top = 255;
		for (BlockPos p : blocks.keySet())
			if (p.func_177958_n() == pos.func_177958_n() && p.func_177952_p() == pos.func_177952_p())
				top = Math.max(top, p.func_177956_o());
		for (int y = top; y >= 0; y--)
		{
			BlockPos p = new BlockPos(pos.func_177958_n(), y, pos.func_177952_p());
			if (func_180495_p(p).func_177230_c() != Blocks.field_150350_a)
				return p.add(0, 1, 0);
		}
		return new BlockPos(pos.func_177958_n(), 0, pos.func_177952_p());
	}

	public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags)
	{
	}

	public void func_184148_a(EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch)
	{
		Game.sound(sound, x, y, z);
	}

	public void func_72885_a(Entity entity, double x, double y, double z, float strength, boolean flaming, boolean damagesTerrain)
	{
		Game.record(Game.explosions, String.format("explosion at %.1f,%.1f,%.1f strength %.1f%s", x, y, z, strength, flaming ? " with flames" : ""));
	}

	/**
	 * Always succeeds; Forge posts EntityJoinWorldEvent, which can cancel the spawn.
	 */
	public boolean func_72838_d(Entity entity)
	{
		entities.add(entity);
		Game.record(null, "spawned " + entity);
		return true;
	}

	public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double dx, double dy, double dz, int... params)
	{
		Game.particles.add(type);
	}
}
