// Stand-in for Minecraft 1.12.2 / Forge (stubs/): a chat message of literal text.
package net.minecraft.util.text;

public class TextComponentString implements ITextComponent
{
	private final String text;

	public TextComponentString(String text)
	{
		this.text = text;
	}

	@Override
	public String func_150254_d()
	{
		return text;
	}
}
