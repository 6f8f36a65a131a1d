/*
 * Client model of the blue meteor, built from three overlapping cubes that are tilted at fixed
 * angles. The constructor builds the cubes against a 64×32 texture, func_78087_a writes their
 * constant rotations, and render binds blue_meteor.png and draws the cubes at 1/16 scale. The
 * cubes sit in static fields shared by all instances, so render draws the set built by the latest
 * constructor call. render does not set angles itself, so the cubes stay untilted until
 * func_78087_a has run.
 */
package it.nordatra.jjmeteor.models;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

@SuppressWarnings("unused")
public class ModelBlueMeteor extends ModelBase
{
	public static final ModelBlueMeteor instance = new ModelBlueMeteor();
    
    static ModelRenderer pezzo1;
    static ModelRenderer pezzo2;
    static ModelRenderer pezzo3;
    
    public ModelBlueMeteor()
    {
    	  // Texture sheet size; each box copies it so that its UVs are computed against the same
    	  // dimensions.
    	  this.field_78090_t = 64;
    	  this.field_78089_u = 32;
    	  
    	  this.pezzo1 = new ModelRenderer(this, 0, 0);
		  // A 16-unit side at the 0.0625 render scale makes each cube exactly one block wide.
		  this.pezzo1.func_78789_a(-8F, -6.333333F, -8F, 16, 16, 16);
		  this.pezzo1.func_78787_b(this.field_78090_t, this.field_78089_u);
		  this.pezzo1.field_78809_i = true;
	      
		  
		  this.pezzo2 = new ModelRenderer(this, 0, 0);
	      this.pezzo2.func_78789_a(-8F, -7.866667F, -5.133333F, 16, 16, 16);
	      this.pezzo2.func_78787_b(this.field_78090_t, this.field_78089_u);
	      this.pezzo2.field_78809_i = true;
	      
	      
	      this.pezzo3 = new ModelRenderer(this, 0, 0);
	      this.pezzo3.func_78789_a(-6.2F, -9.2F, -5.733333F, 16, 16, 16);
	      this.pezzo3.func_78787_b(this.field_78090_t, this.field_78089_u);
	      this.pezzo3.field_78809_i = true;
	  }
	   
	  @Override
	  public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn)
	  {
		    // The angles that follow are constant radians and ignore every animation argument.
		    super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entityIn);
	        
		    this.pezzo1.field_78795_f = 0.4089647F;
	        this.pezzo1.field_78796_g = -0.7807508F;
	        this.pezzo1.field_78808_h = -0.4461433F;
	        
	        this.pezzo2.field_78795_f = -0.8922867F;
	        this.pezzo2.field_78796_g = 0.2974289F;
		    this.pezzo2.field_78808_h = 0.0F;
	        
	        this.pezzo3.field_78795_f = -0.8922867F;
	        this.pezzo3.field_78796_g = -1.189716F;
	        this.pezzo3.field_78808_h = 0.0F;
	  }
 
	  public void render()
	    {	        
			// Goes through the client Minecraft instance, so render works only on the client.
			Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation("jjmeteor", "textures/blocks/blue_meteor.png"));
			
			 // The 0.0625 scale maps 16 model units to one block.
			 this.pezzo1.func_78785_a(0.0625F);
		     this.pezzo2.func_78785_a(0.0625F);
		     this.pezzo3.func_78785_a(0.0625F);
			
	    }
}
