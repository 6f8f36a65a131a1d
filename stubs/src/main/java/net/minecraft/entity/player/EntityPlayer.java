// Stand-in for Minecraft 1.12.2 / Forge (stubs/): a player, with an op level and the chat lines received.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import standin.Game;

public class EntityPlayer extends EntityLivingBase
{
	private final String name;
	public int opLevel;
	public final List<String> chat = new ArrayList<>();

	public EntityPlayer(World world, String name)
	{
		super(world);
		this.name = name;
	}

	@Override
	public String func_70005_c_()
	{
		return name;
	}

	@Override
	public void func_145747_a(ITextComponent message)
	{
		chat.add(message.func_150254_d());
		Game.record(null, "[chat -> " + name + "] " + message.func_150254_d());
	}

	/**
	 * Ignores commandName and reads only opLevel; the game's server player checks its operator
	 * list.
	 */
	@Override
	public boolean func_70003_b(int permLevel, String commandName)
	{
		return opLevel >= permLevel;
	}
}
