/*
 * Runs for a command that carries a "value" argument: if the entity's m_21205_ stack is the check
 * item, the value is stored as the double "preworth" in that stack's tag, a "Written Check" label
 * with the formatted amount is applied, and a player gets a confirmation; otherwise the player is
 * told an empty check is needed.
 */
package net.norvovex.kuronomy.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.text.DecimalFormat;

import net.norvovex.kuronomy.init.KuronomyModItems;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class CheckAmountValProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// Non-living entities are tested through ItemStack.f_41583_ instead of a held stack; each
		// later line repeats this same lookup.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
				.m_41720_() == KuronomyModItems.CHECK_ITEM.get()) {
			(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128347_("preworth",
					DoubleArgumentType.getDouble(arguments, "value"));
			(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
					.m_41714_(Component.m_237113_("Written Check (" + "\u00A7e"
							+ new DecimalFormat("##,###").format(DoubleArgumentType.getDouble(arguments, "value")) + "\u00A7r" + "$)"));
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("\u00A7aCheck amount defined. Complete check validation at the ATM."), false);
		} else {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("\u00A7cYou need an empty check! You can get one at the ATM."), false);
		}
	}
}
