// Stand-in for Forge 43 (not served by any registry we reach): only the members Kuronomy calls, doing their work in memory.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
	public static class Context {
		private final NetworkDirection direction;
		private final ServerPlayer sender;

		public Context(NetworkDirection direction, ServerPlayer sender) {
			this.direction = direction;
			this.sender = sender;
		}

		public NetworkDirection getDirection() {
			return direction;
		}

		public ServerPlayer getSender() {
			return sender;
		}

		// Packets are handled on the game's one thread, so the work runs at once
		public void enqueueWork(Runnable work) {
			work.run();
		}

		/**
		 * Empty here, while Forge records the flag on the context.
		 */
		public void setPacketHandled(boolean handled) {
		}
	}
}
