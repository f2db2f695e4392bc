/*
 * Lets the owner of a vending machine block take back its listed stock, and refuses anyone else
 * with an error sound and a chat message. The owner check compares the "owner" string in the block
 * entity's persistent data with the acting entity's name string. On a match, the same steps run
 * for menu slots 0, 3, 4, 5, 6, 7 and 8 in that order. The stack in the player's open menu slot is
 * renamed to its own "itemname" tag, its count is set to that slot's count, and it is given to the
 * player. Then the block's item handler slot with the same index is overwritten, so each menu slot
 * index also serves as the block's handler slot index.
 */
package net.norvovex.kuronomy.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.registries.ForgeRegistries;

public class RemoveItemsSoldProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Only the owner stored on the machine may take back the listed items
		if (new Object() {
			// Reads a string tag from the block entity at pos. With no block entity there it
			// returns "", so the owner check then compares the entity's name against that string
			// instead.
			public String getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getPersistentData().m_128461_(tag);
				return "";
			}
		}.getValue(world, new BlockPos(x, y, z), "owner").equals(entity.m_5446_().getString())) {
			(entity instanceof ServerPlayer _plrSlotItem
					&& _plrSlotItem.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slt
							? ((Slot) _slt.get(0)).m_7993_()
							: ItemStack.f_41583_)
					.m_41714_(Component.m_237113_(
							(entity instanceof ServerPlayer _plrSlotItem1
									&& _plrSlotItem1.f_36096_ instanceof Supplier _splr1 && _splr1.get() instanceof Map _slt1
											? ((Slot) _slt1.get(0)).m_7993_()
											: ItemStack.f_41583_)
									.m_41784_().m_128461_("itemname")));
			// Slot 0: the rename above, the count set here, the hand-over and the overwrite below
			// all use index 0. Changing one index without the others would hand over one slot's
			// item and overwrite another.
			if (entity instanceof Player _player) {
				// Takes the stack from menu slot 0 by the same pattern as the rename. It falls
				// back to ItemStack.f_41583_ when the entity is not a ServerPlayer whose f_36096_
				// is a Supplier yielding a Map.
				ItemStack _setstack = (entity instanceof ServerPlayer _plrSlotItem2
						&& _plrSlotItem2.f_36096_ instanceof Supplier _splr2 && _splr2.get() instanceof Map _slt2
								? ((Slot) _slt2.get(0)).m_7993_()
								: ItemStack.f_41583_);
				_setstack.m_41764_(new Object() {
					// Returns the count of the given menu slot's stack. It returns 0 when the
					// entity is not a ServerPlayer, its f_36096_ is not a Supplier yielding a Map,
					// or the slot's stack is null. For example, a slot holding 12 items yields 12,
					// and the stack's count is then set to 12.
					public int getAmount(int sltid) {
						if (entity instanceof ServerPlayer _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
							ItemStack stack = ((Slot) _slots.get(sltid)).m_7993_();
							if (stack != null)
								return stack.m_41613_();
						}
						return 0;
					}
				}.getAmount(0));
				// Forge's ItemHandlerHelper.giveItemToPlayer inserts the stack into the player's
				// inventory and drops whatever does not fit near the player.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The block entity is looked up again for every slot. A missing block entity skips
			// only the overwrite, not the hand-over before it.
			BlockEntity _ent = world.m_7702_(new BlockPos(x, y, z));
			if (_ent != null) {
				// Slot id and stack are final so the capability lambda below can capture them.
				final int _slotid = 0;
				final ItemStack _setstack = ItemStack.f_41583_;
				_setstack.m_41764_(1);
				// The handler slot is written only when the block exposes an item handler
				// capability that is also IItemHandlerModifiable; any other handler leaves the
				// slot as it was.
				_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
					if (capability instanceof IItemHandlerModifiable _modHandlerEnt)
						_modHandlerEnt.setStackInSlot(_slotid, _setstack);
				});
			}
			(entity instanceof ServerPlayer _plrSlotItem2
					&& _plrSlotItem2.f_36096_ instanceof Supplier _splr2 && _splr2.get() instanceof Map _slt2
							? ((Slot) _slt2.get(3)).m_7993_()
							: ItemStack.f_41583_)
					.m_41714_(Component.m_237113_(
							(entity instanceof ServerPlayer _plrSlotItem3
									&& _plrSlotItem3.f_36096_ instanceof Supplier _splr3 && _splr3.get() instanceof Map _slt3
											? ((Slot) _slt3.get(3)).m_7993_()
											: ItemStack.f_41583_)
									.m_41784_().m_128461_("itemname")));
			// Slot 3 repeats the slot 0 steps. Indices 1 and 2 are never visited by this
			// procedure.
			if (entity instanceof Player _player) {
				ItemStack _setstack = (entity instanceof ServerPlayer _plrSlotItem4
						&& _plrSlotItem4.f_36096_ instanceof Supplier _splr4 && _splr4.get() instanceof Map _slt4
								? ((Slot) _slt4.get(3)).m_7993_()
								: ItemStack.f_41583_);
				_setstack.m_41764_(new Object() {
					public int getAmount(int sltid) {
						if (entity instanceof ServerPlayer _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
							ItemStack stack = ((Slot) _slots.get(sltid)).m_7993_();
							if (stack != null)
								return stack.m_41613_();
						}
						return 0;
					}
				}.getAmount(3));
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// Overwrites handler slot 3 of the block, matching the menu slot just handed over.
			BlockEntity _ent1 = world.m_7702_(new BlockPos(x, y, z));
			if (_ent1 != null) {
				final int _slotid = 3;
				final ItemStack _setstack = ItemStack.f_41583_;
				_setstack.m_41764_(1);
				_ent1.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
					if (capability instanceof IItemHandlerModifiable _modHandlerEnt)
						_modHandlerEnt.setStackInSlot(_slotid, _setstack);
				});
			}
			(entity instanceof ServerPlayer _plrSlotItem4
					&& _plrSlotItem4.f_36096_ instanceof Supplier _splr4 && _splr4.get() instanceof Map _slt4
							? ((Slot) _slt4.get(4)).m_7993_()
							: ItemStack.f_41583_)
					.m_41714_(Component.m_237113_(
							(entity instanceof ServerPlayer _plrSlotItem5
									&& _plrSlotItem5.f_36096_ instanceof Supplier _splr5 && _splr5.get() instanceof Map _slt5
											? ((Slot) _slt5.get(4)).m_7993_()
											: ItemStack.f_41583_)
									.m_41784_().m_128461_("itemname")));
			// Slot 4, same sequence as slot 0.
			if (entity instanceof Player _player) {
				ItemStack _setstack = (entity instanceof ServerPlayer _plrSlotItem6
						&& _plrSlotItem6.f_36096_ instanceof Supplier _splr6 && _splr6.get() instanceof Map _slt6
								? ((Slot) _slt6.get(4)).m_7993_()
								: ItemStack.f_41583_);
				// getAmount(4) reads the same menu slot the stack came from. On the fallback path
				// the stack is ItemStack.f_41583_ and its count becomes 0.
				_setstack.m_41764_(new Object() {
					public int getAmount(int sltid) {
						if (entity instanceof ServerPlayer _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
							ItemStack stack = ((Slot) _slots.get(sltid)).m_7993_();
							if (stack != null)
								return stack.m_41613_();
						}
						return 0;
					}
				}.getAmount(4));
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			BlockEntity _ent2 = world.m_7702_(new BlockPos(x, y, z));
			if (_ent2 != null) {
				final int _slotid = 4;
				final ItemStack _setstack = ItemStack.f_41583_;
				_setstack.m_41764_(1);
				_ent2.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
					if (capability instanceof IItemHandlerModifiable _modHandlerEnt)
						_modHandlerEnt.setStackInSlot(_slotid, _setstack);
				});
			}
			(entity instanceof ServerPlayer _plrSlotItem6
					&& _plrSlotItem6.f_36096_ instanceof Supplier _splr6 && _splr6.get() instanceof Map _slt6
							? ((Slot) _slt6.get(5)).m_7993_()
							: ItemStack.f_41583_)
					.m_41714_(Component.m_237113_(
							(entity instanceof ServerPlayer _plrSlotItem7
									&& _plrSlotItem7.f_36096_ instanceof Supplier _splr7 && _splr7.get() instanceof Map _slt7
											? ((Slot) _slt7.get(5)).m_7993_()
											: ItemStack.f_41583_)
									.m_41784_().m_128461_("itemname")));
			// Slot 5, same sequence as slot 0.
			if (entity instanceof Player _player) {
				ItemStack _setstack = (entity instanceof ServerPlayer _plrSlotItem8
						&& _plrSlotItem8.f_36096_ instanceof Supplier _splr8 && _splr8.get() instanceof Map _slt8
								? ((Slot) _slt8.get(5)).m_7993_()
								: ItemStack.f_41583_);
				_setstack.m_41764_(new Object() {
					public int getAmount(int sltid) {
						if (entity instanceof ServerPlayer _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
							ItemStack stack = ((Slot) _slots.get(sltid)).m_7993_();
							if (stack != null)
								return stack.m_41613_();
						}
						return 0;
					}
				}.getAmount(5));
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			BlockEntity _ent3 = world.m_7702_(new BlockPos(x, y, z));
			if (_ent3 != null) {
				final int _slotid = 5;
				final ItemStack _setstack = ItemStack.f_41583_;
				_setstack.m_41764_(1);
				_ent3.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
					if (capability instanceof IItemHandlerModifiable _modHandlerEnt)
						_modHandlerEnt.setStackInSlot(_slotid, _setstack);
				});
			}
			(entity instanceof ServerPlayer _plrSlotItem8
					&& _plrSlotItem8.f_36096_ instanceof Supplier _splr8 && _splr8.get() instanceof Map _slt8
							? ((Slot) _slt8.get(6)).m_7993_()
							: ItemStack.f_41583_)
					.m_41714_(Component.m_237113_(
							(entity instanceof ServerPlayer _plrSlotItem9
									&& _plrSlotItem9.f_36096_ instanceof Supplier _splr9 && _splr9.get() instanceof Map _slt9
											? ((Slot) _slt9.get(6)).m_7993_()
											: ItemStack.f_41583_)
									.m_41784_().m_128461_("itemname")));
			// Slot 6, same sequence as slot 0.
			if (entity instanceof Player _player) {
				ItemStack _setstack = (entity instanceof ServerPlayer _plrSlotItem10
						&& _plrSlotItem10.f_36096_ instanceof Supplier _splr10 && _splr10.get() instanceof Map _slt10
								? ((Slot) _slt10.get(6)).m_7993_()
								: ItemStack.f_41583_);
				_setstack.m_41764_(new Object() {
					public int getAmount(int sltid) {
						if (entity instanceof ServerPlayer _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
							ItemStack stack = ((Slot) _slots.get(sltid)).m_7993_();
							if (stack != null)
								return stack.m_41613_();
						}
						return 0;
					}
				}.getAmount(6));
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			BlockEntity _ent4 = world.m_7702_(new BlockPos(x, y, z));
			if (_ent4 != null) {
				final int _slotid = 6;
				final ItemStack _setstack = ItemStack.f_41583_;
				_setstack.m_41764_(1);
				_ent4.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
					if (capability instanceof IItemHandlerModifiable _modHandlerEnt)
						_modHandlerEnt.setStackInSlot(_slotid, _setstack);
				});
			}
			(entity instanceof ServerPlayer _plrSlotItem10
					&& _plrSlotItem10.f_36096_ instanceof Supplier _splr10 && _splr10.get() instanceof Map _slt10
							? ((Slot) _slt10.get(7)).m_7993_()
							: ItemStack.f_41583_)
					.m_41714_(Component.m_237113_(
							(entity instanceof ServerPlayer _plrSlotItem11
									&& _plrSlotItem11.f_36096_ instanceof Supplier _splr11 && _splr11.get() instanceof Map _slt11
											? ((Slot) _slt11.get(7)).m_7993_()
											: ItemStack.f_41583_)
									.m_41784_().m_128461_("itemname")));
			// Slot 7, same sequence as slot 0.
			if (entity instanceof Player _player) {
				ItemStack _setstack = (entity instanceof ServerPlayer _plrSlotItem12
						&& _plrSlotItem12.f_36096_ instanceof Supplier _splr12 && _splr12.get() instanceof Map _slt12
								? ((Slot) _slt12.get(7)).m_7993_()
								: ItemStack.f_41583_);
				_setstack.m_41764_(new Object() {
					public int getAmount(int sltid) {
						if (entity instanceof ServerPlayer _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
							ItemStack stack = ((Slot) _slots.get(sltid)).m_7993_();
							if (stack != null)
								return stack.m_41613_();
						}
						return 0;
					}
				}.getAmount(7));
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			BlockEntity _ent5 = world.m_7702_(new BlockPos(x, y, z));
			if (_ent5 != null) {
				final int _slotid = 7;
				final ItemStack _setstack = ItemStack.f_41583_;
				_setstack.m_41764_(1);
				_ent5.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
					if (capability instanceof IItemHandlerModifiable _modHandlerEnt)
						_modHandlerEnt.setStackInSlot(_slotid, _setstack);
				});
			}
			(entity instanceof ServerPlayer _plrSlotItem12
					&& _plrSlotItem12.f_36096_ instanceof Supplier _splr12 && _splr12.get() instanceof Map _slt12
							? ((Slot) _slt12.get(8)).m_7993_()
							: ItemStack.f_41583_)
					.m_41714_(Component.m_237113_(
							(entity instanceof ServerPlayer _plrSlotItem13
									&& _plrSlotItem13.f_36096_ instanceof Supplier _splr13 && _splr13.get() instanceof Map _slt13
											? ((Slot) _slt13.get(8)).m_7993_()
											: ItemStack.f_41583_)
									.m_41784_().m_128461_("itemname")));
			// Slot 8 is the last of the seven slots. After its overwrite the method ends, with no
			// sound or message on success.
			if (entity instanceof Player _player) {
				ItemStack _setstack = (entity instanceof ServerPlayer _plrSlotItem14
						&& _plrSlotItem14.f_36096_ instanceof Supplier _splr14 && _splr14.get() instanceof Map _slt14
								? ((Slot) _slt14.get(8)).m_7993_()
								: ItemStack.f_41583_);
				_setstack.m_41764_(new Object() {
					public int getAmount(int sltid) {
						if (entity instanceof ServerPlayer _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
							ItemStack stack = ((Slot) _slots.get(sltid)).m_7993_();
							if (stack != null)
								return stack.m_41613_();
						}
						return 0;
					}
				}.getAmount(8));
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			BlockEntity _ent6 = world.m_7702_(new BlockPos(x, y, z));
			if (_ent6 != null) {
				final int _slotid = 8;
				final ItemStack _setstack = ItemStack.f_41583_;
				_setstack.m_41764_(1);
				_ent6.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
					if (capability instanceof IItemHandlerModifiable _modHandlerEnt)
						_modHandlerEnt.setStackInSlot(_slotid, _setstack);
				});
			}
		} else {
			// Refusal path. The "kuronomy:error" sound is played at the block position, with both
			// float arguments set to 1. It goes through m_5594_ with a null first argument when
			// m_5776_ is false, and through m_7785_ otherwise.
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kuronomy:error")),
							SoundSource.BLOCKS, 1, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kuronomy:error")), SoundSource.BLOCKS, 1, 1, false);
				}
			}
			// The message is sent only when the player's f_19853_ reports m_5776_ as false. The
			// leading §4 is a Minecraft formatting code that sets the text colour.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("§4You do not own this vending machine!"), false);
		}
	}
}
