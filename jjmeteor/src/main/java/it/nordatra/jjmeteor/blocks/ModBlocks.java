package it.nordatra.jjmeteor.blocks;

import java.util.ArrayList;

import net.minecraft.block.Block;

public class ModBlocks {

	public static ArrayList<Block> blocks;
	
	public static BlockBlueMeteorOre blue_meteor_ore;
	public static BlockRedMeteorOre red_meteor_ore;
	public static BlockMeteor block_meteor;
	
	/**
	 * The fields stay null until this runs. Each call builds a new list holding blue, red, then the older meteor block.
	 */
	public static void init() {
		blocks = new ArrayList<Block>();
		
		blue_meteor_ore = new BlockBlueMeteorOre("blue_meteor_ore", "blue_meteor_ore");
		red_meteor_ore = new BlockRedMeteorOre("red_meteor_ore", "red_meteor_ore");
		block_meteor = new BlockMeteor("block_meteor", "block_meteor");
		
		blocks.add(blue_meteor_ore);
		blocks.add(red_meteor_ore);
		blocks.add(block_meteor);
	}

}
