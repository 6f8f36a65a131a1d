/*
 * Static client-side slots: a block position that stays null until assigned, and a long that
 * starts at zero.
 */
package it.nordatra.jjmeteor.handler;

import net.minecraft.util.math.BlockPos;

public class ClientMeteoraHandler 
{
	
	public static BlockPos pos_impatto=null;
	
	public static long data_fine_protezione_pvp=0;


}
