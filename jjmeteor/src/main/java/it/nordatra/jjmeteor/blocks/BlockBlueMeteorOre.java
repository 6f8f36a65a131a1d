/*
 * Defines a stone-material ore block with a single boolean state, INDESTRUCTIBLE, which is stored
 * in metadata and defaults to false. Each placed block gets a blue-type tile entity. Breaking it
 * drops blue meteor powder half the time. A client-only method throws out smoke and, now and then,
 * lava particles. The flagged variant is set only from outside this class, and the hardness-style
 * method below returns -1 for it instead of 24.
 */
package it.nordatra.jjmeteor.blocks;

import it.nordatra.jjmeteor.JJMeteorMod;
import it.nordatra.jjmeteor.items.ModItems;
import it.nordatra.jjmeteor.tileentity.TileEntityBlueMeteor;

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

public class BlockBlueMeteorOre extends Block implements ITileEntityProvider{
	
	/**
	 * This is the only property in the state container, so just two states exist.
	 */
	public static final PropertyBool INDESTRUCTIBLE = PropertyBool.func_177716_a("indestructible");

	public BlockBlueMeteorOre(String unlocalizedName, String registryName) {
		super(Material.field_151576_e);
		func_149663_c(unlocalizedName);
		setRegistryName(registryName);
		func_149711_c(1F);
		func_149752_b(1F);
		func_149647_a(JJMeteorMod.tab);
		// Starts from the container's base state with the flag cleared, so a block placed without
		// metadata is the unflagged variant.
		func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(INDESTRUCTIBLE, false));
	}
	
	public float func_176195_g(IBlockState blockState, World worldIn, BlockPos pos) {
		// The answer depends only on the state passed in; position and world are not read.
		if(blockState.func_177229_b(INDESTRUCTIBLE))
			return -1;
		else
			return 24;
	}
	
	public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune){
		// A new Random is made on every call, so fortune and the world's random source have no
		// effect. The list comes back empty half the time and with one powder the other half.
		List<ItemStack> list = new ArrayList<ItemStack>();
		
		ItemStack stack_meteor_powder = new ItemStack(ModItems.blue_meteor_powder, 1);
		
		if(new Random().nextInt(2) == 0) {
			list.add(stack_meteor_powder);
		}
		
		return list;
	}
	
	/**
	 * Both overrides report false for every state.
	 */
	public boolean func_149662_c(IBlockState bs) { return false; }
	public boolean func_149686_d(IBlockState bs) { return false; }
	
	@Override
	public TileEntity func_149915_a(World worldIn, int meta) {
		// A new tile entity is made on each call, and meta is not consulted.
		return new TileEntityBlueMeteor();
	}
	
	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, new IProperty[] {INDESTRUCTIBLE});
	}
	
	@Override
	public int func_176201_c(IBlockState state) {
		// Pairs with the method below: false is stored as 0 and true as 1. On reading, 0 gives
		// false and any other meta, say 1 or 7, gives true, so every stored state round-trips
		// exactly.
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
	
	@SideOnly(Side.CLIENT)
    public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand) {

		// The loop body runs once per call.
		for (int i = 0; i < 1; ++i) {

			 // Starts from a random point inside the block cube; for pos (10,64,-3) x lies in
			 // [10,11).
			 double x = pos.func_177958_n() + rand.nextFloat();
             double y = pos.func_177956_o() + rand.nextFloat();
             double z = pos.func_177952_p() + rand.nextFloat();
             // side is either -1 or +1 and picks the side of the block the particle appears on.
             int side = rand.nextInt(2) * 2 - 1;
             // If neither checked neighbour is this block, x is pinned a quarter block off centre:
             // side -1 gives pos.x+0.25 and +1 gives pos.x+0.75. Otherwise z is pinned and x stays
             // random.
             if (worldIn.func_180495_p(pos.func_177976_e()).func_177230_c() != this && worldIn.func_180495_p(pos.func_177974_f()).func_177230_c() != this)
             {   x = pos.func_177958_n() + 0.5D + 0.25D * side;
             }
             else
             {   z = pos.func_177952_p() + 0.5D + 0.25D * side;
             }

             // One call in five emits a particle, and one in eight of those is lava. That makes
             // about 1/40 lava and 7/40 large smoke per call, all with zero velocity, sent to the
             // client's world rather than to worldIn.
             if(rand.nextInt(5) == 0) {
            	 if(rand.nextInt(8) == 0) Minecraft.func_71410_x().field_71441_e.func_175688_a(EnumParticleTypes.LAVA, x, y, z, 0.0D, 0.0D, 0.0D);
            	 else Minecraft.func_71410_x().field_71441_e.func_175688_a(EnumParticleTypes.SMOKE_LARGE, x, y, z, 0.0D, 0.0D, 0.0D);
             }
		}
	}
}
