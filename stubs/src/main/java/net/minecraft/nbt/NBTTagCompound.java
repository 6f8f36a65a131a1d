// Stand-in for Minecraft 1.12.2 / Forge (stubs/): a string-keyed map of saved values.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound
{
	private final Map<String, Object> map = new LinkedHashMap<>();

	/**
	 * Keeps a Boolean rather than a byte as the game does, so the numeric getters read it as 0 and
	 * func_74767_n reads stored numbers as false.
	 */
	public void func_74757_a(String key, boolean value)
	{
		map.put(key, value);
	}

	public boolean func_74767_n(String key)
	{
		Object v = map.get(key);
		return v instanceof Boolean && (Boolean) v;
	}

	public void func_74768_a(String key, int value)
	{
		map.put(key, value);
	}

	public int func_74762_e(String key)
	{
		Object v = map.get(key);
		return v instanceof Number ? ((Number) v).intValue() : 0;
	}

	public void func_74780_a(String key, double value)
	{
		map.put(key, value);
	}

	public double func_74769_h(String key)
	{
		Object v = map.get(key);
		return v instanceof Number ? ((Number) v).doubleValue() : 0.0;
	}

	public void func_74778_a(String key, String value)
	{
		map.put(key, value);
	}

	public String func_74779_i(String key)
	{
		Object v = map.get(key);
		return v instanceof String ? (String) v : "";
	}

	public Set<String> func_150296_c()
	{
		return map.keySet();
	}

	public Object getRaw(String key)
	{
		return map.get(key);
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTTagCompound && map.equals(((NBTTagCompound) o).map);
	}

	@Override
	public int hashCode()
	{
		return map.hashCode();
	}

	@Override
	public String toString()
	{
		return map.toString();
	}
}
