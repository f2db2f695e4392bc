/*
 * Converts a held check item carrying a positive "preworth" value into an issued check. The amount
 * is copied into the player's synced checkvalue and deducted from bal. The main-hand stack is then
 * replaced by a fresh check stack that records the amount as "worth" and is renamed to show it.
 * Both capability writes must run before the stack is rebuilt, because the later steps read
 * checkvalue back.
 */
package net.norvovex.kuronomy.procedures;

import java.text.DecimalFormat;

import net.norvovex.kuronomy.init.KuronomyModItems;
import net.norvovex.kuronomy.network.KuronomyModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ValCheckComProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Proceeds only when the main-hand stack is the check item with preworth above zero. The
		// replacement stack carries no preworth, so calling this again does not charge the player
		// twice.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("preworth") > 0) && ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == KuronomyModItems.CHECK_ITEM.get())) {
			{
				double _setval = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("preworth");
				entity.getCapability(KuronomyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.checkvalue = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// This runs after checkvalue is stored so that it subtracts the new amount. For
				// example, bal 500 and preworth 120 give bal 380. If the capability is absent,
				// both values are read from a default PlayerVariables.
				double _setval = (new Object() {
					public double getValue(String tag) {
						return entity.getCapability(KuronomyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KuronomyModVariables.PlayerVariables()).bal;
					}
				}.getValue("")) - (new Object() {
					public double getValue(String tag) {
						return entity.getCapability(KuronomyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KuronomyModVariables.PlayerVariables()).checkvalue;
					}
				}.getValue(""));
				entity.getCapability(KuronomyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.bal = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (entity instanceof LivingEntity _entity) {
				ItemStack _setstack = ItemStack.f_41583_;
				_setstack.m_41764_(1);
				_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
				if (_entity instanceof Player _player)
					_player.m_150109_().m_6596_();
			}
			if (entity instanceof LivingEntity _entity) {
				// A new stack drops every tag from the old one, including preworth.
				ItemStack _setstack = new ItemStack(KuronomyModItems.CHECK_ITEM.get());
				_setstack.m_41764_(1);
				_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
				if (_entity instanceof Player _player)
					_player.m_150109_().m_6596_();
			}
			(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128347_("worth",
					(new Object() {
						public double getValue(String tag) {
							return entity.getCapability(KuronomyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KuronomyModVariables.PlayerVariables()).checkvalue;
						}
					}.getValue("")));
			(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)

					.m_41714_(Component
							.m_237113_("Check (\u00A7e\u00A7l"
									+ new DecimalFormat("##,###").format(
									(new Object() {
										// With the pattern "##,###", 1234567 prints as
										// "1,234,567", and fractional amounts are rounded to whole
										// numbers.
										public double getValue(String tag) {
											return entity.getCapability(KuronomyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KuronomyModVariables.PlayerVariables()).checkvalue;
										}
									}.getValue("")))
									+ "\u00A7b$\u00A7r)"));
		}
	}
}
