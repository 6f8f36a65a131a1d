/*
 * Creates the telescope and the two meteor powder items, each with matching unlocalized and
 * registry names, and gathers them into items. init has to run before items or the item fields are
 * read, since they start null.
 */
package it.nordatra.jjmeteor.items;

import java.util.ArrayList;

import net.minecraft.item.Item;

public class ModItems 
{
	public static ArrayList<Item> items;
	
	public static ItemTelescope telescope;
	
	public static ItemBlueMeteorPowder blue_meteor_powder;
	
	public static ItemRedMeteorPowder red_meteor_powder;
	
	public static void init()
	{
		// A second call to init replaces both the list and the instances with new objects.
		items = new ArrayList<Item>();
		
		telescope = new ItemTelescope("telescope", "telescope");
		blue_meteor_powder = new ItemBlueMeteorPowder("blue_meteor_powder", "blue_meteor_powder");
		red_meteor_powder = new ItemRedMeteorPowder("red_meteor_powder", "red_meteor_powder");
		
		items.add(telescope);
		items.add(blue_meteor_powder);
		items.add(red_meteor_powder);
	}

}
