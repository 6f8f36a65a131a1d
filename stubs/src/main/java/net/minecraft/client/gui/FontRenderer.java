// Stand-in for Minecraft 1.12.2 / Forge (stubs/): text on the screen, recorded rather than drawn.
package net.minecraft.client.gui;

import net.minecraft.util.text.TextFormatting;
import standin.Game;

public class FontRenderer
{
	public int func_78276_b(String text, int x, int y, int color)
	{
		Game.screen.add(text);
		return x + func_78256_a(text);
	}

	public int func_78256_a(String text)
	{
		return TextFormatting.func_110646_a(text).length() * 6;
	}
}
