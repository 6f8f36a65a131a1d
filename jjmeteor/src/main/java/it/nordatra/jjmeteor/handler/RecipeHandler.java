/*
 * Registers one shaped crafting recipe whose output is a single telescope item from ModItems.
 */
package it.nordatra.jjmeteor.handler;

import it.nordatra.jjmeteor.items.ModItems;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class RecipeHandler {

    /**
     * The three rows lay a diagonal, with B in the top-left slot and A in the centre and
     * bottom-right, while spaces must stay empty.
     */
    public static void registerCraftingRecipe() {
        // 32767 is the wildcard metadata: any variant of the ingredient matches
        GameRegistry.addRecipe(new ItemStack(ModItems.telescope), "B  ", " A ", "  A", 'A', new ItemStack(Items.field_151055_y, 1, 32767), 'B', new ItemStack(Items.field_151113_aN, 1, 32767));
    }
}
