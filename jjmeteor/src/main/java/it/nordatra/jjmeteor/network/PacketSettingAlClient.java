/*
 * Carries server config values to the client as one NBT compound, and copies them into the static
 * ModConfigClient fields on arrival. The handler reads five keys and then, if update chat messages
 * are now on, starts a version check on its own thread. Other client code, such as
 * PacketStopSoundAlClient's handler, reads these static fields later, so it sees the values this
 * packet sets.
 */
package it.nordatra.jjmeteor.network;

import io.netty.buffer.ByteBuf;

import it.nordatra.jjmeteor.util.ModConfig;
import it.nordatra.jjmeteor.util.ModConfigClient;
import it.nordatra.jjmeteor.util.VersionChecker;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class PacketSettingAlClient implements IMessage {
	
	NBTTagCompound nbt_message;
	
	/**
	 * Forge builds the packet with this constructor before decoding it, so nbt_message stays null
	 * until fromBytes fills it.
	 */
	public PacketSettingAlClient()  {	}
	
	public PacketSettingAlClient(NBTTagCompound nbt) {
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
	
	public static class Handler implements IMessageHandler<PacketSettingAlClient, IMessage>{

		@Override
		public IMessage onMessage(PacketSettingAlClient message_inviato, MessageContext ctx) {
			// A null compound leaves every client setting as it was and skips the version check.
			if(message_inviato.nbt_message != null) {
				ModConfigClient.general.update_chat_message = message_inviato.nbt_message.func_74767_n("update_chat_message");
				// valueOf accepts only the exact name of an IMPACT_MODE constant. Any other string
				// throws, and the fields set below it stay unchanged.
				ModConfigClient.impact_mode = ModConfig.IMPACT_MODE.valueOf(message_inviato.nbt_message.func_74779_i("impact_mode"));
				ModConfigClient.spawnBlockMode.pvp_area = message_inviato.nbt_message.func_74767_n("pvp_area");
				ModConfigClient.spawnBlockMode.duration_pvp_area = message_inviato.nbt_message.func_74762_e("duration_pvp_area");
				ModConfigClient.spawnBlockMode.radius_pvp_area = message_inviato.nbt_message.func_74762_e("radius_pvp_area");
				// This call comes after update_chat_message is assigned, so the check uses the
				// value just received.
				controllaAggiornamento();
			}
			return null;
		}
		
		@SideOnly(Side.CLIENT)
		public void controllaAggiornamento(){
			if(ModConfigClient.general.update_chat_message){
				Thread versionCheckThread = new Thread(new VersionChecker(Minecraft.func_71410_x().field_71439_g));
				versionCheckThread.start();
			}
		}
		
	}

}
