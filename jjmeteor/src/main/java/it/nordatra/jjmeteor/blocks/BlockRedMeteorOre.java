/*
 * Declares the red counterpart of the ore block: a stone-material block whose one boolean state,
 * INDESTRUCTIBLE, is kept in metadata and starts out false. Every placed block gets a red-type
 * tile entity. Breaking it yields red meteor powder on a coin toss. On the client it emits
 * occasional smoke and rarer lava particles. The true state is applied from outside, and it
 * changes the value returned below from 24 to -1.
 */
package it.nordatra.jjmeteor.blocks;

import it.nordatra.jjmeteor.JJMeteorMod;
import it.nordatra.jjmeteor.items.ModItems;
import it.nordatra.jjmeteor.tileentity.TileEntityRedMeteor;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockRedMeteorOre extends Block implements ITileEntityProvider{
	
	/**
	 * This is the sole entry in the state container, so the block has exactly two states.
	 */
	public static final PropertyBool INDESTRUCTIBLE = PropertyBool.func_177716_a("indestructible");

	public BlockRedMeteorOre(String unlocalizedName, String registryName) {
		super(Material.field_151576_e);
		func_149663_c(unlocalizedName);
		setRegistryName(registryName);
		func_149711_c(1F);
		func_149752_b(1F);
		func_149647_a(JJMeteorMod.tab);
		// The default state carries false, so only code that sets the flag on purpose produces the
		// flagged variant.
		func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(INDESTRUCTIBLE, false));
	}
	
	@Override
	public float func_176195_g(IBlockState blockState, World worldIn, BlockPos pos) {
		// Decided by the passed state alone, with no world lookup.
		if(blockState.func_177229_b(INDESTRUCTIBLE))
			return -1;
		else
			return 24;
	}
	
	@Override
	public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune){
		// Uses a throwaway Random per call and ignores fortune. The result is an empty list or a
		// list with one red powder, each with even odds.
		List<ItemStack> list = new ArrayList<ItemStack>();
		
		ItemStack stack_meteor_powder = new ItemStack(ModItems.red_meteor_powder, 1);
		
		if(new Random().nextInt(2) == 0) {
			list.add(stack_meteor_powder);
		}
		
		return list;
	}
	
	@Override
	public boolean func_149662_c(IBlockState bs) { return false; }
	
	@Override
	public boolean func_149686_d(IBlockState bs) { return false; }
	
	@Override
	public TileEntity func_149915_a(World worldIn, int meta) {
		// Meta is ignored, and each call returns a fresh tile entity.
		return new TileEntityRedMeteor();
	}
	
	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, new IProperty[] {INDESTRUCTIBLE});
	}
	
	@Override
	public int func_176201_c(IBlockState state) {
		// Stores false as 0 and true as 1. The reader below turns 0 into false and every other
		// meta into true, so saved states reload unchanged.
		if(state.func_177229_b(INDESTRUCTIBLE))
			return 1;
		else
			return 0;
	}
	
	@Override
	public IBlockState func_176203_a(int meta) {
		if(meta == 0)
			return func_176223_P().func_177226_a(INDESTRUCTIBLE, false);
		else
			return func_176223_P().func_177226_a(INDESTRUCTIBLE, true);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
    public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand) {

		// Runs a single iteration.
		for (int i = 0; i < 1; ++i) {

			 // Random start point within the block, e.g. y in [64,65) for a block at height 64.
			 double x = pos.func_177958_n() + rand.nextFloat();
             double y = pos.func_177956_o() + rand.nextFloat();
             double z = pos.func_177952_p() + rand.nextFloat();
             // side is -1 or +1.
             int side = rand.nextInt(2) * 2 - 1;
             // With no matching block on either checked side, the particle sits on the x axis at
             // 0.25 or 0.75 into the block. Next to a matching block it moves to the z axis, which
             // keeps it off the shared face.
             if (worldIn.func_180495_p(pos.func_177976_e()).func_177230_c() != this && worldIn.func_180495_p(pos.func_177974_f()).func_177230_c() != this)
             {   x = pos.func_177958_n() + 0.5D + 0.25D * side;
             }
             else
             {   z = pos.func_177952_p() + 0.5D + 0.25D * side;
             }

             // Spawns on one call in five, lava on one in eight of those, giving 1/40 lava and
             // 7/40 large smoke per call. Spawning goes through the client's world object, not the
             // worldIn argument.
             if(rand.nextInt(5) == 0) {
            	 if(rand.nextInt(8) == 0) Minecraft.func_71410_x().field_71441_e.func_175688_a(EnumParticleTypes.LAVA, x, y, z, 0.0D, 0.0D, 0.0D);
            	 else Minecraft.func_71410_x().field_71441_e.func_175688_a(EnumParticleTypes.SMOKE_LARGE, x, y, z, 0.0D, 0.0D, 0.0D);
             }
		}
	}
}
