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
			
			if(message_inviato.nbt_message != null && ServerMeteoraHandler.meteora==null) {
				EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
				
				// RECUPERO I DATI DL NBT message_inviato
				double x = message_inviato.nbt_message.func_74769_h("x");
				double y = message_inviato.nbt_message.func_74769_h("y");
				double z = message_inviato.nbt_message.func_74769_h("z");
				
				
				BlockPos pos = new BlockPos(x, y, z);
				TileEntity te = player.field_70170_p.func_175625_s(pos);
				if(te instanceof TileEntityBlueMeteor || te instanceof TileEntityRedMeteor) {
					player.field_70170_p.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
				}
			}
			return null;
		}
		
	}

}
