/*
 * Turns 50 of the entity's bal into one DOLLAR_50 item, doing nothing unless bal is at least 50;
 * e.g. bal 120 becomes 70 and one item is given, while bal 49 changes nothing.
 */
package net.norvovex.kuronomy.procedures;

import net.norvovex.kuronomy.init.KuronomyModItems;
import net.norvovex.kuronomy.network.KuronomyModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;

public class Withdraw50Procedure {

	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (((entity.getCapability(KuronomyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KuronomyModVariables.PlayerVariables())).bal) >= 50) {
			{
				double _setval = ((entity.getCapability(KuronomyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KuronomyModVariables.PlayerVariables())).bal) - 50;
				// The new balance is written and synced before the item is given.
				entity.getCapability(KuronomyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.bal = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// A non-player entity with the capability still loses 50 from bal but receives no
			// item.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(KuronomyModItems.DOLLAR_50.get());
				_setstack.m_41764_(1);
				// Forge's helper inserts the stack into the inventory and drops it at the player
				// when it does not fit.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
	}
}
