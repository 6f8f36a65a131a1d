/*
 * Holds one meteor's data as public fields that the constructor sets, with tick_audio always
 * starting at zero. getVector turns the integer block coordinates into a Vec3d, which the
 * telescope wraps in a BlockPos to find the meteor's tile entity.
 */
package it.nordatra.jjmeteor.core;

import net.minecraft.util.math.Vec3d;

public class Meteora
{
	
	public int x;
	public int y;
	public int z;
	public int distruzione;
	public double distanza;
	public String name_drop;
	public int n_drop;
	public String messaggio;
	public int tipo;
	
	public int tick_audio;
	
	public Meteora(int x, int y, int z, int distruzione, double distanza, String name_drop, int n_drop, String messaggio, int tipo) 
	{
		this.x=x;
		this.y=y;
		this.z=z;
		this.distruzione=distruzione;
		this.distanza=distanza;
		this.name_drop=name_drop;
		this.n_drop=n_drop;
		this.messaggio=messaggio;
		this.tipo=tipo;
		
		this.tick_audio=0;
	}
	
	public Vec3d getVector()
	{
		return new Vec3d(this.x, this.y, this.z);
	}

}
