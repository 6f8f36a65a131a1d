// Stand-in for Minecraft 1.12.2 / Forge (stubs/): the players on the server.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.ITextComponent;
import standin.Game;

public class PlayerList
{
	public final List<EntityPlayerMP> players = new ArrayList<>();

	public int func_72394_k() // getCurrentPlayerCount
	{
		return players.size();
	}

	// To every player, and to the server's log.
	public void func_148539_a(ITextComponent message)
	{
		Game.record(null, "[broadcast] " + message.func_150254_d());
		for (EntityPlayerMP player : new ArrayList<>(players))
			player.chat.add(message.func_150254_d());
	}
}
