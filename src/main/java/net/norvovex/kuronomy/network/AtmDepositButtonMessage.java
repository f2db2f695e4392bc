/*
 * Sends a press on the ATM deposit screen to the server as a button id plus block x, y and z. The
 * buffer method and the decoding constructor use the same int order. handler queues the work on
 * the game thread, where handleButtonAction checks the position and calls one deposit procedure
 * per id, or reopens the ATM screen.
 */
package net.norvovex.kuronomy.network;

import java.util.function.Supplier;

import net.norvovex.kuronomy.KuronomyMod;
import net.norvovex.kuronomy.procedures.Deposit100Procedure;
import net.norvovex.kuronomy.procedures.Deposit10Procedure;
import net.norvovex.kuronomy.procedures.Deposit1Procedure;
import net.norvovex.kuronomy.procedures.Deposit500Procedure;
import net.norvovex.kuronomy.procedures.Deposit50Procedure;
import net.norvovex.kuronomy.procedures.Deposit5Procedure;
import net.norvovex.kuronomy.procedures.OpenAtmProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class AtmDepositButtonMessage {
	/**
	 * Coordinates arrive as ints, so they always name a whole block.
	 */
	private final int buttonID, x, y, z;

	public AtmDepositButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public AtmDepositButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(AtmDepositButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(AtmDepositButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Deferred so that the procedures change the player's balance on the game thread, not the
		// network thread.
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			int buttonID = message.buttonID;
			int x = message.x;
			int y = message.y;
			int z = message.z;
			handleButtonAction(entity, buttonID, x, y, z);
		});
		// Marked handled before the queued work runs; the result of that work is not reported back
		// through the context.
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.f_19853_;
		// security measure to prevent arbitrary chunk generation
		if (!world.m_46749_(new BlockPos(x, y, z)))
			return;
		// Ids 0 to 5 go to the procedures named for 1, 5, 10, 50, 100 and 500, in rising order.
		// These take only the player, so the coordinates serve only the position guard. Id 6
		// passes the position to OpenAtmProcedure; any other id falls through with no effect.
		if (buttonID == 0) {
			Deposit1Procedure.execute(entity);
		}
		if (buttonID == 1) {
			Deposit5Procedure.execute(entity);
		}
		if (buttonID == 2) {
			Deposit10Procedure.execute(entity);
		}
		if (buttonID == 3) {
			Deposit50Procedure.execute(entity);
		}
		if (buttonID == 4) {
			Deposit100Procedure.execute(entity);
		}
		if (buttonID == 5) {
			Deposit500Procedure.execute(entity);
		}
		if (buttonID == 6) {
			OpenAtmProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Registered on the shared channel, which assigns the id from KuronomyMod's counter.
		KuronomyMod.addNetworkMessage(AtmDepositButtonMessage.class, AtmDepositButtonMessage::buffer, AtmDepositButtonMessage::new, AtmDepositButtonMessage::handler);
	}
}
