// Stand-in for Minecraft 1.12.2 / Forge (stubs/): binary encoding of tags and strings in packets.
package net.minecraftforge.fml.common.network;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils
{
	/**
	 * The length is a four-byte int here, where Forge writes a varint.
	 */
	public static void writeUTF8String(ByteBuf buf, String s)
	{
		byte[] b = s.getBytes(StandardCharsets.UTF_8);
		buf.writeInt(b.length);
		buf.writeBytes(b);
	}

	public static String readUTF8String(ByteBuf buf)
	{
		byte[] b = new byte[buf.readInt()];
		buf.readBytes(b);
		return new String(b, StandardCharsets.UTF_8);
	}

	/**
	 * Only boolean, int, double and string values are carried, in this stub's own layout; Forge
	 * writes the whole tag in NBT format.
	 */
	public static void writeTag(ByteBuf buf, NBTTagCompound tag)
	{
		if (tag == null)
		{
			buf.writeByte(0);
			return;
		}
		buf.writeByte(1);
		buf.writeInt(tag.func_150296_c().size());
		for (String key : tag.func_150296_c())
		{
			Object v = tag.getRaw(key);
			int type = v instanceof Boolean ? 1 : v instanceof Integer ? 2 : v instanceof Double ? 3 : v instanceof String ? 4 : 0;
			if (type == 0) throw new IllegalArgumentException("Unsupported tag value for key " + key + ": " + v);
			buf.writeByte(type);
			writeUTF8String(buf, key);
			if (type == 1) buf.writeByte((Boolean) v ? 1 : 0);
			else if (type == 2) buf.writeInt((Integer) v);
			else if (type == 3) buf.writeDouble((Double) v);
			else writeUTF8String(buf, (String) v);
		}
	}

	public static NBTTagCompound readTag(ByteBuf buf)
	{
		byte present = buf.readByte();
		if (present == 0) return null;
		if (present != 1) throw new IllegalArgumentException("Bad tag marker " + present);
		NBTTagCompound tag = new NBTTagCompound();
		for (int n = buf.readInt(); n > 0; n--)
		{
			byte type = buf.readByte();
			String key = readUTF8String(buf);
			if (type == 1) tag.func_74757_a(key, buf.readByte() != 0);
			else if (type == 2) tag.func_74768_a(key, buf.readInt());
			else if (type == 3) tag.func_74780_a(key, buf.readDouble());
			else if (type == 4) tag.func_74778_a(key, readUTF8String(buf));
			else throw new IllegalArgumentException("Bad tag value type " + type);
		}
		return tag;
	}
}
