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
		if ((entity instanceof ServerPlayer _plr0 && _plr0.f_36096_ instanceof Supplier _current1
				&& _current1.get() instanceof Map _slots1 ? ((Slot) _slots1.get(0)).m_7993_() : ItemStack.f_41583_).m_41784_()
						.m_128459_("worth") > 0
				&& ((new Object() {
					public int getAmount(int sltid) {
						if (entity instanceof ServerPlayer _player) {
							if (_player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots_) {
								ItemStack stk = ((Slot) _slots_.get(sltid)).m_7993_();
								if (stk != null)
									return stk.m_41613_();
							}
						}
						return 0;
					}
				}.getAmount(0) > 0))) {
			{
				double _setval = (entity.getCapability(KuronomyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new KuronomyModVariables.PlayerVariables())).bal
						+ (entity instanceof ServerPlayer _plr4 && _plr4.f_36096_ instanceof Supplier _current5
								&& _current5.get() instanceof Map _slots5 ? ((Slot) _slots5.get(0)).m_7993_() : ItemStack.f_41583_).m_41784_()
										.m_128459_("worth");
				entity.getCapability(KuronomyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.bal = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (entity instanceof ServerPlayer _player && _player.f_36096_ instanceof Supplier _current7
					&& _current7.get() instanceof Map _slots7) {
				((Slot) _slots7.get(0)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
		}
	}
}
