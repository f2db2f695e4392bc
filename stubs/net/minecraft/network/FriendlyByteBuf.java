// Stand-in for Minecraft 1.19.2 (not served by any registry we reach): only the members Kuronomy calls, doing their work in memory.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

public class FriendlyByteBuf {
	private final ByteBuf source;

	public FriendlyByteBuf(ByteBuf source) {
		this.source = source;
	}

	public ByteBuf unwrap() {
		return source;
	}

	public int readableBytes() {
		return source.readableBytes();
	}

	public FriendlyByteBuf writeInt(int value) {
		source.writeInt(value);
		return this;
	}

	public int readInt() {
		return source.readInt();
	}

	/**
	 * Minecraft packs the position into one long; this stub writes three ints.
	 */
	public FriendlyByteBuf m_130064_(BlockPos pos) {
		return writeInt(pos.m_123341_()).writeInt(pos.m_123342_()).writeInt(pos.m_123343_());
	}

	public BlockPos m_130135_() {
		return new BlockPos(readInt(), readInt(), readInt());
	}

	/**
	 * Minecraft writes the length as a VarInt and enforces a maximum; this stub writes a plain int
	 * without a check.
	 */
	public FriendlyByteBuf m_130070_(String text) {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		source.writeInt(bytes.length);
		source.writeBytes(bytes);
		return this;
	}

	public String m_130277_() {
		byte[] bytes = new byte[source.readInt()];
		source.readBytes(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	}

	// Each entry: a type byte (1 boolean, 3 int, 6 double, 8 string, 10 compound), its key, its value; 0 ends the compound
	public FriendlyByteBuf m_130079_(CompoundTag tag) {
		for (Map.Entry<String, Object> entry : tag.values.entrySet()) {
			Object value = entry.getValue();
			source.writeByte(value instanceof Boolean ? 1 : value instanceof Integer ? 3 : value instanceof Double ? 6 : value instanceof String ? 8 : 10);
			m_130070_(entry.getKey());
			if (value instanceof Boolean flag)
				source.writeBoolean(flag);
			else if (value instanceof Integer number)
				source.writeInt(number);
			else if (value instanceof Double number)
				source.writeDouble(number);
			else if (value instanceof String text)
				m_130070_(text);
			else
				m_130079_((CompoundTag) value);
		}
		source.writeByte(0);
		return this;
	}

	public CompoundTag m_130260_() {
		CompoundTag tag = new CompoundTag();
		for (int type = source.readByte(); type != 0; type = source.readByte()) {
			String key = m_130277_();
			tag.values.put(key, switch (type) {
				case 1 -> source.readBoolean();
				case 3 -> source.readInt();
				case 6 -> source.readDouble();
				case 8 -> m_130277_();
				default -> m_130260_();
			});
		}
		return tag;
	}
}
