/*
 * Telescope item that, on right-click, tells the player how long until a meteor arrives as a
 * zero-padded mm:ss chat line computed on the server. With no active meteor in
 * ServerMeteoraHandler it counts down to time_prossima_partenza plus the configured crash
 * duration. With one, it reads the distance held by the blue or red meteor tile entity at the
 * meteor's position and counts it in quarters of a second. Each use, on client and server alike,
 * costs one point of durability.
 */
package it.nordatra.jjmeteor.items;

import it.nordatra.jjmeteor.JJMeteorMod;
import it.nordatra.jjmeteor.handler.ServerMeteoraHandler;
import it.nordatra.jjmeteor.tileentity.TileEntityBlueMeteor;
import it.nordatra.jjmeteor.tileentity.TileEntityRedMeteor;
import it.nordatra.jjmeteor.util.ModConfig;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

public class ItemTelescope extends Item
{
	public ItemTelescope(String unlocalizedName, String registryName)
	{
		func_77655_b(unlocalizedName);
		setRegistryName(registryName);
		func_77637_a(JJMeteorMod.tab);
		func_77625_d(1);
		func_77656_e(10);
	}
	
	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
	{
		// Only the logical server builds and sends the message; the client skips this block.
		if(!worldIn.field_72995_K)
		{
			int min=0;
			int sec=0;
			
			if(ServerMeteoraHandler.meteora==null)
			{
				// time left until the next meteor arrives
				min = (int) ((((ServerMeteoraHandler.time_prossima_partenza+(ModConfig.naturalSpawn.duration_of_meteor_crash*1000))-System.currentTimeMillis())/1000/60));
				// Integer division truncates: 90,500 ms remaining becomes 90 s, giving min 1 and
				// sec 30.
				sec = (int) ((((ServerMeteoraHandler.time_prossima_partenza+(ModConfig.naturalSpawn.duration_of_meteor_crash*1000))-System.currentTimeMillis())/1000)%60);
			}
			else
			{
				// Stays 0 when the tile at the meteor's position is neither meteor type, so the
				// chat line shows 00:00.
				int distanza=0;
				
				// Meteora.getVector's integer coordinates become a BlockPos for the tile-entity
				// lookup.
				TileEntity tile_entity = worldIn.func_175625_s(new BlockPos(ServerMeteoraHandler.meteora.getVector()));
				
				if(tile_entity instanceof TileEntityBlueMeteor)
				{
					TileEntityBlueMeteor te=(TileEntityBlueMeteor)tile_entity;
					distanza=(int) te.getDistanza();
				}
				else if(tile_entity instanceof TileEntityRedMeteor)
				{
					TileEntityRedMeteor te=(TileEntityRedMeteor)tile_entity;
					distanza=(int) te.getDistanza();
				}
				
				// Distance is divided by 4 before being split: 1000 gives 250, so min is 4 and sec
				// is 10.
				min = (distanza/4/60);
				sec = ((distanza/4)%60);
				
			}
			
			String min_string=min+"";
			// Pads a single digit, so 5 becomes "05"; values with two or more characters are left
			// as they are.
			if(min_string.length()==1){min_string="0"+min_string;}
			String sec_string=sec+"";
			if(sec_string.length()==1){sec_string="0"+sec_string;}
			
			// Gold translated text, then the yellow mm:ss, then a gold translated unit, each
			// translation taken as formatted text.
			playerIn.func_145747_a(new TextComponentString(TextFormatting.GOLD+(new TextComponentTranslation("chat.meteor_in_atmosphere")).func_150254_d()+" "+TextFormatting.YELLOW+min_string+":"+sec_string+" "+TextFormatting.GOLD+(new TextComponentTranslation("chat.minut")).func_150254_d()));
		}
		
		// Runs on both sides, taking one durability point per use.
		playerIn.func_184586_b(handIn).func_77972_a(1, playerIn);
		
		return super.func_77659_a(worldIn, playerIn, handIn);    
	}
	
}
