// Stand-in for Minecraft 1.12.2 / Forge (stubs/): an entity with health and a held item.
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class EntityLivingBase extends Entity
{
	private float health = 20.0F;
	private ItemStack mainHand = ItemStack.field_190927_a;
	private ItemStack offHand = ItemStack.field_190927_a;

	public EntityLivingBase(World world)
	{
		super(world);
	}

	public float func_110143_aJ() // getHealth
	{
		return health;
	}

	public void func_70606_j(float health) // setHealth
	{
		// Not clamped to 0..max health, as Minecraft does.
		this.health = health;
	}

	public ItemStack func_184586_b(EnumHand hand)
	{
		return hand == EnumHand.MAIN_HAND ? mainHand : offHand;
	}

	public void func_184611_a(EnumHand hand, ItemStack stack) // setHeldItem
	{
		if (hand == EnumHand.MAIN_HAND)
			mainHand = stack;
		else
			offHand = stack;
	}
}
