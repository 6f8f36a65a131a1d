// Stand-in for Minecraft 1.12.2 / Forge (stubs/): a count of one item, with its metadata and wear.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;

public final class ItemStack
{
	public static final ItemStack field_190927_a = new ItemStack((Item) null, 0); // EMPTY

	private final Item item;
	private int count;
	private int meta;

	public ItemStack(Item item)
	{
		this(item, 1);
	}

	public ItemStack(Item item, int count)
	{
		this(item, count, 0);
	}

	public ItemStack(Item item, int count, int meta)
	{
		this.item = item;
		this.count = count;
		this.meta = meta;
	}

	public ItemStack(Block block)
	{
		this(block, 1);
	}

	public ItemStack(Block block, int count)
	{
		this(block, count, 0);
	}

	public ItemStack(Block block, int count, int meta)
	{
		this(Item.func_150898_a(block), count, meta);
	}

	public Item func_77973_b() // getItem
	{
		return item;
	}

	public int func_190916_E() // getCount
	{
		return func_190926_b() ? 0 : count;
	}

	public boolean func_190926_b() // isEmpty
	{
		return item == null || count <= 0;
	}

	public int func_77952_i() // getItemDamage, the metadata
	{
		return meta;
	}

	// Wears the stack; past its max damage one item breaks and the wear starts over.
	public void func_77972_a(int amount, EntityLivingBase entity)
	{
		if (func_190926_b() || item.func_77612_l() <= 0)
			return;
		meta += amount;
		if (meta > item.func_77612_l())
		{
			count--;
			meta = 0;
		}
	}

	public ItemStack func_77946_l() // copy
	{
		return new ItemStack(item, count, meta);
	}

	@Override
	public String toString()
	{
		return func_190916_E() + "x" + item + (meta != 0 ? "@" + meta : "");
	}
}
