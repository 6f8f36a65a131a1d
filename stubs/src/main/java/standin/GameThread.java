// Stand-in for Minecraft 1.12.2 / Forge (stubs/): one side's game thread (the server's or the client's), the
// thread that made it. A task handed in there runs at once; from another thread it waits for runTasks, which
// that side calls at the start of its next tick or frame.
package standin;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.util.IThreadListener;

public class GameThread implements IThreadListener
{
	private final Thread thread = Thread.currentThread();
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

	public void func_152344_a(Runnable task)
	{
		if (Thread.currentThread() == thread)
			task.run();
		else
			tasks.add(task);
	}

	public void runTasks()
	{
		for (Runnable task; (task = tasks.poll()) != null; )
			task.run();
	}
}
