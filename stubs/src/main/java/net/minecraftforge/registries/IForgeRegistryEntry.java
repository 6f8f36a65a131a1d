// Stand-in for Minecraft 1.12.2 / Forge (stubs/): a thing kept in a registry under its name.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;
import standin.Game;

public interface IForgeRegistryEntry<V>
{
	V setRegistryName(ResourceLocation name);

	ResourceLocation getRegistryName();

	@SuppressWarnings("unchecked")
	abstract class Impl<V extends IForgeRegistryEntry<V>> implements IForgeRegistryEntry<V>
	{
		private ResourceLocation registryName;

		// A name without namespace takes the id of the mod being loaded.
		public final V setRegistryName(String name)
		{
			return setRegistryName(name.contains(":") ? new ResourceLocation(name) : new ResourceLocation(Game.activeModId, name));
		}

		public final V setRegistryName(ResourceLocation name)
		{
			registryName = name;
			return (V) this;
		}

		public final ResourceLocation getRegistryName()
		{
			return registryName;
		}
	}
}
