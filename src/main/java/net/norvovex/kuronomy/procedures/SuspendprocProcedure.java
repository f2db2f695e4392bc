/*
 * Marks the player variables of the entity named by the "name" argument as suspended and stores
 * the "reason" text with them. Each anonymous helper object resolves the target again instead of
 * keeping it in a local. The flag and the reason are written and synced one after the other. The
 * invoking entity only receives feedback text.
 */
package net.norvovex.kuronomy.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.norvovex.kuronomy.network.KuronomyModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.MessageArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class SuspendprocProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// The target is resolved once up front, so a bad selector is reported to the command
		// source and ends the call. The helper objects below, which instead print a stack trace
		// and return null, run only after this same lookup has succeeded.
		try {
			EntityArgument.m_91452_(arguments, "name");
		} catch (CommandSyntaxException e) {
			arguments.getSource().m_81352_(Component.m_237113_(e.getMessage()));
			return;
		}
		// A target without the capability is read through a fresh PlayerVariables default, so its
		// sus comes from that default. Only a false flag enters the suspend branch.
		if (!(new Object() {
			public Entity getEntity() {
				try {
					return EntityArgument.m_91452_(arguments, "name");
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
					return null;
				}
			}
		}.getEntity().getCapability(KuronomyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KuronomyModVariables.PlayerVariables())).sus) {
			{
				boolean _setval = true;
				new Object() {
					public Entity getEntity() {
						try {
							return EntityArgument.m_91452_(arguments, "name");
						} catch (CommandSyntaxException e) {
							e.printStackTrace();
							return null;
						}
					}
				}.getEntity().getCapability(KuronomyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					// Setting the flag and syncing both happen inside ifPresent, so a target
					// lacking the capability is left unchanged.
					capability.sus = _setval;
					capability.syncPlayerVariables(new Object() {
						public Entity getEntity() {
							try {
								return EntityArgument.m_91452_(arguments, "name");
							} catch (CommandSyntaxException e) {
								e.printStackTrace();
								return null;
							}
						}
					}.getEntity());
				});
			}
			{
				// A CommandSyntaxException while reading "reason" yields the empty string rather
				// than aborting, so sus stays set above and susreason becomes empty.
				String _setval = new Object() {
					public String getMessage() {
						try {
							return MessageArgument.m_96835_(arguments, "reason").getString();
						} catch (CommandSyntaxException ignored) {
							return "";
						}
					}
				}.getMessage();
				new Object() {
					public Entity getEntity() {
						try {
							return EntityArgument.m_91452_(arguments, "name");
						} catch (CommandSyntaxException e) {
							e.printStackTrace();
							return null;
						}
					}
				}.getEntity().getCapability(KuronomyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					// susreason is synced separately from sus, so syncPlayerVariables runs twice
					// for every suspension.
					capability.susreason = _setval;
					capability.syncPlayerVariables(new Object() {
						public Entity getEntity() {
							try {
								return EntityArgument.m_91452_(arguments, "name");
							} catch (CommandSyntaxException e) {
								e.printStackTrace();
								return null;
							}
						}
					}.getEntity());
				});
			}
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("The bank account of \u00A7a"
						+ new Object() {
					public Entity getEntity() {
						try {
							return EntityArgument.m_91452_(arguments, "name");
						} catch (CommandSyntaxException e) {
							e.printStackTrace();
							return null;
						}
					}
				}.getEntity().m_5446_().getString() + "\u00A7r has been \u00A7c\u00A7lsuspended \u00A7rwith reason \"\u00A7b"
								+ new Object() {
					public String getMessage() {
						try {
							return MessageArgument.m_96835_(arguments, "reason").getString();
						} catch (CommandSyntaxException ignored) {
							return "";
						}
					}
				}.getMessage() + "\u00A7r\""), false);
		} else {
			// Reached when sus is already true. Nothing is written, the stored reason is kept, and
			// the invoker is only told that the account is already suspended.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component
						.m_237113_("\u00A7cThe bank account of \u00A7a"
								+ new Object() {
							public Entity getEntity() {
								try {
									return EntityArgument.m_91452_(arguments, "name");
								} catch (CommandSyntaxException e) {
									e.printStackTrace();
									return null;
								}
							}
						}.getEntity().m_5446_().getString() + "\u00A7r has already been suspended!"), false);
		}
	}
}
