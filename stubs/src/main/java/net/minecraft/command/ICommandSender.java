// Stand-in for Minecraft 1.12.2 / Forge (stubs/): who runs a command: a player or the server console.
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public interface ICommandSender
{
	String func_70005_c_(); // getName

	void func_145747_a(ITextComponent message);

	boolean func_70003_b(int permLevel, String commandName);

	World func_130014_f_();

	BlockPos func_180425_c();

	Entity func_174793_f();
}
