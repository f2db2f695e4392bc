/*
 * A VendingMachineBlock variant whose interaction method is overridden so it does not run the
 * parent's version. Instead it opens AdminVendingMachineGuiMenu for server players, passing the
 * block position to the menu in a byte buffer.
 */
package net.norvovex.kuronomy.block;

import io.netty.buffer.Unpooled;

import net.norvovex.kuronomy.world.inventory.AdminVendingMachineGuiMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

public class VendingMachineAdminBlock extends VendingMachineBlock {
	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		// Only ServerPlayer instances open the screen; for anything else nothing happens, but
		// SUCCESS is still returned. The position is written into a fresh buffer for the menu
		// built on this side and also given to openScreen as extra data.
		if (entity instanceof ServerPlayer player)
			NetworkHooks.openScreen(player, new SimpleMenuProvider((id, inventory, menuPlayer) -> new AdminVendingMachineGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos)),
					Component.m_237113_("Admin Vending Machine")), pos);
		return InteractionResult.SUCCESS;
	}
}
