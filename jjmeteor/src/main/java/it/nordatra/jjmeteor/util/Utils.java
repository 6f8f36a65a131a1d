/*
 * Turns the world time value into a clock reading and places blocks in circles and spheres around
 * a position. The two time helpers share one step: they add 6000 to the value from func_72820_D
 * and wrap it into 0 to 23999, so each 1000 units is one hour. The drawing helpers write a given
 * block state into the world, and drawSphereCava also overwrites the rest of its bounding cube.
 */
package it.nordatra.jjmeteor.util;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public class Utils {

	public static int getWorldMinutes(World world)
	{
		// For example, 7500 becomes 13500, which is hour 13; Math.abs keeps a negative remainder
		// from a negative sum out of the result.
		int time = (int) Math.abs((world.func_72820_D() + 6000) % 24000);

		// The part inside the current hour, 0 to 999, is scaled to minutes: 500 gives 500*6/100 =
		// 30.
		time = (time % 1000) * 6 / 100;

		return time;
	}

	public static int getWorldHours(World world)
	{
		int time = (int) Math.abs((world.func_72820_D() + 6000) % 24000);

		return (int) (time / 1000f);
	}

	public static void drawMeteor(int r, BlockPos pos, World world, IBlockState state)
	{
		if(world != null)
		{
			int i = pos.func_177958_n();
	        int k = pos.func_177952_p();

			// Offsets run from -r to r-1 on each axis; with r = 2, offset (-2,0) is at distance 2
			// and gets set, while (-2,-2) is at about 2.83 and gets skipped.
			for(int x = -r; x < r; x++)
				for(int z = -r; z < r; z++)
				{
					BlockPos superficie = world.func_175672_r(new BlockPos(i + x, 0, k + z));

					double dist = MathHelper.func_76129_c(x*x+z*z);

					if(!(dist > r))
					{
						world.func_175656_a(superficie, state);
					}
				}
		}
	}

	public static void drawSpherePiena(int r, BlockPos pos, World world, IBlockState state)
	{
		if(world != null)
		{
			int i = pos.func_177958_n();
	        int j = pos.func_177956_o();
	        int k = pos.func_177952_p();

			for(int x = -r; x < r; x++)
				for(int y = -r; y < r; y++)
					for(int z = -r; z < r; z++)
					{
						double dist = MathHelper.func_76129_c(x*x+y*y+z*z);

						if(!(dist > r))
						{
							world.func_175656_a(new BlockPos(i+x, j+y, k+z), state);
						}
					}
		}
	}

	public static void drawSphereCava(int rad, BlockPos pos, World world, IBlockState state) {    
		int i = pos.func_177958_n();
	    int j = pos.func_177956_o();
	    int k = pos.func_177952_p();
	    
	    // The centre is raised by rad, so the lowest point of the shell sits near the given
	    // position.
	    j += rad;
	    
	    if (rad>0) {
	        for (int x = -rad - 1; x < rad + 1; x++)
	            for (int y = -rad - 1; y < rad + 1; y++)
	                for (int z = -rad - 1; z < rad + 1; z++) {

	                    // The rounded distance decides the shell: with rad 3, offset (2,2,0) is at
	                    // about 2.83, which rounds to 3 and gets state, while every other cell in
	                    // the cube gets the default state of Blocks.field_150350_a.
	                    if ((calcDistance(i,j,k,i + x, j + y, k + z)
	                            == rad)) {
	                    	world.func_175656_a(new BlockPos(i + x , j + y , k + z), state);
	                    } else {
	                    	world.func_175656_a(new BlockPos(i + x , j + y , k + z), Blocks.field_150350_a.func_176223_P());
	                    }

	                }
	    }
	}

	private static int calcDistance   (int orgx,int orgy,int orgz, int posx, int posy, int posz) {
	    int xoff=Math.abs(orgx-posx);
	    int yoff=Math.abs(orgy-posy);
	    int zoff=Math.abs(orgz-posz);
	    return (int) Math.round(Math.sqrt(xoff*xoff+zoff*zoff+yoff*yoff));
	}
}
