// Stand-in for Minecraft 1.12.2 / Forge (stubs/): the states a block can take.
package net.minecraft.block.state;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;

public class BlockStateContainer
{
	private final IBlockState baseState;

	public BlockStateContainer(Block block, IProperty<?>... properties)
	{
		Map<IProperty<?>, Comparable<?>> values = new LinkedHashMap<>();
		for (IProperty<?> property : properties)
			values.put(property, property.func_177700_c().iterator().next());
		baseState = new State(block, values);
	}

	public IBlockState func_177621_b()
	{
		return baseState;
	}

	private static class State implements IBlockState
	{
		private final Block block;
		private final Map<IProperty<?>, Comparable<?>> values;

		State(Block block, Map<IProperty<?>, Comparable<?>> values)
		{
			this.block = block;
			this.values = Collections.unmodifiableMap(values);
		}

		@SuppressWarnings("unchecked")
		public <T extends Comparable<T>> T func_177229_b(IProperty<T> property)
		{
			if (!values.containsKey(property))
				throw new IllegalArgumentException("Cannot get property " + property.func_177701_a() + " of " + this);
			return (T) values.get(property);
		}

		public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value)
		{
			if (!values.containsKey(property))
				throw new IllegalArgumentException("Cannot set property " + property.func_177701_a() + " of " + this);
			Map<IProperty<?>, Comparable<?>> copy = new LinkedHashMap<>(values);
			// Unlike Minecraft, a value outside the allowed ones is not rejected.
			copy.put(property, value);
			return new State(block, copy);
		}

		public Block func_177230_c()
		{
			return block;
		}

		@Override
		public boolean equals(Object o)
		{
			return o instanceof State && ((State) o).block == block && ((State) o).values.equals(values);
		}

		@Override
		public int hashCode()
		{
			return System.identityHashCode(block) * 31 + values.hashCode();
		}

		@Override
		public String toString()
		{
			StringBuilder s = new StringBuilder(String.valueOf(block.getRegistryName()));
			if (!values.isEmpty())
			{
				s.append('[');
				for (Map.Entry<IProperty<?>, Comparable<?>> e : values.entrySet())
					s.append(s.charAt(s.length() - 1) == '[' ? "" : ",").append(e.getKey().func_177701_a()).append('=').append(e.getValue());
				s.append(']');
			}
			return s.toString();
		}
	}
}
