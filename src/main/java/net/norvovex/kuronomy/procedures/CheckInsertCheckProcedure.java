/*
 * Moves a check from the player's open menu into the block's container once the player can cover
 * its value, charging the balance and stamping the issued check. A check in menu slot 2 carries a
 * "preworth" amount; if the guards pass, that amount becomes the capability's checkvalue and is
 * subtracted from bal, one item leaves slot 2, a fresh check goes into the block entity's slot 1,
 * and the stack in menu slot 1 gets a "worth" tag and a name showing the amount. Later steps read
 * checkvalue back from the capability, so it is written first.
 */
package net.norvovex.kuronomy.procedures;

import java.text.DecimalFormat;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import net.norvovex.kuronomy.init.KuronomyModItems;
import net.norvovex.kuronomy.network.KuronomyModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.registries.ForgeRegistries;

public class CheckInsertCheckProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// All four guards must hold: slot 2 holds a check, the balance is at least preworth minus
		// 1000, the block's slot 1 is empty, and both preworth and balance are at least 500. A
		// missing preworth reads as 0 and fails the last guard. With the 1000 margin, bal 600 and
		// preworth 1500 pass and leave bal at -900.
		if ((entity instanceof ServerPlayer _plr && _plr.f_36096_ instanceof Supplier _slots
				&& _slots.get() instanceof Map _slotMap ? ((Slot) _slotMap.get(2)).m_7993_() : ItemStack.f_41583_).m_41720_() == KuronomyModItems.CHECK_ITEM
						.get()
				&& ((entity.getCapability(KuronomyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new KuronomyModVariables.PlayerVariables())).bal >= (entity instanceof ServerPlayer _plr
								&& _plr.f_36096_ instanceof Supplier _slots && _slots.get() instanceof Map _slotMap
										? ((Slot) _slotMap.get(2)).m_7993_()
										: ItemStack.f_41583_).m_41784_().m_128459_("preworth") - 1000)
				&& (new Object() {
					// Gives 0 when there is no block entity or item handler at pos, so a position
					// without a container counts as empty.
					public int getAmount(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicInteger _retval = new AtomicInteger(0);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval
									.set(capability.getStackInSlot(slotid).m_41613_()));
						return _retval.get();
					}
				}.getAmount(world, new BlockPos(x, y, z), 1) == 0)
				&& ((entity instanceof ServerPlayer _plr && _plr.f_36096_ instanceof Supplier _slots
						&& _slots.get() instanceof Map _slotMap ? ((Slot) _slotMap.get(2)).m_7993_() : ItemStack.f_41583_).m_41784_()
								.m_128459_("preworth") >= 500
						&& (entity.getCapability(KuronomyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new KuronomyModVariables.PlayerVariables())).bal >= 500)) {
			{
				// Reads preworth while the check is still in slot 2, before that slot is shrunk
				// below.
				double _setval = (entity instanceof ServerPlayer _plr && _plr.f_36096_ instanceof Supplier _slots
						&& _slots.get() instanceof Map _slotMap ? ((Slot) _slotMap.get(2)).m_7993_() : ItemStack.f_41583_).m_41784_()
								.m_128459_("preworth");
				entity.getCapability(KuronomyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.checkvalue = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Subtracts the checkvalue just stored by the previous block, so the two blocks
				// must stay in this order; e.g. bal 2000 minus checkvalue 1500 leaves 500.
				double _setval = (entity.getCapability(KuronomyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new KuronomyModVariables.PlayerVariables())).bal
						- (entity.getCapability(KuronomyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new KuronomyModVariables.PlayerVariables())).checkvalue;
				entity.getCapability(KuronomyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.bal = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Takes one check out of slot 2 and pushes the changed menu contents to the client.
			if (entity instanceof ServerPlayer _player && _player.f_36096_ instanceof Supplier _slots
					&& _slots.get() instanceof Map _slotMap) {
				((Slot) _slotMap.get(2)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			{
				// The new check replaces whatever sits in block slot 1, with a count of 1, and
				// only when the handler allows setting a slot directly.
				BlockEntity _ent = world.m_7702_(new BlockPos(x, y, z));
				if (_ent != null) {
					int slotid = 1;
					ItemStack _setstack = new ItemStack(KuronomyModItems.CHECK_ITEM.get());
					_setstack.m_41764_(1);
					_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandlerEnt)
							_modHandlerEnt.setStackInSlot(slotid, _setstack);
					});
				}
			}
			(entity instanceof ServerPlayer _plr && _plr.f_36096_ instanceof Supplier _slots
					&& _slots.get() instanceof Map _slotMap ? ((Slot) _slotMap.get(1)).m_7993_() : ItemStack.f_41583_).m_41784_().m_128347_(
							"worth",
							(entity.getCapability(KuronomyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new KuronomyModVariables.PlayerVariables())).checkvalue);
			(entity instanceof ServerPlayer _plr && _plr.f_36096_ instanceof Supplier _slots
					&& _slots.get() instanceof Map _slotMap ? ((Slot) _slotMap.get(1)).m_7993_() : ItemStack.f_41583_)
							.m_41714_(
									Component.m_237113_(
											"Check (" + "\u00A7e" + "\u00A7l"
													+ new DecimalFormat("##,###")
															.format((entity
																	.getCapability(
																			KuronomyModVariables.PLAYER_VARIABLES_CAPABILITY,
																			null)
																	.orElse(new KuronomyModVariables.PlayerVariables())).checkvalue)
													+ "\u00A7b" + "$" + "\u00A7r" + ")"));
			// The sound plays from the server for nearby players with nobody excluded, or only
			// locally when run on the client.
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kuronomy:atm_print")),
							SoundSource.BLOCKS, 1, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kuronomy:atm_print")),
							SoundSource.BLOCKS, 1, 1, false);
				}
			}
		}
	}
}
