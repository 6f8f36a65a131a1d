// Stand-in for Minecraft 1.12.2 / Forge (stubs/): the outcome of an interaction.
package net.minecraft.util;

public enum EnumActionResult
{
	SUCCESS, PASS, FAIL
}
