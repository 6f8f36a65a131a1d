/*
 * Plain item; its constructor sets the registry name and passes the unlocalized name and
 * JJMeteorMod.tab to inherited Item setters.
 */
package it.nordatra.jjmeteor.items;

import it.nordatra.jjmeteor.JJMeteorMod;

import net.minecraft.item.Item;

public class ItemRedMeteorPowder extends Item
{
	public ItemRedMeteorPowder(String unlocalizedName, String registryName) 
	{
		func_77655_b(unlocalizedName);
		setRegistryName(registryName);
		func_77637_a(JJMeteorMod.tab);
	}
}
