/*
 * Menu for the ATM check screen on BlockBoundMenu; it passes 3 and the set {1} to bindSlots, and
 * its static guistate is shared by every instance.
 */
package net.norvovex.kuronomy.world.inventory;

import java.util.HashMap;
import java.util.Set;

import net.norvovex.kuronomy.init.KuronomyModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class AtmChecksMenu extends BlockBoundMenu {
	public final static HashMap<String, Object> guistate = new HashMap<>();

	public AtmChecksMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(KuronomyModMenus.ATM_CHECKS.get(), id, inv, extraData);
		bindSlots(inv, 3, Set.of(1));
	}
}
