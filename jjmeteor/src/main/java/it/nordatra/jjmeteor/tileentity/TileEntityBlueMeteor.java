package it.nordatra.jjmeteor.tileentity;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Holds the remaining distance of an approaching meteor, where -1 means no meteor is active.
 */
public class TileEntityBlueMeteor extends TileEntity {

	public double distanza = -1;

	/**
	 * Every change to distanza goes through here so it is both saved and resent.
	 */
	public void aggiornaRender()
	{
		func_70296_d(); //assicura che i dati vengano salvati su disco

		IBlockState state = this.field_145850_b.func_180495_p(this.field_174879_c);

		// Old and new state are the same, so no block changes and the call only triggers the
		// resync.
		this.field_145850_b.func_184138_a(this.field_174879_c, state, state, 3); //assicura che vengano inviati aggiornamenti di rete al client, per il rendering
	}

	/**
	 * Accepts a new meteor only when distanza is exactly -1. Otherwise it returns false and
	 * changes nothing.
	 */
	public boolean startMeteora(double distanza)
	{
		//attiva il meteora solo se nessun meteora è già in avvicinamento
		if(this.distanza == -1)
		{
			this.distanza = distanza;

			aggiornaRender();

			return true;
		}
		else
		{
			return false;
		}
	}

	public void stopMeteora()
	{
		this.distanza = -1;

		aggiornaRender();
	}

	/**
	 * Only a positive distance is decreased. A step past zero leaves a value at or below 0, which
	 * stops advancing but still makes startMeteora return false until stopMeteora resets it to -1.
	 */
	public void avanzaMeteora(double avanzamento)
	{
		//avanza il meteora
		if(this.distanza > 0)
		{
			this.distanza -= avanzamento;

			aggiornaRender();
		}
	}

	@Override
	@SideOnly(Side.CLIENT)
	public AxisAlignedBB getRenderBoundingBox()
	{
		//bounding box infinito: il rendering avviene indipendentemente dalla direzione in cui si è rivolti
		return INFINITE_EXTENT_AABB;
	}

	@Override
	public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt)
	{
		//Viene chiamato quando il client riceve un pacchetto di aggiornamento per TE
		super.onDataPacket(net, pkt);

		//Salva i dati dalla classe SPacketUpdateTileEntity
		NBTTagCompound nbt = pkt.func_148857_g();

		readUpdateNBT(nbt);
	}

	@Override
	public SPacketUpdateTileEntity func_189518_D_()
	{
		//create NBT tag
		NBTTagCompound tag = new NBTTagCompound();

		// The update packet and the update tag carry the same single value.
		writeUpdateNBT(tag);

		//createe and return SPacketUpdateTileEntity instance
		return new SPacketUpdateTileEntity(this.field_174879_c, this.func_145832_p(), tag);
		//the getNbtCompound() method of SPacketUpdateTileEntity gets this NBT tag
	}

	@Override
	public NBTTagCompound func_189517_E_()
	{
		//get the default tag
		NBTTagCompound tag = super.func_189517_E_();

		//add our variables to it
		writeUpdateNBT(tag);

		//return it
		return tag;
	}

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound nbt)
	{
		//call parent's method, if necessary
		super.func_189515_b(nbt);

		//semply pass in this NBT tag for saving
		writeUpdateNBT(nbt);

		//call parent's method, if necessary
		return super.func_189515_b(nbt);
	}

	@Override
	public void func_145839_a(NBTTagCompound nbt)
	{
		super.func_145839_a(nbt);

		//read our values again ...
		readUpdateNBT(nbt);	
	}

	public void writeUpdateNBT(NBTTagCompound nbt)
	{
		nbt.func_74780_a("distanza", this.distanza);
	}

	public void readUpdateNBT(NBTTagCompound nbt)
	{
		// A tag without a "distanza" entry reads as 0, not -1.
		this.distanza = nbt.func_74769_h("distanza");
	}
	
	//GETTER METHODS

	public double getDistanza()
	{
		return this.distanza;
	}
	
	@Override
	public double func_145833_n()
	{
		// This is a squared distance. 304096 gives about 551 blocks of render range.
		return 304096;
	}
}
