// Stand-in for Minecraft 1.12.2 / Forge (stubs/): a sound the game can play, named as in a sounds.json.
package net.minecraft.util;

import net.minecraftforge.registries.IForgeRegistryEntry;

public class SoundEvent extends IForgeRegistryEntry.Impl<SoundEvent>
{
	private final ResourceLocation soundName;

	public SoundEvent(ResourceLocation soundName)
	{
		this.soundName = soundName;
	}

	public ResourceLocation func_187503_a() // getSoundName
	{
		return soundName;
	}
}
