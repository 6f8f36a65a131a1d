// Stand-in for Minecraft 1.12.2 / Forge (stubs/): chat colour and style codes.
package net.minecraft.util.text;

public enum TextFormatting
{
	BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'),
	DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'), RESET('r');

	private final String code;

	TextFormatting(char code)
	{
		this.code = "\u00a7" + code;
	}

	@Override
	public String toString()
	{
		return code;
	}

	/**
	 * Drops § with whatever char follows; the game removes only valid formatting codes.
	 */
	public static String func_110646_a(String text)
	{
		if (text == null) return null;
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++)
		{
			if (text.charAt(i) == '\u00a7' && i + 1 < text.length()) i++;
			else sb.append(text.charAt(i));
		}
		return sb.toString();
	}
}
