// Stand-in for Minecraft 1.12.2 / Forge (stubs/): float math helpers.
package net.minecraft.util.math;

public class MathHelper
{
	public static float func_76129_c(float v)
	{
		return (float) Math.sqrt(v);
	}
}
