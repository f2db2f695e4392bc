/*
 * Menu for the main ATM screen on BlockBoundMenu; it makes no bindSlots call, and its static
 * guistate is shared by every instance.
 */
package net.norvovex.kuronomy.world.inventory;

import java.util.HashMap;

import net.norvovex.kuronomy.init.KuronomyModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class AtmMenu extends BlockBoundMenu {
	public final static HashMap<String, Object> guistate = new HashMap<>();

	public AtmMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(KuronomyModMenus.ATM.get(), id, inv, extraData);
	}
}
