/*
 * Draws a TileEntityMeteor's meteor while its distanza is not -1. The model is placed offset by
 * distanza along all three axes from the block, so it closes in on the block diagonally as the
 * distance falls. Each frame it pushes a matrix, translates, scales by 5, rotates by gradi, draws
 * the shared ModelMeteor and pops the matrix, then spawns particles at the same offset point.
 * While distanza lies strictly between -1 and 0, it also spawns rings of explosion, smoke, lava
 * and flame particles on the block itself.
 */
package it.nordatra.jjmeteor.tileentity;

import it.nordatra.jjmeteor.models.ModelMeteor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.EnumParticleTypes;

public class RenderMeteor extends TileEntitySpecialRenderer<TileEntityMeteor>{
	
	/**
	 * One field on the renderer, shared by every meteor tile it draws. It grows by one each time a
	 * meteor is drawn, so the spin speed follows the frame rate and the number of meteors in view.
	 */
	float gradi = 0F;

	@Override
	public void func_192841_a(TileEntityMeteor te, double x, double y, double z, float partialTicks,
			int destroyStage, float alpha) {
		if(te.distanza != -1){
			
			RenderHelper.func_74518_a();
			RenderHelper.func_74520_c();

		    GlStateManager.func_179094_E();
			// Example: with distanza 10, the model sits at (x+10, y+10, z+10) relative to the
			// block's render position, and it reaches the block as distanza drops to 0.
			GlStateManager.func_179137_b(x + te.distanza, y + te.distanza, z + te.distanza);
			GlStateManager.func_179152_a(5F, 5F, 5F);
			GlStateManager.func_179114_b(gradi, 0F, 1F, 0F);
			GlStateManager.func_179114_b(gradi - 0.5F, 0F, 0F, 1F);
			GlStateManager.func_179145_e();
			// The angles are set again before each draw. The model reads none of these arguments.
			ModelMeteor.instance.func_78087_a(0, 0, partialTicks, 0, 0, 0, null);
			ModelMeteor.instance.render();
			
			GlStateManager.func_179121_F();
			
			// Particles use the block coordinates from te plus distanza, which keeps them at the
			// same diagonal point as the model. The translate above uses the x, y, z passed to
			// this method instead.
			Minecraft.func_71410_x().field_71441_e.func_175688_a(EnumParticleTypes.EXPLOSION_HUGE, te.func_174877_v().func_177958_n() + te.distanza, te.func_174877_v().func_177956_o() + te.distanza , te.func_174877_v().func_177952_p() + te.distanza, 0, 0, 0);
			spawnParticleCube(EnumParticleTypes.CLOUD, te.func_174877_v().func_177958_n() + te.distanza, te.func_174877_v().func_177956_o() + te.distanza , te.func_174877_v().func_177952_p() + te.distanza,4);
			spawnParticleCube(EnumParticleTypes.LAVA, te.func_174877_v().func_177958_n() + te.distanza, te.func_174877_v().func_177956_o() + te.distanza , te.func_174877_v().func_177952_p() + te.distanza,4);

			// This range is reached only after avanzaMeteora steps distanza past zero, for example
			// 0.3 minus 0.5 gives -0.2. avanzaMeteora moves only values above 0, so the rings
			// repeat every frame until stopMeteora sets -1. A value of exactly 0 draws no rings.
			if(te.getDistanza() < 0 && te.getDistanza() > -1){
				spawnParticleRings(EnumParticleTypes.EXPLOSION_HUGE, te.func_174877_v().func_177958_n(), te.func_174877_v().func_177956_o() , te.func_174877_v().func_177952_p(),6);
				spawnParticleRings(EnumParticleTypes.SMOKE_LARGE, te.func_174877_v().func_177958_n(), te.func_174877_v().func_177956_o() , te.func_174877_v().func_177952_p(),3);
				spawnParticleRings(EnumParticleTypes.LAVA, te.func_174877_v().func_177958_n(), te.func_174877_v().func_177956_o() , te.func_174877_v().func_177952_p(),9);
				spawnParticleRings(EnumParticleTypes.FLAME, te.func_174877_v().func_177958_n(), te.func_174877_v().func_177956_o() , te.func_174877_v().func_177952_p(),3);

			}

			RenderHelper.func_74519_b();
			gradi++;
		}
	}

	 /**
	  * For each i from 1 to large, this spawns one particle at the centre and eight more at
	  * distance i along both horizontal axes and the diagonals, all at height y. With large 6 that
	  * is 6 times 9, or 54 particles, 6 of them on the centre.
	  */
	 public void spawnParticleRings(EnumParticleTypes particle, int x, int y, int z, int large)
	    {
	        for (int i = 1; i <= large; i++)
	        {
	        	Minecraft.func_71410_x().field_71441_e.func_175688_a(particle, x, y, z, 0, 0, 0);
	        	Minecraft.func_71410_x().field_71441_e.func_175688_a(particle, x, y, z+i, 0, 0, 0);
	        	Minecraft.func_71410_x().field_71441_e.func_175688_a(particle, x+i, y, z, 0, 0, 0);
	        	Minecraft.func_71410_x().field_71441_e.func_175688_a(particle, x, y, z-i, 0, 0, 0);
	        	Minecraft.func_71410_x().field_71441_e.func_175688_a(particle, x-i, y, z, 0, 0, 0);
	        	Minecraft.func_71410_x().field_71441_e.func_175688_a(particle, x-i, y, z+i, 0, 0, 0);
	        	Minecraft.func_71410_x().field_71441_e.func_175688_a(particle, x+i, y, z+i, 0, 0, 0);
	        	Minecraft.func_71410_x().field_71441_e.func_175688_a(particle, x+i, y, z-i, 0, 0, 0);
	        	Minecraft.func_71410_x().field_71441_e.func_175688_a(particle, x-i, y, z-i, 0, 0, 0);



	        }
	    }
	 
	 /**
	  * Spawns eight particles at the corners of the cube from (x,y,z) to (x+offset, y+offset,
	  * z+offset). The cube extends only in positive directions, so the given point is a corner,
	  * not the centre.
	  */
	 public void spawnParticleCube(EnumParticleTypes particle, double x, double y, double z, int offset)
	    {
			Minecraft.func_71410_x().field_71441_e.func_175688_a(particle, x, y, z , 0, 0, 0);
			Minecraft.func_71410_x().field_71441_e.func_175688_a(particle, x, y, z+offset , 0, 0, 0);
			Minecraft.func_71410_x().field_71441_e.func_175688_a(particle, x+offset, y, z , 0, 0, 0);
			Minecraft.func_71410_x().field_71441_e.func_175688_a(particle, x+offset, y, z+offset , 0, 0, 0);
			
			Minecraft.func_71410_x().field_71441_e.func_175688_a(particle, x, y+offset, z , 0, 0, 0);
			Minecraft.func_71410_x().field_71441_e.func_175688_a(particle, x, y+offset, z+offset , 0, 0, 0);
			Minecraft.func_71410_x().field_71441_e.func_175688_a(particle, x+offset, y+offset, z , 0, 0, 0);
			Minecraft.func_71410_x().field_71441_e.func_175688_a(particle, x+offset, y+offset, z+offset , 0, 0, 0);

	    }
	

	@Override
	public boolean func_188185_a(TileEntityMeteor te)
	{
		// Renderer globale: la meteora viene disegnata anche quando il blocco è lontano dalla visuale.
	    return true;
	}
}
