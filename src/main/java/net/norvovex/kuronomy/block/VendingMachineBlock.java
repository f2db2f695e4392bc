/*
 * Defines the vending machine block. Placing it hands the placer and position to
 * VendingMachinePlacedProcedure, and using it opens VendingMachineGuiMenu for a server player. It
 * creates a VendingMachineBlockEntity to hold the machine's data. The menu built on the server
 * reads the block position from a freshly written FriendlyByteBuf, while NetworkHooks.openScreen
 * sends the same pos to the client, so both sides' menus know which machine they serve.
 */
package net.norvovex.kuronomy.block;

import io.netty.buffer.Unpooled;

import net.norvovex.kuronomy.block.entity.VendingMachineBlockEntity;
import net.norvovex.kuronomy.procedures.VendingMachinePlacedProcedure;
import net.norvovex.kuronomy.world.inventory.VendingMachineGuiMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

public class VendingMachineBlock extends Block implements EntityBlock {
	public VendingMachineBlock() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56743_).m_60913_(5f, 10f));
	}

	@Override
	public void m_6402_(Level world, BlockPos pos, BlockState blockstate, LivingEntity entity, ItemStack itemstack) {
		super.m_6402_(world, pos, blockstate, entity, itemstack);
		// The super call runs first so the block's default placement handling is done before the
		// procedure runs; the placer may be any LivingEntity, not only a player.
		VendingMachinePlacedProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), entity);
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		// Only a ServerPlayer gets a screen opened; any other Player object, including the client
		// copy, opens nothing, yet SUCCESS is still returned so the click counts as handled there
		// too.
		if (entity instanceof ServerPlayer player)
			NetworkHooks.openScreen(player, new SimpleMenuProvider((id, inventory, menuPlayer) -> new VendingMachineGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos)),
					Component.m_237113_("Vending Machine")), pos);
		return InteractionResult.SUCCESS;
	}

	/**
	 * Each placed machine gets its own block entity, whose constructor passes 15 on to
	 * AtmBlockBlockEntity.
	 */
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new VendingMachineBlockEntity(pos, state);
	}
}
