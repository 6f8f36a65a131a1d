/*
 * Static server-side state shared across the mod: the current Meteora, null when none is active,
 * the timing values the telescope reads, and a position.
 */
package it.nordatra.jjmeteor.handler;

import it.nordatra.jjmeteor.core.Meteora;

import net.minecraft.util.math.BlockPos;

public class ServerMeteoraHandler 
{
	public static Meteora meteora=null;
	
	public static long time_prossima_partenza=0;
	public static long differenza_time_prossima_partenza=0;
	
	public static BlockPos pos_impatto=null;
	
	public static long data_fine_protezione_pvp=0;

}
