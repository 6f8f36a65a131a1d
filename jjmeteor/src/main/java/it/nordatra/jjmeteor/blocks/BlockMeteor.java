/*
 * Defines a block that carries a TileEntityMeteor, which func_149915_a supplies. On the server, a
 * main-hand click is swallowed while that tile entity's getDistanza() still returns -1; any other
 * click is left to Block's default handling. The constructor sets the material, names, two 1.0
 * values and JJMeteorMod's tab, and the other overrides return fixed values.
 */
package it.nordatra.jjmeteor.blocks;

import it.nordatra.jjmeteor.JJMeteorMod;
import it.nordatra.jjmeteor.tileentity.TileEntityMeteor;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockMeteor extends Block implements ITileEntityProvider
{
	public BlockMeteor(String unlocalizedName, String registryName)
	{
		super(Material.field_151575_d);
		this.func_149663_c(unlocalizedName);	
		setRegistryName(registryName);
		this.func_149711_c(1.0f);
		this.func_149752_b(1.0f);
		this.func_149647_a(JJMeteorMod.tab);
	}

	@Override

	public float func_176195_g(IBlockState blockState, World worldIn, BlockPos pos)
	{
		// Returns a constant -1.0 for every state, world and position.
		return -1.0f;
	}

	
	@Override
	 public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state,
	 EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	 {
		// Client-side calls and off-hand clicks skip the check and go straight to the superclass;
		// the hand is matched by its enum name string.
		if(!worldIn.field_72995_K && hand.name().equals("MAIN_HAND")) {
			TileEntity tile_entity = worldIn.func_175625_s(pos);

			if (tile_entity instanceof TileEntityMeteor) {

				
				TileEntityMeteor te = (TileEntityMeteor) tile_entity;
				// Only the exact value -1 consumes the click. Any other distance, or a missing or
				// different tile entity, falls through to the superclass result.
				if(te.getDistanza() == -1) {
					//meteora non ancora partita: il click viene consumato
					return true;
				}
				
			}
		}
		return  super.func_180639_a(worldIn, pos, state, player, hand, facing, hitX, hitY, hitZ);		
	}

	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}

	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}

	@Override
	public TileEntity func_149915_a(World worldIn, int meta) {
		// Each call returns a fresh instance, and meta is ignored.
		return new TileEntityMeteor();
	}


}
