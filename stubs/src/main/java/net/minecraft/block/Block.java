// Stand-in for Minecraft 1.12.2 / Forge (stubs/): a kind of block, with hardness, states, drops and clicks.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block>
{
	protected final Material material;
	protected final BlockStateContainer field_176227_L;
	private IBlockState defaultState;
	protected float hardness;
	protected float resistance;
	private String unlocalizedName;
	private CreativeTabs tab;

	public Block(Material material)
	{
		this.material = material;
		this.field_176227_L = func_180661_e();
		this.defaultState = field_176227_L.func_177621_b();
	}

	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this);
	}

	public Block func_149663_c(String name)
	{
		unlocalizedName = name;
		return this;
	}

	public Block func_149711_c(float hardness)
	{
		this.hardness = hardness;
		return this;
	}

	public Block func_149752_b(float resistance)
	{
		this.resistance = resistance * 3;
		return this;
	}

	public Block func_149647_a(CreativeTabs tab)
	{
		this.tab = tab;
		return this;
	}

	protected final void func_180632_j(IBlockState state)
	{
		defaultState = state;
	}

	public final IBlockState func_176223_P()
	{
		return defaultState;
	}

	public float func_176195_g(IBlockState state, World world, BlockPos pos)
	{
		return hardness;
	}

	/**
	 * Always 0 in this stub. Minecraft's Block throws IllegalArgumentException for a block with
	 * state properties unless a subclass overrides this.
	 */
	public int func_176201_c(IBlockState state)
	{
		return 0;
	}

	public IBlockState func_176203_a(int meta)
	{
		return func_176223_P();
	}

	public boolean func_149662_c(IBlockState state)
	{
		return true;
	}

	public boolean func_149686_d(IBlockState state)
	{
		return true;
	}

	public void func_180655_c(IBlockState state, World world, BlockPos pos, Random rand)
	{
	}

	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		return false;
	}

	public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		List<ItemStack> drops = new ArrayList<>();
		Item item = Item.func_150898_a(this);
		if (item != null)
			drops.add(new ItemStack(item, 1, func_176201_c(state)));
		return drops;
	}

	public static Block func_149684_b(String name)
	{
		return ForgeRegistries.BLOCKS.getValue(new ResourceLocation(name));
	}

	@Override
	public String toString()
	{
		return "Block{" + getRegistryName() + "}";
	}
}
