// Stand-in for Minecraft 1.12.2 / Forge (stubs/): binds textures; warns about one the assets lack.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;
import standin.Game;

public class TextureManager
{
	public void func_110577_a(ResourceLocation texture)
	{
		String path = "assets/" + texture.func_110624_b() + "/" + texture.func_110623_a();
		if (TextureManager.class.getClassLoader().getResource(path) == null)
			Game.record(Game.warnings, "WARNING: missing texture " + texture);
		else
			Game.textures.add(texture.toString());
	}
}
