// Stand-in for Minecraft 1.12.2 / Forge (stubs/): a channel between the one client and the server. Each message
// goes through its own toBytes into a ByteBuf, then fromBytes of a new instance, then the handler registered for
// it on the other side.
package net.minecraftforge.fml.common.network.simpleimpl;

import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;
import standin.Game;

public class SimpleNetworkWrapper
{
	public final String channel;
	private final Map<String, Class<? extends IMessageHandler<?, ?>>> handlers = new HashMap<>();

	public SimpleNetworkWrapper(String channel)
	{
		this.channel = channel;
	}

	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> type, int discriminator, Side side)
	{
		handlers.put(side + type.getName(), handler);
	}

	public int size()
	{
		return handlers.size();
	}

	public void sendToServer(IMessage message)
	{
		EntityPlayerMP player = (EntityPlayerMP) Minecraft.func_71410_x().field_71439_g;
		if (player != null)
			deliver(message, new MessageContext(new NetHandlerPlayServer(player), Side.SERVER));
	}

	// Only the one client's player has a client to receive it.
	public void sendTo(IMessage message, EntityPlayerMP player)
	{
		if (player == Minecraft.func_71410_x().field_71439_g)
			sendToAll(message);
	}

	public void sendToAll(IMessage message)
	{
		if (Minecraft.func_71410_x().field_71439_g != null)
			deliver(message, new MessageContext(null, Side.CLIENT));
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private void deliver(IMessage message, MessageContext ctx)
	{
		Class<? extends IMessageHandler> handler = handlers.get(ctx.side + message.getClass().getName());
		if (handler == null)
			throw new IllegalStateException("no " + ctx.side + " handler on " + channel + " for " + message.getClass().getName());
		try
		{
			ByteBuf buf = Unpooled.buffer();
			message.toBytes(buf);
			IMessage received = message.getClass().getDeclaredConstructor().newInstance();
			received.fromBytes(buf);
			Game.record(null, "[packet to " + ctx.side.name().toLowerCase() + "] " + message.getClass().getSimpleName());
			handler.getDeclaredConstructor().newInstance().onMessage(received, ctx);
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
