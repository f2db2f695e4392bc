/*
 * Cashes in a check held in slot 0 of the player's open menu: when its "worth" tag is positive and
 * the slot is not empty, worth is added to the capability balance and one item is taken from the
 * slot. Any entity other than a ServerPlayer reads an empty stack with worth 0, so nothing
 * happens.
 */
package net.norvovex.kuronomy.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.norvovex.kuronomy.network.KuronomyModVariables;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class CheckRedeemCheckProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity instanceof ServerPlayer _plr && _plr.f_36096_ instanceof Supplier _slots
				&& _slots.get() instanceof Map _slotMap ? ((Slot) _slotMap.get(0)).m_7993_() : ItemStack.f_41583_).m_41784_()
						.m_128459_("worth") > 0
				&& ((new Object() {
					public int getAmount(int sltid) {
						if (entity instanceof ServerPlayer _player) {
							if (_player.f_36096_ instanceof Supplier _slots && _slots.get() instanceof Map _slotMap) {
								ItemStack stk = ((Slot) _slotMap.get(sltid)).m_7993_();
								if (stk != null)
									return stk.m_41613_();
							}
						}
						return 0;
					}
				}.getAmount(0) > 0))) {
			{
				// E.g. bal 200 and worth 1500 give 1700; worth is read before the slot is shrunk,
				// while the stack is still there.
				double _setval = (entity.getCapability(KuronomyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new KuronomyModVariables.PlayerVariables())).bal
						+ (entity instanceof ServerPlayer _plr && _plr.f_36096_ instanceof Supplier _slots
								&& _slots.get() instanceof Map _slotMap ? ((Slot) _slotMap.get(0)).m_7993_() : ItemStack.f_41583_).m_41784_()
										.m_128459_("worth");
				entity.getCapability(KuronomyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.bal = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Removes only one item, so a stack of several checks pays out one worth per call.
			if (entity instanceof ServerPlayer _player && _player.f_36096_ instanceof Supplier _slots
					&& _slots.get() instanceof Map _slotMap) {
				((Slot) _slotMap.get(0)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
		}
	}
}
