/*
 * Sends a press on the ATM withdraw screen to the server as a button id plus block x, y and z, and
 * runs the withdraw procedure for that id there. buffer and the decoding constructor agree on the
 * int order. handler queues handleButtonAction on the game thread, and that method returns early
 * for a position that fails the guard before picking a procedure.
 */
package net.norvovex.kuronomy.network;

import java.util.function.Supplier;

import net.norvovex.kuronomy.KuronomyMod;
import net.norvovex.kuronomy.procedures.OpenAtmProcedure;
import net.norvovex.kuronomy.procedures.Withdraw100000Procedure;
import net.norvovex.kuronomy.procedures.Withdraw10000Procedure;
import net.norvovex.kuronomy.procedures.Withdraw1000Procedure;
import net.norvovex.kuronomy.procedures.Withdraw100Procedure;
import net.norvovex.kuronomy.procedures.Withdraw10Procedure;
import net.norvovex.kuronomy.procedures.Withdraw1Procedure;
import net.norvovex.kuronomy.procedures.Withdraw50000Procedure;
import net.norvovex.kuronomy.procedures.Withdraw5000Procedure;
import net.norvovex.kuronomy.procedures.Withdraw500Procedure;
import net.norvovex.kuronomy.procedures.Withdraw50Procedure;
import net.norvovex.kuronomy.procedures.Withdraw5Procedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class AtmWithdrawButtonMessage {
	/**
	 * Immutable once built, so the queued lambda reads the same values the packet carried.
	 */
	private final int buttonID, x, y, z;

	public AtmWithdrawButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public AtmWithdrawButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(AtmWithdrawButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(AtmWithdrawButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Work is queued because the procedures change player capability data and inventory, which
		// belong to the game thread.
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

	/**
	 * Also callable directly, but it reads the player's level, so callers should already be on the
	 * game thread.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.f_19853_;
		// security measure to prevent arbitrary chunk generation
		if (!world.m_46749_(new BlockPos(x, y, z)))
			return;
		// Ids 0 to 10 map in order to the eleven procedures named 1 through 100000; for example id
		// 3 runs Withdraw50Procedure, which turns 50 of bal into one DOLLAR_50 item when bal is at
		// least 50. These take only the player, so the coordinates serve just the guard.
		if (buttonID == 0) {
			Withdraw1Procedure.execute(entity);
		}
		if (buttonID == 1) {
			Withdraw5Procedure.execute(entity);
		}
		if (buttonID == 2) {
			Withdraw10Procedure.execute(entity);
		}
		if (buttonID == 3) {
			Withdraw50Procedure.execute(entity);
		}
		if (buttonID == 4) {
			Withdraw100Procedure.execute(entity);
		}
		if (buttonID == 5) {
			Withdraw500Procedure.execute(entity);
		}
		if (buttonID == 6) {
			Withdraw1000Procedure.execute(entity);
		}
		if (buttonID == 7) {
			Withdraw5000Procedure.execute(entity);
		}
		if (buttonID == 8) {
			Withdraw10000Procedure.execute(entity);
		}
		if (buttonID == 9) {
			Withdraw50000Procedure.execute(entity);
		}
		if (buttonID == 10) {
			Withdraw100000Procedure.execute(entity);
		}
		if (buttonID == 11) {
			// Id 11 reopens the main ATM screen at the given position; ids above 11 or below 0 do
			// nothing.
			OpenAtmProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Uses the shared channel, whose ids come from registration order.
		KuronomyMod.addNetworkMessage(AtmWithdrawButtonMessage.class, AtmWithdrawButtonMessage::buffer, AtmWithdrawButtonMessage::new, AtmWithdrawButtonMessage::handler);
	}
}
