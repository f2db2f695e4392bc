/*
 * Sends a press on the ATM check screen to the server as a button id plus block x, y and z, and
 * runs the matching check procedure there. Encoding and decoding share one fixed int order,
 * handler queues the action on the game thread, and handleButtonAction dispatches by id after the
 * position guard.
 */
package net.norvovex.kuronomy.network;

import java.util.function.Supplier;

import net.norvovex.kuronomy.KuronomyMod;
import net.norvovex.kuronomy.procedures.CheckInsertCheckProcedure;
import net.norvovex.kuronomy.procedures.CheckRedeemCheckProcedure;
import net.norvovex.kuronomy.procedures.OpenAtmProcedure;
import net.norvovex.kuronomy.procedures.PrintCheckProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class AtmChecksButtonMessage {
	/**
	 * Set by either constructor and never changed, so a decoded message holds exactly the four
	 * ints the sender wrote.
	 */
	private final int buttonID, x, y, z;

	public AtmChecksButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public AtmChecksButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(AtmChecksButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(AtmChecksButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The sender and level are only read inside the queued task, which runs on the game
		// thread.
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			int buttonID = message.buttonID;
			int x = message.x;
			int y = message.y;
			int z = message.z;
			handleButtonAction(entity, buttonID, x, y, z);
		});
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.f_19853_;
		// security measure to prevent arbitrary chunk generation
		if (!world.m_46749_(new BlockPos(x, y, z)))
			return;
		// Id 0 passes only the player, so redeeming uses the position just for the guard above;
		// ids 1 and 2 also receive the level and coordinates. Id 3 opens the main ATM screen
		// again, as the last id does on the deposit and withdraw screens. Ids outside 0 to 3 do
		// nothing.
		if (buttonID == 0) {
			CheckRedeemCheckProcedure.execute(entity);
		}
		if (buttonID == 1) {
			PrintCheckProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {
			CheckInsertCheckProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 3) {
			OpenAtmProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// The id this message receives depends on when this handler runs relative to the other
		// message registrations.
		KuronomyMod.addNetworkMessage(AtmChecksButtonMessage.class, AtmChecksButtonMessage::buffer, AtmChecksButtonMessage::new, AtmChecksButtonMessage::handler);
	}
}
