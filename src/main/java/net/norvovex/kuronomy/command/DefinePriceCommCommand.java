/*
 * Registers "setprice <price>" on RegisterCommandsEvent and passes the context and source entity
 * to DefineSellPriceProcProcedure. It has no requires clause, so any source that can send commands
 * reaches the executor.
 */
package net.norvovex.kuronomy.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.norvovex.kuronomy.procedures.DefineSellPriceProcProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class DefinePriceCommCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("setprice")

				.then(Commands.m_82129_("price", DoubleArgumentType.doubleArg(0))

						.executes(arguments -> {
							ServerLevel world = arguments.getSource().m_81372_();
							double x = arguments.getSource().m_81371_().m_7096_();
							double y = arguments.getSource().m_81371_().m_7098_();
							double z = arguments.getSource().m_81371_().m_7094_();
							Entity entity = arguments.getSource().m_81373_();
							if (entity == null)
								entity = FakePlayerFactory.getMinecraft(world);
							entity.m_6350_();
							DefineSellPriceProcProcedure.execute(arguments, entity);
							return 0;
						})));

	}
}
