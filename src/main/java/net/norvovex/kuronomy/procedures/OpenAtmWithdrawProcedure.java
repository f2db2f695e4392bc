/*
 * Opens the ATM withdraw screen for a server player, with the block position handed to the menu in
 * a buffer and sent to the client with the screen.
 */
package net.norvovex.kuronomy.procedures;

import io.netty.buffer.Unpooled;

import net.norvovex.kuronomy.world.inventory.AtmWithdrawMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.network.NetworkHooks;

public class OpenAtmWithdrawProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Only server players qualify; on the client, or for a non-player entity, nothing opens.
		if (entity instanceof ServerPlayer _ent) {
			BlockPos _bpos = new BlockPos(x, y, z);
			NetworkHooks.openScreen(_ent, new SimpleMenuProvider((id, inventory, player) -> new AtmWithdrawMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos)), Component.m_237113_("AtmWithdraw")), _bpos);
		}
	}
}
