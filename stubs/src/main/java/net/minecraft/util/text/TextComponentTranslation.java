// Stand-in for Minecraft 1.12.2 / Forge (stubs/): a chat message translated from a lang key.
package net.minecraft.util.text;

import standin.Lang;

public class TextComponentTranslation implements ITextComponent
{
	private final String key;
	private final Object[] args;

	public TextComponentTranslation(String key, Object... args)
	{
		this.key = key;
		this.args = args;
	}

	@Override
	public String func_150254_d()
	{
		return Lang.format(key, args);
	}
}
