/*
 * Client model of the red meteor: five overlapping boxes of different sizes, each with its own
 * texture offset on a 64×32 sheet and tilted at fixed angles. Construction builds the boxes,
 * func_78087_a sets their constant rotations, and render binds red_meteor.png and draws all five
 * at 1/16 scale. The boxes live in static fields shared across instances, so render draws the set
 * made by the latest constructor call. They stay untilted until func_78087_a has run.
 */
package it.nordatra.jjmeteor.models;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

@SuppressWarnings("unused")
public class ModelRedMeteor extends ModelBase
{
	public static final ModelRedMeteor instance = new ModelRedMeteor();
    
    static ModelRenderer pezzo1;
    static ModelRenderer pezzo2;
    static ModelRenderer pezzo3;
    static ModelRenderer pezzo4;
    static ModelRenderer pezzo5;
    
    public ModelRedMeteor()
    {
    	  this.field_78090_t = 64;
    	  this.field_78089_u = 32;
    	  
    	  // The two ints give the box's corner in the texture, so boxes with different offsets
    	  // sample different parts of the sheet.
    	  this.pezzo1 = new ModelRenderer(this, 2, 4);
		  // At the 0.0625 render scale this 14-unit cube spans 0.875 blocks.
		  this.pezzo1.func_78789_a(-6F, -8F, -8F, 14, 14, 14);
		  this.pezzo1.func_78787_b(this.field_78090_t, this.field_78089_u);
		  this.pezzo1.field_78809_i = true;
	      
		  
		  this.pezzo2 = new ModelRenderer(this, 9, 6);
	      this.pezzo2.func_78789_a(-3F, -5F, -6F, 11, 11, 12);
	      this.pezzo2.func_78787_b(this.field_78090_t, this.field_78089_u);
	      this.pezzo2.field_78809_i = true;
	      
	      
	      this.pezzo3 = new ModelRenderer(this, 9, 5);
	      this.pezzo3.func_78789_a(-8F, -8F, -8F, 11, 11, 11);
	      this.pezzo3.func_78787_b(this.field_78090_t, this.field_78089_u);
	      this.pezzo3.field_78809_i = true;
	      
	      
	      this.pezzo4 = new ModelRenderer(this, 9, 6);
	      this.pezzo4.func_78789_a(-3F, -7F, -4F, 10, 11, 10);
	      this.pezzo4.func_78787_b(this.field_78090_t, this.field_78089_u);
	      this.pezzo4.field_78809_i = true;
	      
	      
	      this.pezzo5 = new ModelRenderer(this, 6, 6);
	      // Widest box at 15 units along x, or 0.9375 blocks; starting at -8.6, it reaches past
	      // the -8 edge of the other boxes.
	      this.pezzo5.func_78789_a(-8.6F, -3F, -9F, 15, 11, 10);
	      this.pezzo5.func_78787_b(this.field_78090_t, this.field_78089_u);
	      this.pezzo5.field_78809_i = true;
	  }
	   
	  @Override
	  public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn)
	  {
		    // The parent call runs first, then fixed angles overwrite each box's rotation; the
		    // animation arguments go unused.
		    super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entityIn);
	        
		    this.pezzo1.field_78795_f = 0.3089647F;
	        this.pezzo1.field_78796_g = -0.7807508F;
	        this.pezzo1.field_78808_h = -0.4461433F;
	        
	        this.pezzo2.field_78795_f = -0.8922867F;
	        this.pezzo2.field_78796_g = 0.2974289F;
		    this.pezzo2.field_78808_h = 0.0F;
	        
	        this.pezzo3.field_78795_f = -0.8922867F;
	        this.pezzo3.field_78796_g = -1.189716F;
	        this.pezzo3.field_78808_h = 0.0F;
	        
	        // Boxes 3 and 4 get identical angles, so they tilt together.
	        this.pezzo4.field_78795_f = -0.8922867F;
	        this.pezzo4.field_78796_g = -1.189716F;
	        this.pezzo4.field_78808_h = 0.0F;
	        
	        // An x angle of -1.8922867 rad tilts the fifth box one radian further than boxes 2 to
	        // 4.
	        this.pezzo5.field_78795_f = -1.8922867F;
	        this.pezzo5.field_78796_g = -1.189716F;
	        this.pezzo5.field_78808_h = 0.0F;
	  }
 
	  public void render()
	    {	        
			// Binds through the client Minecraft instance on every call, so render works only on
			// the client.
			Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation("jjmeteor", "textures/blocks/red_meteor.png"));
			
			 // Boxes are drawn in field order, each with the rotation last stored on it.
			 this.pezzo1.func_78785_a(0.0625F);
		     this.pezzo2.func_78785_a(0.0625F);
		     this.pezzo3.func_78785_a(0.0625F);
		     this.pezzo4.func_78785_a(0.0625F);
		     this.pezzo5.func_78785_a(0.0625F);
			
	    }
}
