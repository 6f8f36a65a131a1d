package it.nordatra.jjmeteor.network;

import io.netty.buffer.ByteBuf;

import it.nordatra.jjmeteor.blocks.ModBlocks;
import it.nordatra.jjmeteor.core.Meteora;
import it.nordatra.jjmeteor.handler.ServerMeteoraHandler;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketStartMeteoraAlServer implements IMessage{
	
	NBTTagCompound nbt_message;
	public PacketStartMeteoraAlServer(){}
	
	public PacketStartMeteoraAlServer(NBTTagCompound nbt_message) {
		this.nbt_message = nbt_message;
	}
	// Legge sul server i dati inviati dal client.
	@Override
	public void fromBytes(ByteBuf buf) {
		this.nbt_message = ByteBufUtils.readTag(buf);
	}
	
	// Scrive i dati che il client invia al server.
	@Override
	public void toBytes(ByteBuf buf) {
		ByteBufUtils.writeTag(buf, nbt_message);
	}
	
	// Gestisce sul server il MESSAGE ricevuto; non viene inviata alcuna risposta.
	public static class Handler implements IMessageHandler<PacketStartMeteoraAlServer, IMessage>{

		@Override
		public IMessage onMessage(PacketStartMeteoraAlServer message_inviato, MessageContext ctx) {
			EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
			// Sul thread del server, e solo per chi può usare /meteor (lo stesso livello del comando).
			player.func_71121_q().func_152344_a(() -> {
				if(player.func_70003_b(4, "meteor")) {
					//Crea la METEORA sul server e piazza il blocco meteora nella sua posizione.
					ServerMeteoraHandler.meteora = new Meteora(message_inviato.nbt_message.func_74762_e("x"), message_inviato.nbt_message.func_74762_e("y"), message_inviato.nbt_message.func_74762_e("z")
							,message_inviato.nbt_message.func_74762_e("distruzione"), message_inviato.nbt_message.func_74762_e("secondi")
							,message_inviato.nbt_message.func_74779_i("name_drop"), message_inviato.nbt_message.func_74762_e("n_drop")
							,message_inviato.nbt_message.func_74779_i("messaggio"), message_inviato.nbt_message.func_74762_e("tipo"));

					player.field_70170_p.func_175656_a(new BlockPos(ServerMeteoraHandler.meteora.getVector()), ModBlocks.block_meteor.func_176223_P());
				}
			});
			return null;
		}

	
	
	}

}
