// Stand-in for Minecraft 1.12.2 / Forge (stubs/): the hand holding an item.
package net.minecraft.util;

public enum EnumHand
{
	MAIN_HAND, OFF_HAND
}
