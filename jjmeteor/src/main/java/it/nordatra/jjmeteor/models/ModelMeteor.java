/*
 * Builds a meteor model from three ModelRenderer pieces that share texture origin 0,0, a 64 by 32
 * texture size and the same 16,16,16 size, differing only in their offsets and angles. One shared
 * instance is used. RenderMeteor calls func_78087_a to set the angles and then render(), which
 * binds the meteor texture and draws each piece at 0.0625, that is 1/16.
 */
package it.nordatra.jjmeteor.models;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class ModelMeteor extends ModelBase{
	
	
	public static final ModelMeteor instance = new ModelMeteor();
	ModelRenderer pezzo1,pezzo2,pezzo3;

	   public  ModelMeteor(){
		   field_78090_t = 64;
	       field_78089_u = 32;
	       
	       pezzo1 = new ModelRenderer(this, 0, 0);
	       pezzo1.func_78789_a(-8F, -6.333333F, -8F, 16, 16, 16);
	       pezzo1.func_78787_b(field_78090_t, field_78089_u);
	       pezzo1.field_78809_i = true;
	    
	       
	       
	  
	       pezzo2 = new ModelRenderer(this, 0, 0);
	       pezzo2.func_78789_a(-8F, -7.866667F, -5.133333F, 16, 16, 16);
	       pezzo2.func_78787_b(field_78090_t, field_78089_u);
	       pezzo2.field_78809_i = true;

	       
	       pezzo3 = new ModelRenderer(this, 0, 0);
	       pezzo3.func_78789_a(-6.2F, -9.2F, -5.733333F, 16, 16, 16);
	       pezzo3.func_78787_b(field_78090_t, field_78089_u);
	       pezzo3.field_78809_i = true;
	       
	     
	  }
		@Override
		public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
				float headPitch, float scaleFactor, Entity entityIn)
		{
			super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entityIn);
		
			// These angles are constants that ignore every argument, so each call leaves the
			// pieces in the same fixed pose. Any spinning comes from the rotations RenderMeteor
			// applies before drawing.
			pezzo1.field_78795_f = 0.4089647F;
			pezzo1.field_78796_g = -0.7807508F;
			pezzo1.field_78808_h = -0.4461433F;	
			
			pezzo2.field_78795_f = -0.8922867F;
			pezzo2.field_78796_g = 0.2974289F;
			pezzo2.field_78808_h = 0F;
			
			pezzo3.field_78795_f = -0.8922867F;
			pezzo3.field_78796_g = -1.189716F;
			pezzo3.field_78808_h = 0F;
			
		}

		public void render()
	    {
			// The texture bound here is used by all three pieces drawn below, so it must stay
			// ahead of them.
			Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation("jjmeteor", "textures/blocks/meteor.png"));
			
	       pezzo1.func_78785_a(0.0625F);
	       pezzo2.func_78785_a(0.0625F);
		   pezzo3.func_78785_a(0.0625F);


	    }
	   
	}
