// Stand-in for Minecraft 1.12.2 / Forge (stubs/): a kind of item, with its use on right click.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item>
{
	static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<>();

	private String unlocalizedName;
	private CreativeTabs tab;
	protected int maxStackSize = 64;
	private int maxDamage;

	public Item func_77655_b(String name)
	{
		unlocalizedName = name;
		return this;
	}

	public Item func_77637_a(CreativeTabs tab)
	{
		this.tab = tab;
		return this;
	}

	public Item func_77625_d(int size)
	{
		maxStackSize = size;
		return this;
	}

	public Item func_77656_e(int damage)
	{
		maxDamage = damage;
		return this;
	}

	public int func_77612_l() // getMaxDamage
	{
		return maxDamage;
	}

	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand)
	{
		return new ActionResult<>(EnumActionResult.PASS, player.func_184586_b(hand));
	}

	/**
	 * Looks the name up only; the game also accepts a numeric item id.
	 */
	public static Item func_111206_d(String name)
	{
		return ForgeRegistries.ITEMS.getValue(new ResourceLocation(name));
	}

	/**
	 * A block with no ItemBlock gives null here, where the game returns the air item.
	 */
	public static Item func_150898_a(Block block) // getItemFromBlock
	{
		return BLOCK_TO_ITEM.get(block);
	}

	@Override
	public String toString()
	{
		return String.valueOf(getRegistryName());
	}
}
