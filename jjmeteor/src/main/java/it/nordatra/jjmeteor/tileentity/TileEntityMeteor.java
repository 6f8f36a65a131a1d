/*
 * Holds the meteor's distance in distanza, where -1 means idle, and keeps it in step between
 * server and client. startMeteora starts only from -1, avanzaMeteora lowers a positive distance,
 * and stopMeteora returns to -1; each change calls aggiornaRender. This single value is written to
 * saves, the update packet and the update tag, and read back from saves and packets for
 * RenderMeteor to draw.
 */
package it.nordatra.jjmeteor.tileentity;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class TileEntityMeteor extends TileEntity {
	/**
	 * -1 is the idle value checked by startMeteora and RenderMeteor. Any other value counts as
	 * active, including negatives above -1.
	 */
	public double distanza =-1;
	
	// Segna il tile entity come modificato e notifica l'aggiornamento del blocco ai client.
	public void aggiornaRender()
	{
		func_70296_d();
		IBlockState state = field_145850_b.func_180495_p(field_174879_c);
		field_145850_b.func_184138_a(field_174879_c, state, state, 3);
	}
	
	/**
	 * While a meteor is active, this returns false and leaves the value unchanged. Passing -1
	 * returns true but leaves the tile idle.
	 */
	public boolean startMeteora(double distanza){
		if(this.distanza == -1){
			this.distanza = distanza;
			aggiornaRender();
			return true;

		}else{
			return false;

		}
	
	}
	
	public void stopMeteora(){
		this.distanza = -1;
		aggiornaRender();
	}

	public void avanzaMeteora(double avanzamento){
		// Only positive distances move, so one step may overshoot below zero: 1.0 minus 1.5 gives
		// -0.5. After that, further calls do nothing, and that negative value is what RenderMeteor
		// treats as impact.
		if(this.distanza > 0){
			this.distanza = this.distanza - avanzamento;
			aggiornaRender();

		}
	
	}
	
	 // bounding box infinita: il blocco viene renderizzato anche fuori dalla visuale
    @SideOnly(Side.CLIENT)
    public AxisAlignedBB getRenderBoundingBox()
    {
        return INFINITE_EXTENT_AABB;
    }

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
		super.func_189515_b(nbt);
		writeUpdateNBT(nbt);
		return super.func_189515_b(nbt);
	}

	@Override
	public void func_145839_a(NBTTagCompound nbt) {
		super.func_145839_a(nbt);
		
		readUpdateNBT(nbt);
	}
	
	@Override
	public void onDataPacket(NetworkManager netManager, SPacketUpdateTileEntity pkt) {
		super.onDataPacket(netManager, pkt);
		NBTTagCompound nbt = pkt.func_148857_g();
		readUpdateNBT(nbt);
	}
	
	@Override
	public SPacketUpdateTileEntity func_189518_D_()
	{
		NBTTagCompound tag = new NBTTagCompound();
		writeUpdateNBT(tag);
		return new SPacketUpdateTileEntity(field_174879_c, func_145832_p(), tag);
	}
	
	@Override
	public NBTTagCompound func_189517_E_()
	{
		NBTTagCompound tag = super.func_189517_E_();
		writeUpdateNBT(tag);
		return tag;
	}
	
	public void writeUpdateNBT(NBTTagCompound nbt){
		nbt.func_74780_a("distanza", this.distanza);

	}
	
	public void readUpdateNBT(NBTTagCompound nbt){
		this.distanza = nbt.func_74769_h("distanza");

	}
	
	public double getDistanza(){
		return this.distanza;
	}

	
	
	
	@Override
    public double func_145833_n() {
        return 304096.0D;
    }

}
