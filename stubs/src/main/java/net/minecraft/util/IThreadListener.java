// Stand-in for Minecraft 1.12.2 / Forge (stubs/): a side's game thread, which runs the tasks handed to it.
package net.minecraft.util;

public interface IThreadListener
{
	// At once when called on the game thread, else queued for its next tick (the game's future is not kept).
	void func_152344_a(Runnable task);
}
