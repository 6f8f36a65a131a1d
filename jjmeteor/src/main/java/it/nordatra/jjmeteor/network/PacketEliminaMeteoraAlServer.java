package it.nordatra.jjmeteor.network;

import io.netty.buffer.ByteBuf;

import it.nordatra.jjmeteor.handler.ServerMeteoraHandler;
import it.nordatra.jjmeteor.tileentity.TileEntityBlueMeteor;
import it.nordatra.jjmeteor.tileentity.TileEntityRedMeteor;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketEliminaMeteoraAlServer implements IMessage {
	
	NBTTagCompound nbt_message;
	
	public PacketEliminaMeteoraAlServer()  {	}
	
	public PacketEliminaMeteoraAlServer(NBTTagCompound nbt) {
		nbt_message = nbt;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		nbt_message = ByteBufUtils.readTag(buf);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		ByteBufUtils.writeTag(buf, nbt_message);
	}
	
	public static class Handler implements IMessageHandler<PacketEliminaMeteoraAlServer, IMessage>{

		@Override
		public IMessage onMessage(PacketEliminaMeteoraAlServer message_inviato, MessageContext ctx) {
			EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
			// Sul thread del server, che è l'unico a toccare il mondo e la meteora.
			player.func_71121_q().func_152344_a(() -> {
				if(message_inviato.nbt_message != null && ServerMeteoraHandler.meteora==null) {
					
					// RECUPERO I DATI DL NBT message_inviato
					double x = message_inviato.nbt_message.func_74769_h("x");
					double y = message_inviato.nbt_message.func_74769_h("y");
					double z = message_inviato.nbt_message.func_74769_h("z");
					
					
					// Solo un blocco già caricato (nessun chunk viene caricato) e che il client del giocatore può
					// disegnare, cioè entro la distanza di rendering della sua tile entity.
					BlockPos pos = new BlockPos(x, y, z);
					TileEntity te = player.field_70170_p.func_175667_e(pos) ? player.field_70170_p.func_175625_s(pos) : null;
					if((te instanceof TileEntityBlueMeteor || te instanceof TileEntityRedMeteor) && player.func_174818_b(pos) < te.func_145833_n()) {
						player.field_70170_p.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
					}
				}
			});
			return null;
		}
		
	}

}
