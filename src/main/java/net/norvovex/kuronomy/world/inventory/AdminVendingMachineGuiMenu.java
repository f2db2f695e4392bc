/*
 * Menu for the admin vending machine screen, built on BlockBoundMenu with the position from
 * extraData; it passes 15 and the set {1, 9, 10, 11, 12, 13, 14} to bindSlots, and its static
 * guistate is shared by every instance.
 */
package net.norvovex.kuronomy.world.inventory;

import java.util.HashMap;
import java.util.Set;

import net.norvovex.kuronomy.init.KuronomyModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class AdminVendingMachineGuiMenu extends BlockBoundMenu {
	public final static HashMap<String, Object> guistate = new HashMap<>();

	public AdminVendingMachineGuiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(KuronomyModMenus.ADMIN_VENDING_MACHINE_GUI.get(), id, inv, extraData);
		bindSlots(inv, 15, Set.of(1, 9, 10, 11, 12, 13, 14));
	}
}
