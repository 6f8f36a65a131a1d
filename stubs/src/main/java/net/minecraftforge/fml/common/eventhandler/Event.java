// Stand-in for Minecraft 1.12.2 / Forge (stubs/): an event posted on the bus; some can be cancelled.
package net.minecraftforge.fml.common.eventhandler;

public class Event
{
	private boolean canceled;

	public boolean isCanceled()
	{
		return canceled;
	}

	public void setCanceled(boolean cancel)
	{
		canceled = cancel;
	}
}
