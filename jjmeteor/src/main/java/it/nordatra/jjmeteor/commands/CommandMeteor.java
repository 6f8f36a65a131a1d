/*
 * Implements the meteor command. It checks the argument count and the item or block name, then
 * builds an optional broadcast text from configuration flags. It also picks or reads a type, 0 or
 * 1, and creates a Meteora. Only one meteor is kept, in the static ServerMeteoraHandler.meteora.
 * Any previous one is removed before the new one is stored, and then the flagged ore of the chosen
 * colour is placed at the position the new Meteora reports. Every outcome ends with a success or
 * error chat message.
 */
package it.nordatra.jjmeteor.commands;

import it.nordatra.jjmeteor.blocks.BlockBlueMeteorOre;
import it.nordatra.jjmeteor.blocks.BlockRedMeteorOre;
import it.nordatra.jjmeteor.blocks.ModBlocks;
import it.nordatra.jjmeteor.core.Meteora;
import it.nordatra.jjmeteor.handler.ServerMeteoraHandler;
import it.nordatra.jjmeteor.util.ModConfig;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;

/**
 * Command /meteor
 * 
 * Takes either 7-8 arguments starting with explicit x y z coordinates,
 * or 4-5 arguments using the sender's position. The optional last
 * argument selects the meteor type (0 blue, 1 red).
 */

public class CommandMeteor extends CommandBase{

	/**
	 * The same name is passed to the permission check at the end of the class.
	 */
	@Override
	public String func_71517_b() { return "meteor"; }
	
	@Override
	public String func_71518_a(ICommandSender sender) {
		// Usage text comes from a translation key rather than a fixed string.
		return new TextComponentTranslation("command.meteor_desc").func_150254_d();
	}

	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
		// Long form: x y z, then four values, with args[5] naming a registered block or item.
		// Lengths above 8 also pass this test, and anything past args[7] is ignored.
		if((args.length >= 7 && (Block.func_149684_b(args[5]) != null || Item.func_111206_d(args[5]) != null))) {
			try {
				
				String messaggio = "";
				
				// args[4] is parsed here only when the message is enabled. A bad number then fails
				// before anything in the world changes and ends in the error message.
				if(ModConfig.general.show_message_start_meteor) {
				
					messaggio = TextFormatting.GOLD+""+ModConfig.general.message_start_meteor;
					messaggio += " "+(new TextComponentTranslation("config.meteor_message2").func_150254_d())+
							TextFormatting.YELLOW+" "+Integer.parseInt(args[4])+" "+TextFormatting.GOLD+""+(new TextComponentTranslation("config.meteor_message3").func_150254_d());
					
					// Each shown coordinate is the real one plus 0 to 49, so it is never below the
					// target. For x=100 the shown x falls in 100..149.
					if(ModConfig.general.show_approximate_coord) {
						Random r = new Random();
						messaggio += TextFormatting.GOLD+""+(new TextComponentTranslation("config.meteor_message4").func_150254_d())+TextFormatting.YELLOW+" x="+(Integer.parseInt(args[0])+r.nextInt(50))+" y="+
							(Integer.parseInt(args[1])+r.nextInt(50))+" z="+(Integer.parseInt(args[2])+r.nextInt(50));
					} else {
						// Exact coordinates are shown only when approximate ones are turned off,
						// so at most one of the two is appended.
						if(ModConfig.general.show_exact_coord) {
							messaggio += TextFormatting.GOLD+""+(new TextComponentTranslation("config.meteor_message5").func_150254_d())+TextFormatting.YELLOW+" x="+Integer.parseInt(args[0])+" y="+
							(Integer.parseInt(args[1]))+" z="+(Integer.parseInt(args[2]));
						}
					}
				
				}
				
				
				// With exactly 7 arguments the type is a random 0 or 1.
				int tipo = new Random().nextInt(2);
				if(args.length == 8)
					tipo = Integer.parseInt(args[7]);
				// Only 0 and 1 have a block, so any other type is a wrong argument.
				if(tipo != 0 && tipo != 1)
					throw new IllegalArgumentException(args[7]);
				
				// args[4] is passed multiplied by 4 (5 becomes 20), while the message shows the
				// raw value. Every argument is parsed before the running meteor is touched.
				Meteora meteora = new Meteora(Integer.parseInt(args[0]), Integer.parseInt(args[1]), Integer.parseInt(args[2]), 
						Integer.parseInt(args[3]), Integer.parseInt(args[4])*4, args[5], Integer.parseInt(args[6]), messaggio, tipo);
				
				// Only one meteor exists at a time. The previous indestructible block is set to
				// air and its timers reset before the replacement takes its place.
				if(ServerMeteoraHandler.meteora != null) {
					// Clears the old position in the sender's world, which may differ from the
					// world the old meteor was placed in.
					sender.func_130014_f_().func_175656_a(new BlockPos(ServerMeteoraHandler.meteora.getVector()), Blocks.field_150350_a.func_176223_P());
					ServerMeteoraHandler.meteora = null;
					ServerMeteoraHandler.differenza_time_prossima_partenza = 0;
					ServerMeteoraHandler.time_prossima_partenza = 0;
				}
				ServerMeteoraHandler.meteora = meteora;
				
				// The new ore is placed with the flag set to true, so the block's hardness-style
				// method returns -1 for it.
				if(tipo == 0)
					sender.func_130014_f_().func_175656_a(new BlockPos(ServerMeteoraHandler.meteora.getVector()), 
							ModBlocks.blue_meteor_ore.func_176223_P().func_177226_a(BlockBlueMeteorOre.INDESTRUCTIBLE, true));
				else if(tipo == 1)
					sender.func_130014_f_().func_175656_a(new BlockPos(ServerMeteoraHandler.meteora.getVector()), 
							ModBlocks.red_meteor_ore.func_176223_P().func_177226_a(BlockRedMeteorOre.INDESTRUCTIBLE, true));
				
				// Reached only after the block is placed.
				sender.func_145747_a(new TextComponentString(new TextComponentTranslation("chat.meteor_success").func_150254_d()));
			}catch(Exception e) {
				// Any exception, such as a bad number, a type outside 0 and 1, or a failure in
				// Meteora, is turned into the same error text. A failure thrown after the old
				// meteor is cleared leaves no meteor stored.
				sender.func_145747_a(new TextComponentString(new TextComponentTranslation("chat.meteor_error").func_150254_d()));
			}
		} else if((args.length == 4 || args.length == 5) && (Block.func_149684_b(args[2]) != null || Item.func_111206_d(args[2]) != null)) {
			try {
				
				// Short form: args[0..3] play the roles of args[3..6] in the long form, and the
				// position comes from the sender.
				String messaggio = "";
				
				if(ModConfig.general.show_message_start_meteor) {
				
					messaggio = TextFormatting.GOLD+""+ModConfig.general.message_start_meteor;
					messaggio += " "+(new TextComponentTranslation("config.meteor_message2").func_150254_d())+
							TextFormatting.YELLOW+" "+Integer.parseInt(args[1])+TextFormatting.GOLD+" "+(new TextComponentTranslation("config.meteor_message3").func_150254_d());
					
					if(ModConfig.general.show_approximate_coord) {
						Random r = new Random();
						// Same 0 to 49 spread as above, applied to the sender's block position.
						messaggio += TextFormatting.GOLD+""+(new TextComponentTranslation("config.meteor_message4").func_150254_d())+TextFormatting.YELLOW+" x="+(sender.func_180425_c().func_177958_n()+r.nextInt(50))+" y="+
							(sender.func_180425_c().func_177956_o()+r.nextInt(50))+" z="+(sender.func_180425_c().func_177952_p()+r.nextInt(50));
					} else {
						if(ModConfig.general.show_exact_coord) {
							messaggio += TextFormatting.GOLD+""+(new TextComponentTranslation("config.meteor_message5").func_150254_d())+TextFormatting.YELLOW+" x="+sender.func_180425_c().func_177958_n()+" y="+
							(sender.func_180425_c().func_177956_o())+" z="+sender.func_180425_c().func_177952_p();
						}
					}
				
				}
				
				
				// With exactly 4 arguments the type is chosen at random.
				int tipo = new Random().nextInt(2);
				if(args.length == 5)
					tipo = Integer.parseInt(args[4]);
				if(tipo != 0 && tipo != 1)
					throw new IllegalArgumentException(args[4]);
				
				// args[1] is multiplied by 4 here as well, and all is parsed first as above.
				Meteora meteora = new Meteora((sender.func_180425_c().func_177958_n()), (sender.func_180425_c().func_177956_o()), (sender.func_180425_c().func_177952_p()), 
						Integer.parseInt(args[0]), Integer.parseInt(args[1])*4, args[2], Integer.parseInt(args[3]), messaggio, tipo);
				
				// Same replacement as in the long form: air at the old position, then both timers
				// reset to 0.
				if(ServerMeteoraHandler.meteora != null) {
					sender.func_130014_f_().func_175656_a(new BlockPos(ServerMeteoraHandler.meteora.getVector()), Blocks.field_150350_a.func_176223_P());
					ServerMeteoraHandler.meteora = null;
					ServerMeteoraHandler.differenza_time_prossima_partenza = 0;
					ServerMeteoraHandler.time_prossima_partenza = 0;
				}
				ServerMeteoraHandler.meteora = meteora;
				
				// Places the flagged ore of the chosen colour for the sender-based meteor.
				if(tipo == 0)
					sender.func_130014_f_().func_175656_a(new BlockPos(ServerMeteoraHandler.meteora.getVector()), 
							ModBlocks.blue_meteor_ore.func_176223_P().func_177226_a(BlockBlueMeteorOre.INDESTRUCTIBLE, true));
				else if(tipo == 1)
					sender.func_130014_f_().func_175656_a(new BlockPos(ServerMeteoraHandler.meteora.getVector()), 
							ModBlocks.red_meteor_ore.func_176223_P().func_177226_a(BlockRedMeteorOre.INDESTRUCTIBLE, true));
				
				sender.func_145747_a(new TextComponentString(new TextComponentTranslation("chat.meteor_success").func_150254_d()));
			}catch(Exception e) {
				sender.func_145747_a(new TextComponentString(new TextComponentTranslation("chat.meteor_error").func_150254_d()));
			}
		} else {
			// Any other argument count, or a name that is neither a block nor an item, ends up
			// here.
			sender.func_145747_a(new TextComponentString(new TextComponentTranslation("chat.meteor_error").func_150254_d()));
		}
		
	}

	/**
	 * No argument index is treated as a username.
	 */
	@Override
	public boolean func_82358_a(String[] args, int index) { return false; }
	
	/**
	 * Level 4 is the one required of player senders by the check below.
	 */
	public int func_82362_a() { return 4; }
	
	/**
	 * Player senders need level 4 for this command's name. Any other sender, including one with no
	 * entity, is always allowed.
	 */
	@Override
	public boolean func_184882_a(MinecraftServer server, ICommandSender sender) 
	{ if(sender.func_174793_f() instanceof EntityPlayer) return sender.func_70003_b(func_82362_a(), func_71517_b()); return true; }
	
}
