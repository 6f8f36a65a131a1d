// Stand-in for Minecraft 1.12.2 / Forge (stubs/): tile entity names and shaped crafting recipes.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry
{
	public static final Map<String, Class<? extends TileEntity>> tileEntities = new LinkedHashMap<>();
	public static final List<Object[]> recipes = new ArrayList<>(); // {output, String[] rows, Map<Character, ItemStack>}

	public static void registerTileEntity(Class<? extends TileEntity> type, String name)
	{
		tileEntities.put(name, type);
	}

	// Rows of characters, then each character with its Item, Block or ItemStack.
	public static void addRecipe(ItemStack output, Object... params)
	{
		List<String> rows = new ArrayList<>();
		int i = 0;
		while (params[i] instanceof String)
			rows.add((String) params[i++]);
		Map<Character, ItemStack> keys = new HashMap<>();
		for (; i < params.length; i += 2)
		{
			Object in = params[i + 1];
			keys.put((Character) params[i], in instanceof ItemStack ? (ItemStack) in : in instanceof Item ? new ItemStack((Item) in) : new ItemStack((Block) in));
		}
		recipes.add(new Object[] {output, rows.toArray(new String[0]), keys});
	}

	// A 3x3 grid, row by row, null or empty for an empty slot: the output of the recipe it matches, or empty.
	@SuppressWarnings("unchecked")
	public static ItemStack craft(ItemStack... grid)
	{
		for (Object[] recipe : recipes)
		{
			String[] rows = (String[]) recipe[1];
			for (int dx = 0; dx + rows[0].length() <= 3; dx++)
				for (int dy = 0; dy + rows.length <= 3; dy++)
					if (matches(rows, (Map<Character, ItemStack>) recipe[2], grid, dx, dy))
						return ((ItemStack) recipe[0]).func_77946_l();
		}
		return ItemStack.field_190927_a;
	}

	private static boolean matches(String[] rows, Map<Character, ItemStack> keys, ItemStack[] grid, int dx, int dy)
	{
		for (int x = 0; x < 3; x++)
			for (int y = 0; y < 3; y++)
			{
				boolean inside = x >= dx && y >= dy && y - dy < rows.length && x - dx < rows[0].length();
				ItemStack want = inside ? keys.get(rows[y - dy].charAt(x - dx)) : null;
				ItemStack have = grid[y * 3 + x];
				if (have == null || have.func_190926_b())
				{
					if (want != null)
						return false;
				}
				else if (want == null || want.func_77973_b() != have.func_77973_b() || (want.func_77952_i() != 32767 && want.func_77952_i() != have.func_77952_i()))
					return false;
			}
		return true;
	}
}
