// Stand-in for Minecraft 1.12.2 / Forge (stubs/): a server command.
package net.minecraft.command;

import net.minecraft.server.MinecraftServer;

/**
 * Unlike the real CommandBase, this stub implements no ICommand and has no aliases or tab
 * completion.
 */
public abstract class CommandBase
{
	public abstract String func_71517_b();

	public abstract String func_71518_a(ICommandSender sender);

	public abstract void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException;

	public int func_82362_a()
	{
		return 4;
	}

	public boolean func_184882_a(MinecraftServer server, ICommandSender sender)
	{
		return sender.func_70003_b(func_82362_a(), func_71517_b());
	}

	public boolean func_82358_a(String[] args, int index)
	{
		return false;
	}
}
