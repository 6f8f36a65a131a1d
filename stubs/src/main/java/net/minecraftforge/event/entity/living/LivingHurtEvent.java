// Stand-in for Minecraft 1.12.2 / Forge (stubs/): a living entity is about to take damage; cancelling stops it.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Event;

public class LivingHurtEvent extends Event
{
	private final EntityLivingBase entity;

	public LivingHurtEvent(EntityLivingBase entity, float amount)
	{
		this.entity = entity;
	}

	public EntityLivingBase getEntityLiving()
	{
		return entity;
	}

	public Entity getEntity()
	{
		return entity;
	}
}
