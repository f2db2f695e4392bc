/*
 * Registers the command "bal <name>" on RegisterCommandsEvent. Once the name argument parses, the
 * executor passes the command context and the source entity to ShowbalprocProcedure.
 */
package net.norvovex.kuronomy.command;

import net.norvovex.kuronomy.procedures.ShowbalprocProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class BalCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// Access depends on the source passing m_6761_(3); without the name argument the node has
		// no executor, so a bare "bal" fails to parse.
		event.getDispatcher().register(Commands.m_82127_("bal").requires(s -> s.m_6761_(3)).then(Commands.m_82129_("name", EntityArgument.m_91466_())

				.executes(arguments -> {
					ServerLevel world = arguments.getSource().m_81372_();
					double x = arguments.getSource().m_81371_().m_7096_();
					double y = arguments.getSource().m_81371_().m_7098_();
					double z = arguments.getSource().m_81371_().m_7094_();
					Entity entity = arguments.getSource().m_81373_();
					if (entity == null)
						entity = FakePlayerFactory.getMinecraft(world);
					entity.m_6350_();
					ShowbalprocProcedure.execute(arguments, entity);
					return 0;
				})));

	}
}
