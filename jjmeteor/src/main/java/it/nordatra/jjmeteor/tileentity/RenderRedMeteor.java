/*
 * Draws the red meteor as a spinning model moving toward its block with particle trails, and asks
 * the server to remove the block once the local fall ends. distanza on the tile entity gives the
 * diagonal offset. While it is unchanged between frames, a local copy drops by 0.2 per step; when
 * the copy passes -1, a PacketEliminaMeteoraAlServer with the block position goes out on every
 * frame until the block disappears.
 */
package it.nordatra.jjmeteor.tileentity;

import it.nordatra.jjmeteor.JJMeteorMod;
import it.nordatra.jjmeteor.models.ModelRedMeteor;
import it.nordatra.jjmeteor.network.PacketEliminaMeteoraAlServer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumParticleTypes;

public class RenderRedMeteor extends TileEntitySpecialRenderer<TileEntityRedMeteor> {
	
	/**
	 * Spin angle in degrees, incremented once per drawn frame, so faster frame rates spin faster.
	 */
	float gradi = 0;
	/**
	 * Client-side countdown. Zero stands for not yet started and triggers seeding from the last
	 * captured distanza.
	 */
	double distanza_client = 0;
	/**
	 * The previous frame's distanza. Matching the current value is what lets the local countdown
	 * run.
	 */
	double ultima_distanza_captata = 0;
	float contatore_ticks = 0;
	long millsec_ultimo_update = 0;
	
	@Override
	public void func_192841_a(TileEntityRedMeteor te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
		// At -1 the renderer neither draws nor updates any field.
		if(te.distanza!=-1){
				
				if(ultima_distanza_captata==te.distanza){
				
					// While paused, nothing is drawn and the countdown does not advance.
					if(!Minecraft.func_71410_x().func_147113_T()){
						
						if(distanza_client == 0) distanza_client = ultima_distanza_captata;
						
						// A step happens once more than 50*partialTicks ms (0 to 49) have passed
						// since the last one. From 5, the copy drops below -1 after about 31
						// steps.
						if(millsec_ultimo_update + (long)(50*partialTicks) < System.currentTimeMillis()){
							distanza_client -= 0.2;
							millsec_ultimo_update = System.currentTimeMillis();
						}
						if(distanza_client>=-1){
							disegnaMeteora(te, x, y, z, partialTicks, distanza_client);
						}else{
							// the meteor has landed: ask the server to remove its block
							NBTTagCompound nbt = new NBTTagCompound();
							nbt.func_74780_a("x", te.func_174877_v().func_177958_n());
							nbt.func_74780_a("y", te.func_174877_v().func_177956_o());
							nbt.func_74780_a("z", te.func_174877_v().func_177952_p());
							// The server's handler removes the block only when its chunk is
							// loaded, it holds a meteor tile entity within render distance, and
							// ServerMeteoraHandler.meteora is null.
							JJMeteorMod.rete.sendToServer(new PacketEliminaMeteoraAlServer(nbt));
						}

					}
				}else{
					
					// A new distanza resets the countdown, so it restarts from that value once the
					// value holds steady.
					if(distanza_client!=0){
						distanza_client=0;
						contatore_ticks=0;
						millsec_ultimo_update=0;
					}
					
					if(te.distanza>=-1){
						disegnaMeteora(te, x, y, z, partialTicks, te.distanza);
					}
					
				}
				

				ultima_distanza_captata=te.distanza;
				// This increment only happens while distanza is not -1.
				gradi++;
		}
	}

	/**
	 * The model is placed at the camera-relative block position plus distanza on every axis and
	 * scaled by 6.9. The particles follow the same offset in world coordinates.
	 */
	public void disegnaMeteora(TileEntityRedMeteor te, double x, double y, double z, float partialTicks, double distanza){
		
		// Item lighting is swapped for the model here and put back to standard at the method's
		// end.
		RenderHelper.func_74518_a();
		RenderHelper.func_74520_c();
		GlStateManager.func_179094_E();
		GlStateManager.func_179137_b(x+distanza, y+distanza, z+distanza);
		GlStateManager.func_179152_a(6.9f, 6.9f, 6.9f);
		GlStateManager.func_179114_b(gradi, 0.0f, 1.0f, 0.0f);
		GlStateManager.func_179114_b(gradi-0.5F, 0.0F, 0.0F, 1.0F);
		GlStateManager.func_179145_e();
		ModelRedMeteor.instance.func_78087_a(0.0F, 0.0F, partialTicks, 0.0F, 0.0F, 0.0F,null);
		ModelRedMeteor.instance.render();
		GlStateManager.func_179121_F();
		
		Minecraft.func_71410_x().field_71441_e.func_175688_a(EnumParticleTypes.EXPLOSION_HUGE, te.func_174877_v().func_177958_n()+distanza, te.func_174877_v().func_177956_o()+distanza, te.func_174877_v().func_177952_p()+distanza, 0, 0, 0);
		spawnParticleCube(EnumParticleTypes.CLOUD, te.func_174877_v().func_177958_n()+distanza, te.func_174877_v().func_177956_o()+distanza, te.func_174877_v().func_177952_p()+distanza, 4);
		spawnParticleCube(EnumParticleTypes.LAVA, te.func_174877_v().func_177958_n()+distanza, te.func_174877_v().func_177956_o()+distanza, te.func_174877_v().func_177952_p()+distanza, 4);

		// Impact rings appear only for offsets strictly between 0 and -1, and they are centred on
		// the block, not on the model.
		if(distanza<0 && distanza > -1){
			spawnParticleRings(EnumParticleTypes.EXPLOSION_HUGE,te.func_174877_v().func_177958_n(),  te.func_174877_v().func_177956_o(),  te.func_174877_v().func_177952_p(), 6);
			spawnParticleRings(EnumParticleTypes.SMOKE_LARGE, te.func_174877_v().func_177958_n(), te.func_174877_v().func_177956_o(),  te.func_174877_v().func_177952_p(), 3);
			spawnParticleRings(EnumParticleTypes.LAVA, te.func_174877_v().func_177958_n(), te.func_174877_v().func_177956_o(),  te.func_174877_v().func_177952_p(), 9);
			spawnParticleRings(EnumParticleTypes.FLAME, te.func_174877_v().func_177958_n(), te.func_174877_v().func_177956_o(),  te.func_174877_v().func_177952_p(), 3);
		}

		RenderHelper.func_74519_b();

	}
	
	/**
	 * Spawns nine particles per step i from 1 to large, at the centre and at distance i in the
	 * eight compass directions on the x-z plane. A large of 9 yields 81 particles.
	 */
	public void spawnParticleRings(EnumParticleTypes particle, int x, int y, int z, int large){
		for(int i=1;i<=large;i++){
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
	 * Marks the eight corners of a cube with side offset, anchored at the point and growing toward
	 * positive x, y and z.
	 */
	public void spawnParticleCube(EnumParticleTypes particle, double x, double y, double z, int offset){
		Minecraft.func_71410_x().field_71441_e.func_175688_a(particle, x, y, z, 0, 0, 0);
		Minecraft.func_71410_x().field_71441_e.func_175688_a(particle, x, y, z+offset, 0, 0, 0);
		Minecraft.func_71410_x().field_71441_e.func_175688_a(particle, x+offset, y, z, 0, 0, 0);
		Minecraft.func_71410_x().field_71441_e.func_175688_a(particle, x+offset, y, z+offset, 0, 0, 0);
		
		Minecraft.func_71410_x().field_71441_e.func_175688_a(particle, x, y+offset, z, 0, 0, 0);
		Minecraft.func_71410_x().field_71441_e.func_175688_a(particle, x, y+offset, z+offset, 0, 0, 0);
		Minecraft.func_71410_x().field_71441_e.func_175688_a(particle, x+offset, y+offset, z, 0, 0, 0);
		Minecraft.func_71410_x().field_71441_e.func_175688_a(particle, x+offset, y+offset, z+offset, 0, 0, 0);
		
	}
	
	/**
	 * Returning true keeps the meteor rendered even when its block is out of view, since the model
	 * is drawn away from the block.
	 */
	@Override
	public boolean func_188185_a(TileEntityRedMeteor te) {
		return true;
	}

}
