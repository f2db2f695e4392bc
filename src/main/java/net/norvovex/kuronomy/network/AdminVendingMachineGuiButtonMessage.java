/*
 * Carries a press on the admin vending machine screen to the server as four ints: button id, then
 * block x, y and z. The buffer method and the FriendlyByteBuf constructor write and read those
 * ints in the same order, which the channel relies on. handler moves the work onto the game thread
 * with enqueueWork, and handleButtonAction runs one procedure per id against the sender's level.
 * registerMessage adds the class to KuronomyMod's channel once at common setup.
 */
package net.norvovex.kuronomy.network;

import java.util.function.Supplier;

import net.norvovex.kuronomy.KuronomyMod;
import net.norvovex.kuronomy.procedures.CreativeSold01Procedure;
import net.norvovex.kuronomy.procedures.CreativeSold39Procedure;
import net.norvovex.kuronomy.procedures.CreativeSold410Procedure;
import net.norvovex.kuronomy.procedures.CreativeSold511Procedure;
import net.norvovex.kuronomy.procedures.CreativeSold612Procedure;
import net.norvovex.kuronomy.procedures.CreativeSold714Procedure;
import net.norvovex.kuronomy.procedures.CreativeSold813Procedure;
import net.norvovex.kuronomy.procedures.RemoveItemsSoldProcedure;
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
public class AdminVendingMachineGuiButtonMessage {
	private final int buttonID, x, y, z;

	/**
	 * Reads fields in exactly the order buffer writes them; swapping two reads would turn a button
	 * id into a coordinate.
	 */
	public AdminVendingMachineGuiButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public AdminVendingMachineGuiButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(AdminVendingMachineGuiButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(AdminVendingMachineGuiButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Network handlers run off the game thread, so the level and player are only touched
		// inside this queued task.
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			int buttonID = message.buttonID;
			int x = message.x;
			int y = message.y;
			int z = message.z;
			handleButtonAction(entity, buttonID, x, y, z);
		});
		// Set right away, before the queued task runs, so Forge treats the packet as consumed.
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// The Level comes from the sending player, so the coordinates are resolved in the sender's
		// own level.
		Level world = entity.f_19853_;
		// security measure to prevent arbitrary chunk generation
		if (!world.m_46749_(new BlockPos(x, y, z)))
			return;
		// Separate ifs rather than else-if, but each id matches at most one branch. Id 1 has no
		// branch, so a press with id 1 or any id above 9 does nothing. Ids 2 and 9 call the same
		// payout and removal procedures as the normal vending screen; ids 0 and 3 to 8 use the
		// CreativeSold variants.
		if (buttonID == 0) {
			CreativeSold01Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {
			// Payout is limited inside VendingPayoutProcedure to the owner name stored on the
			// block entity.
			VendingPayoutProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 3) {
			CreativeSold39Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 4) {
			CreativeSold410Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 5) {
			CreativeSold511Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 6) {
			CreativeSold612Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 7) {
			CreativeSold714Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 8) {
			CreativeSold813Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 9) {
			RemoveItemsSoldProcedure.execute(world, x, y, z, entity);
		}
	}

	/**
	 * Runs on the mod event bus at common setup; where this call falls among the other
	 * registerMessage handlers decides this message's id.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		KuronomyMod.addNetworkMessage(AdminVendingMachineGuiButtonMessage.class, AdminVendingMachineGuiButtonMessage::buffer, AdminVendingMachineGuiButtonMessage::new, AdminVendingMachineGuiButtonMessage::handler);
	}
}
