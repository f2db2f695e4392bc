// Stand-in for Forge 43 (not served by any registry we reach): only the members Kuronomy calls, doing their work in memory.
package net.minecraftforge.network.simple;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

// Each message is written into a buffer with its index first, queued, and read back on the other side when delivered
public class SimpleChannel {
	private record MessageType<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
	}

	private record Packet(SimpleChannel channel, NetworkDirection direction, ServerPlayer player, ByteBuf data) {
	}

	private static final Deque<Packet> PENDING = new ArrayDeque<>();
	private final ResourceLocation name;
	private final Map<Integer, MessageType<?>> byIndex = new HashMap<>();
	private final Map<Class<?>, MessageType<?>> byClass = new HashMap<>();

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
		MessageType<M> type = new MessageType<>(index, encoder, decoder, messageConsumer);
		byIndex.put(index, type);
		byClass.put(messageType, type);
	}

	// From the client of the player at the keyboard
	public <M> void sendToServer(M message) {
		LocalPlayer player = Minecraft.m_91087_().f_91074_;
		if (player != null)
			queue(NetworkDirection.PLAY_TO_SERVER, player.connection, message);
	}

	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		queue(NetworkDirection.PLAY_TO_CLIENT, target.player(), message);
	}

	@SuppressWarnings("unchecked")
	private <M> void queue(NetworkDirection direction, ServerPlayer player, M message) {
		MessageType<M> type = (MessageType<M>) byClass.get(message.getClass());
		if (type == null)
			throw new IllegalArgumentException("Message " + message.getClass() + " is not registered on " + name);
		// The index goes in as a four-byte int, where Forge writes a single byte.
		FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer()).writeInt(type.index);
		type.encoder.accept(message, buffer);
		// The packet waits here until deliverAll runs, whereas Forge hands each packet to the
		// connection when it is sent.
		PENDING.add(new Packet(this, direction, player, buffer.unwrap()));
	}

	// Delivers what was sent, and what handling it sends, until nothing is left
	public static void deliverAll() {
		for (Packet packet = PENDING.poll(); packet != null; packet = PENDING.poll())
			packet.channel.deliver(packet);
	}

	@SuppressWarnings("unchecked")
	private <M> void deliver(Packet packet) {
		FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.copiedBuffer(packet.data));
		MessageType<M> type = (MessageType<M>) byIndex.get(buffer.readInt());
		M message = type.decoder.apply(buffer);
		boolean toServer = packet.direction == NetworkDirection.PLAY_TO_SERVER;
		NetworkEvent.Context context = new NetworkEvent.Context(packet.direction, toServer ? packet.player : null);
		if (toServer) {
			type.consumer.accept(message, () -> context);
			return;
		}
		if (packet.player.client == null)
			return;
		Minecraft minecraft = Minecraft.m_91087_();
		LocalPlayer atKeyboard = minecraft.f_91074_;
		// For the length of the handler, the recipient's client is swapped in as the player at the
		// keyboard, because every client here shares one Minecraft object.
		minecraft.f_91074_ = packet.player.client;
		try {
			type.consumer.accept(message, () -> context);
		} finally {
			minecraft.f_91074_ = atKeyboard;
		}
	}
}
