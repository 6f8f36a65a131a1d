// Stand-in for Minecraft 1.12.2 / Forge (stubs/): the vanilla blocks the stand-in world is made of.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Blocks
{
	/**
	 * Air here is a plain Block of air material, while the game uses its own BlockAir class.
	 */
	public static final Block field_150350_a = register("air", new Block(Material.field_151579_a)); // AIR
	public static final Block field_150348_b = register("stone", new Block(Material.field_151576_e).func_149711_c(1.5F)); // STONE

	static
	{
		ForgeRegistries.ITEMS.register(new ItemBlock(field_150348_b).setRegistryName(new ResourceLocation("minecraft", "stone")));
	}

	private static Block register(String name, Block block)
	{
		ForgeRegistries.BLOCKS.register(block.setRegistryName(new ResourceLocation("minecraft", name)));
		return block;
	}
}
