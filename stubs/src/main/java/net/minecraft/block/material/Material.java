// Stand-in for Minecraft 1.12.2 / Forge (stubs/): block materials.
package net.minecraft.block.material;

public class Material
{
	public static final Material field_151579_a = new Material(); // AIR
	public static final Material field_151576_e = new Material(); // ROCK
	public static final Material field_151575_d = new Material(); // WOOD
}
