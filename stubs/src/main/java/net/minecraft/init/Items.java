// Stand-in for Minecraft 1.12.2 / Forge (stubs/): the vanilla items the mod names.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Items
{
	public static final Item field_151045_i = register("diamond"); // DIAMOND
	public static final Item field_151055_y = register("stick"); // STICK
	public static final Item field_151113_aN = register("clock"); // CLOCK

	private static Item register(String name)
	{
		Item item = new Item().func_77655_b(name).setRegistryName(new ResourceLocation("minecraft", name));
		ForgeRegistries.ITEMS.register(item);
		return item;
	}
}
