/*
 * Signals a meteor impact to the client. On the client thread, the handler stops every playing
 * sound and stores the impact block, built from the integer keys x, y and z, in
 * ClientMeteoraHandler.pos_impatto. It also sets the time in milliseconds at which PvP protection
 * ends.
 */
package it.nordatra.jjmeteor.network;

import io.netty.buffer.ByteBuf;

import it.nordatra.jjmeteor.handler.ClientMeteoraHandler;
import it.nordatra.jjmeteor.util.ModConfigClient;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketStopSoundAlClient implements IMessage {
	
	NBTTagCompound nbt_message;
	
	public PacketStopSoundAlClient()  {	}
	
	public PacketStopSoundAlClient(NBTTagCompound nbt) {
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
	
	public static class Handler implements IMessageHandler<PacketStopSoundAlClient, IMessage>{

		@Override
		public IMessage onMessage(PacketStopSoundAlClient message_inviato, MessageContext ctx) {
			// Sul thread del client, che è l'unico a toccare i suoni e lo stato letto dal rendering.
			Minecraft.func_71410_x().func_152344_a(() -> {
				if(message_inviato.nbt_message != null) {	
					Minecraft.func_71410_x().func_147118_V().func_147690_c();
					ClientMeteoraHandler.pos_impatto = new BlockPos(message_inviato.nbt_message.func_74762_e("x"), message_inviato.nbt_message.func_74762_e("y"), message_inviato.nbt_message.func_74762_e("z"));
					// The duration is in seconds and comes from ModConfigClient, which
					// PacketSettingAlClient fills. For example, duration_pvp_area 30 gives the
					// current time plus 30000 ms.
					ClientMeteoraHandler.data_fine_protezione_pvp = System.currentTimeMillis() + (ModConfigClient.spawnBlockMode.duration_pvp_area * 1000);
				}
			});
			return null;
		}
		
	}
	

}
