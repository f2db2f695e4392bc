/*
 * Command handler that subtracts the double "amount" argument from the "bal" of the entity chosen
 * by the "name" argument, syncs that entity, and tells the calling player the result. The balance
 * is grouped by thousands with no decimal places.
 */
package net.norvovex.kuronomy.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.text.DecimalFormat;

import net.norvovex.kuronomy.network.KuronomyModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class SubbalprocProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		Entity target = null;
		try {
			// If "name" does not resolve, the error goes to the command source and the method
			// returns before any balance changes.
			target = EntityArgument.m_91452_(arguments, "name");
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
			arguments.getSource().m_81352_(Component.m_237113_(e.getMessage()));
			return;
		}
		{
			// For example, a bal of 1500 minus an amount of 200 gives 1300.
			double _setval = (target.getCapability(KuronomyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KuronomyModVariables.PlayerVariables())).bal
					- DoubleArgumentType.getDouble(arguments, "amount");
			target.getCapability(KuronomyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				try {
					capability.bal = _setval;
					// "name" is resolved a second time for the sync; if that fails, only a stack
					// trace is printed and bal stays changed.
					capability.syncPlayerVariables(EntityArgument.m_91452_(arguments, "name"));
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
				}
			});
		}
		// The reply goes only to a Player on the server side. The "##,###" format drops the
		// fraction, so 1300.0 shows as 1,300.
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(Component.m_237113_("The balance of §a" + target.m_5446_().getString() + "§r has been set to §e" + new DecimalFormat("##,###")
					.format((target.getCapability(KuronomyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KuronomyModVariables.PlayerVariables())).bal) + "§r$"), false);
	}
}
