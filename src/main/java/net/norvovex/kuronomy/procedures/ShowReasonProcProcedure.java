/*
 * Sends the calling player a chat message with the display name of the entity given as the "name"
 * argument and the susreason string stored in that entity's player-variables capability. The
 * argument is resolved once at the start so that a bad target is reported to the command source
 * and stops the command. On success it is resolved twice more inside the message: once for the
 * name and once for the capability.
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

public class ShowReasonProcProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// Resolving first means any CommandSyntaxException reaches the command source as a failure
		// message before any text is built, and nothing is sent to the player.
		try {
			EntityArgument.m_91452_(arguments, "name");
		} catch (CommandSyntaxException e) {
			arguments.getSource().m_81352_(Component.m_237113_(e.getMessage()));
			return;
		}
		// Only a Player caller gets the message, and only when its level's m_5776_ is false. Any
		// other caller gets no output at all.
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(Component.m_237113_("The last reason for the account-suspension §a"
					+ new Object() {
						public Entity getEntity() {
							try {
								return EntityArgument.m_91452_(arguments, "name");
							} catch (CommandSyntaxException e) {
								e.printStackTrace();
								return null;
							}
						}
					}.getEntity().m_5446_().getString() + "§r was \"§e"
					+ (new Object() {
						// If the target has no player-variables capability, orElse supplies a
						// fresh PlayerVariables, so the message shows that object's default
						// susreason.
						public Entity getEntity() {
							try {
								return EntityArgument.m_91452_(arguments, "name");
							} catch (CommandSyntaxException e) {
								e.printStackTrace();
								return null;
							}
						}
					}.getEntity().getCapability(KuronomyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new KuronomyModVariables.PlayerVariables())).susreason
					+ "§r\""), false);
	}
}
