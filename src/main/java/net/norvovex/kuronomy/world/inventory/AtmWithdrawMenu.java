/*
 * Menu for the ATM withdraw screen on BlockBoundMenu under the ATM_WITHDRAW type; it makes no
 * bindSlots call, and its static guistate is shared by every instance.
 */
package net.norvovex.kuronomy.world.inventory;

import java.util.HashMap;

import net.norvovex.kuronomy.init.KuronomyModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class AtmWithdrawMenu extends BlockBoundMenu {
	public final static HashMap<String, Object> guistate = new HashMap<>();

	public AtmWithdrawMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(KuronomyModMenus.ATM_WITHDRAW.get(), id, inv, extraData);
	}
}
