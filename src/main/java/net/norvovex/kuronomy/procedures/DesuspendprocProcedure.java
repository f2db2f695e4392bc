/*
 * A command action that clears the suspended flag on a player's bank state and tells the calling
 * entity whether it did so. The target comes from the "name" entity argument; if parsing fails,
 * the error is printed, sent to the command source, and nothing else happens.
 */
package net.norvovex.kuronomy.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.norvovex.kuronomy.network.KuronomyModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DesuspendprocProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		Entity target = null;
		try {
			target = EntityArgument.m_91452_(arguments, "name");
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
			arguments.getSource().m_81352_(Component.m_237113_(e.getMessage()));
			return;
		}
		// The target's sus is read with a default of false when the capability is absent. When it
		// is true, the flag is cleared, the target's client is synced and the caller is told;
		// otherwise the caller is told the account is not suspended. Messages go only to a Player
		// caller whose level m_5776_ check is false.
		if ((target.getCapability(KuronomyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KuronomyModVariables.PlayerVariables())).sus) {
			final Entity _target = target;
			target.getCapability(KuronomyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.sus = false;
				capability.syncPlayerVariables(_target);
			});
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("The bank account of \u00A7a" + target.m_5446_().getString() + "\u00A7r has been \u00A7a\u00A7lunsuspended\u00A7r."), false);
		} else {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("\u00A7cThe bank account of \u00A7a" + target.m_5446_().getString() + "\u00A7r is not suspended!"), false);
		}
	}
}
