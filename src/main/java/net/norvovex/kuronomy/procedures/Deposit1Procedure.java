/*
 * Credits 1 to the player's bal for one DOLLAR_COIN item taken from the inventory. The item is
 * looked for first, then bal is raised and synced, and then one coin is removed. Entities that are
 * not players, or hold no coin, change nothing.
 */
package net.norvovex.kuronomy.procedures;

import net.norvovex.kuronomy.init.KuronomyModItems;
import net.norvovex.kuronomy.network.KuronomyModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Deposit1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Non-players fail here, which keeps the later (Player) casts valid.
		if ((entity instanceof Player _plr ? _plr.m_150109_().m_36063_(new ItemStack(KuronomyModItems.DOLLAR_COIN.get())) : false)) {
			{
				// With bal 9.5 the new bal is 10.5, and if the capability is absent ifPresent
				// stores nothing.
				final double _setval = (entity.getCapability(KuronomyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KuronomyModVariables.PlayerVariables())).bal + 1;
				entity.getCapability(KuronomyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.bal = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Takes out no more than one coin, matching only the item type, and may take it
				// from the crafting grid.
				final ItemStack _stktoremove = new ItemStack(KuronomyModItems.DOLLAR_COIN.get());
				((Player) entity).m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, ((Player) entity).f_36095_.m_39730_());
			}
		}
	}
}
