// Stand-in for Minecraft 1.12.2 / Forge (stubs/): a registry by ResourceLocation.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

/**
 * Forge's registry has more methods, such as registerAll, containsKey and getKey; Simple is this
 * stub's own insertion-ordered map.
 */
public interface IForgeRegistry<V extends IForgeRegistryEntry<V>>
{
	void register(V value);

	V getValue(ResourceLocation name);

	Collection<V> getValuesCollection();

	class Simple<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V>
	{
		private final Map<ResourceLocation, V> values = new LinkedHashMap<>();

		public void register(V value)
		{
			if (value.getRegistryName() == null || values.containsKey(value.getRegistryName()))
				throw new IllegalArgumentException("registry name missing or taken: " + value.getRegistryName());
			values.put(value.getRegistryName(), value);
		}

		public V getValue(ResourceLocation name)
		{
			return values.get(name);
		}

		public Collection<V> getValuesCollection()
		{
			return values.values();
		}
	}
}
