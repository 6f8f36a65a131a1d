// Stand-in for Minecraft 1.12.2 / Forge (stubs/): the client's sounds; stopping them is recorded.
package net.minecraft.client.audio;

import standin.Game;

public class SoundHandler
{
	public void func_147690_c()
	{
		Game.record(Game.sounds, "client sounds stopped");
	}
}
