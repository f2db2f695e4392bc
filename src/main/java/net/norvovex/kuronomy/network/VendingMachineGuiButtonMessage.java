/*
 * Sends a press on the normal vending machine screen to the server as a button id plus block x, y
 * and z. Encoding and decoding use the same fixed int order; handler queues handleButtonAction on
 * the game thread, where the position is checked and one procedure runs for the id. It shares ids
 * 2 and 9 with the admin screen's message, which sends the same int layout.
 */
package net.norvovex.kuronomy.network;

import java.util.function.Supplier;

import net.norvovex.kuronomy.KuronomyMod;
import net.norvovex.kuronomy.procedures.RemoveItemsSoldProcedure;
import net.norvovex.kuronomy.procedures.Sold01Procedure;
import net.norvovex.kuronomy.procedures.Sold39Procedure;
import net.norvovex.kuronomy.procedures.Sold410Procedure;
import net.norvovex.kuronomy.procedures.Sold511Procedure;
import net.norvovex.kuronomy.procedures.Sold612Procedure;
import net.norvovex.kuronomy.procedures.Sold714Procedure;
import net.norvovex.kuronomy.procedures.Sold813Procedure;
import net.norvovex.kuronomy.procedures.VendingPayoutProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class VendingMachineGuiButtonMessage {
	private final int buttonID, x, y, z;

	/**
	 * Reads ints in the order buffer writes them; any change must be made in both places.
	 */
	public VendingMachineGuiButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public VendingMachineGuiButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(VendingMachineGuiButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(VendingMachineGuiButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Run on the game thread because the procedures read the block entity and change player
		// data.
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
		// Same id layout as the admin screen: ids 0 and 3 to 8 run Sold procedures where the admin
		// message runs CreativeSold ones, 2 pays out and 9 removes sold items. Id 1 and unknown
		// ids do nothing.
		if (buttonID == 0) {
			Sold01Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {
			// Any player may press this, but VendingPayoutProcedure credits money only when the
			// block entity's stored owner matches the presser's name.
			VendingPayoutProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 3) {
			Sold39Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 4) {
			Sold410Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 5) {
			Sold511Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 6) {
			Sold612Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 7) {
			Sold714Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 8) {
			Sold813Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 9) {
			RemoveItemsSoldProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// The message id comes from the shared counter at registration time.
		KuronomyMod.addNetworkMessage(VendingMachineGuiButtonMessage.class, VendingMachineGuiButtonMessage::buffer, VendingMachineGuiButtonMessage::new, VendingMachineGuiButtonMessage::handler);
	}
}
