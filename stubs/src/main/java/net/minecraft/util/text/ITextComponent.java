// Stand-in for Minecraft 1.12.2 / Forge (stubs/): a chat message.
package net.minecraft.util.text;

public interface ITextComponent
{
	String func_150254_d();
}
