// Stand-in for Minecraft 1.12.2 / Forge (stubs/): the client's translations, from the mods' lang/en_us.lang.
package net.minecraft.client.resources;

import standin.Lang;

public class I18n
{
	public static String func_135052_a(String key, Object... args)
	{
		return Lang.format(key, args);
	}
}
