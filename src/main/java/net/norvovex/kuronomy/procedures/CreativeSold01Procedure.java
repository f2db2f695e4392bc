/*
 * Sells one item at a block position. When the player's balance covers the "price" on the stack in
 * slot 0 and slot 1 can take one more of it, the price moves from the player's bal to the block
 * entity's "profit" value and one copy of the slot 0 item is added to slot 1. Finally, slot 1's
 * stack gets price 0 and a custom name taken from slot 0's "itemname". The checks read slots
 * through the player's f_36096_ field, treated as a Supplier of a Map of Slot objects, while the
 * stock change goes through the block entity's item handler at the same indices.
 */
package net.norvovex.kuronomy.procedures;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import net.norvovex.kuronomy.network.KuronomyModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandlerModifiable;

public class CreativeSold01Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// All three conditions must hold. First, bal is at least slot 0's "price". Second, slot 0
		// holds an item other than the empty stack's. Third, slot 1 is empty or holds the same
		// item below its maximum stack size. Example: bal 100, price 30 and slot 1 holding 5 of
		// that item with limit 64 passes; bal 20 fails. If the entity is not a ServerPlayer with a
		// Map-backed f_36096_, the empty stack is read instead and the checks fail, so nothing
		// changes.
		if ((entity.getCapability(KuronomyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KuronomyModVariables.PlayerVariables())).bal >= (entity instanceof ServerPlayer _plr && _plr.f_36096_ instanceof Supplier _slots && _slots.get() instanceof Map _slotMap ? ((Slot) _slotMap.get(0)).m_7993_() : ItemStack.f_41583_).m_41784_().m_128459_("price")
				&& (entity instanceof ServerPlayer _plr && _plr.f_36096_ instanceof Supplier _slots && _slots.get() instanceof Map _slotMap ? ((Slot) _slotMap.get(0)).m_7993_() : ItemStack.f_41583_).m_41720_() != ItemStack.f_41583_.m_41720_()
				&& (entity instanceof ServerPlayer _plrOut && _plrOut.f_36096_ instanceof Supplier _slotsOut && _slotsOut.get() instanceof Map _slotMapOut
						&& (((Slot) _slotMapOut.get(1)).m_7993_().m_41619_() || ((Slot) _slotMapOut.get(1)).m_7993_().m_41720_() == ((Slot) _slotMapOut.get(0)).m_7993_().m_41720_()
								&& ((Slot) _slotMapOut.get(1)).m_7993_().m_41613_() < ((Slot) _slotMapOut.get(1)).m_7993_().m_41741_()))) {
			{
				// The new balance is computed before it is written; the write and the sync to the
				// client happen only if the capability is present. Example: 100 − 30 leaves 70.
				double _setval = (entity.getCapability(KuronomyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KuronomyModVariables.PlayerVariables())).bal
						- (entity instanceof ServerPlayer _plr && _plr.f_36096_ instanceof Supplier _slots && _slots.get() instanceof Map _slotMap ? ((Slot) _slotMap.get(0)).m_7993_() : ItemStack.f_41583_).m_41784_().m_128459_("price");
				entity.getCapability(KuronomyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.bal = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Only when world.m_5776_() is false, the price is added to the block entity's
			// persistent "profit" double. Example: 50 + 30 gives 80.
			if (!world.m_5776_()) {
				BlockPos _bp = new BlockPos(x, y, z);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128347_("profit", new Object() {
						public double getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getPersistentData().m_128459_(tag);
							return -1;
						}
					}.getValue(world, new BlockPos(x, y, z), "profit") + (entity instanceof ServerPlayer _plr && _plr.f_36096_ instanceof Supplier _slots && _slots.get() instanceof Map _slotMap ? ((Slot) _slotMap.get(0)).m_7993_() : ItemStack.f_41583_)
							.m_41784_().m_128459_("price"));
				// Calls m_7260_ with the unchanged state as both old and new and flag 3, after the
				// profit write.
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			{
				BlockEntity _ent = world.m_7702_(new BlockPos(x, y, z));
				if (_ent != null) {
					final int _sltid = 1;
					// The new output stack is a copy of the handler's slot 0 stack, tag included,
					// so the handler's own slot 0 is not changed.
					ItemStack _setstack = new Object() {
						public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int sltid) {
							// The AtomicReference carries the result out of the ifPresent lambda,
							// which cannot assign a local. It stays the empty stack when there is
							// no block entity or handler.
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
							BlockEntity _ent = world.m_7702_(pos);
							if (_ent != null)
								_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(sltid).m_41777_()));
							return _retval.get();
						}
					}.getItemStack(world, new BlockPos(x, y, z), 0);
					// The count becomes the handler's current slot 1 count plus one. Example: 5 in
					// slot 1 gives a copy of slot 0 with count 6; an empty slot 1 gives count 1.
					_setstack.m_41764_(new Object() {
						public int getAmount(LevelAccessor world, BlockPos pos, int sltid) {
							AtomicInteger _retval = new AtomicInteger(0);
							BlockEntity _ent = world.m_7702_(pos);
							if (_ent != null)
								_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(sltid).m_41613_()));
							return _retval.get();
						}
					}.getAmount(world, new BlockPos(x, y, z), _sltid) + 1);
					// The stack is written into slot 1 only if the handler is
					// IItemHandlerModifiable; otherwise the stock is left unchanged, although the
					// balance and profit have already moved.
					_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _ihm)
							_ihm.setStackInSlot(_sltid, _setstack);
					});
				}
			}
			(entity instanceof ServerPlayer _plr && _plr.f_36096_ instanceof Supplier _slots && _slots.get() instanceof Map _slotMap ? ((Slot) _slotMap.get(1)).m_7993_() : ItemStack.f_41583_).m_41784_().m_128347_("price", 0);
			(entity instanceof ServerPlayer _plr && _plr.f_36096_ instanceof Supplier _slots && _slots.get() instanceof Map _slotMap ? ((Slot) _slotMap.get(1)).m_7993_() : ItemStack.f_41583_)
					.m_41714_(Component.m_237113_((entity instanceof ServerPlayer _plr && _plr.f_36096_ instanceof Supplier _slots && _slots.get() instanceof Map _slotMap
							? ((Slot) _slotMap.get(0)).m_7993_()
							: ItemStack.f_41583_).m_41784_().m_128461_("itemname")));
		}
	}
}
