// Stand-in for Minecraft 1.12.2 / Forge (stubs/): a living entity is about to take damage; cancelling stops it.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Event;

public class LivingHurtEvent extends Event
{
	private final EntityLivingBase entity;
	private final float amount;

	public LivingHurtEvent(EntityLivingBase entity, float amount)
	{
		this.entity = entity;
		this.amount = amount;
	}

	public EntityLivingBase getEntityLiving()
	{
		return entity;
	}

	public Entity getEntity()
	{
		return entity;
	}

	public float getAmount()
	{
		return amount;
	}
}
