// Stand-in for Minecraft 1.12.2 / Forge (stubs/): lighting setup calls, all no-ops as nothing is drawn.
package net.minecraft.client.renderer;

public class RenderHelper
{
	public static void func_74518_a()
	{
	}

	public static void func_74519_b()
	{
	}

	public static void func_74520_c()
	{
	}
}
