/*
 * Pays a vending machine's stored profit to the caller when the caller's display name matches the
 * "owner" string in the block entity's persistent data, then zeroes that profit and reports the
 * amount in chat. A position without a block entity, or any other caller, gets the kuronomy:error
 * sound and a refusal message instead. Both vending machine button messages call it for button id
 * 2.
 */
package net.norvovex.kuronomy.procedures;

import java.text.DecimalFormat;

import net.norvovex.kuronomy.network.KuronomyModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class VendingPayoutProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		BlockPos _bp = new BlockPos(x, y, z);
		BlockEntity _blockEntity = world.m_7702_(_bp);
		// Only the owner stored on the machine may collect what buyers paid
		if (_blockEntity != null && _blockEntity.getPersistentData().m_128461_("owner").equals(entity.m_5446_().getString())) {
			// Read once so the same amount is credited and reported; e.g. profit 1500 and bal 200
			// give bal 1700 and a message showing 1,500.
			final double _profit = _blockEntity.getPersistentData().m_128459_("profit");
			{
				// The fallback PlayerVariables only feeds this sum; ifPresent writes nothing when
				// the capability is missing, so bal then stays as it was.
				double _setval = (entity.getCapability(KuronomyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KuronomyModVariables.PlayerVariables())).bal + _profit;
				entity.getCapability(KuronomyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.bal = _setval;
					// Syncing right after the write sends the new balance to the player.
					capability.syncPlayerVariables(entity);
				});
			}
			if (!world.m_5776_()) {
				BlockState _bs = world.m_8055_(_bp);
				// Zeroing the stored profit keeps a second press from paying the same amount
				// twice.
				_blockEntity.getPersistentData().m_128347_("profit", 0);
				// The block update is sent with the same state as old and new and flag 3, so the
				// block itself does not change.
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("\u00A7aYou collected \u00A7e" + new DecimalFormat("##,###").format(_profit) + "\u00A7r$ from this vending machine."), false);
		} else {
			// Which of the two sound calls runs depends on m_5776_; the sound is looked up by id
			// at every refusal.
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, _bp, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kuronomy:error")), SoundSource.BLOCKS, 1, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kuronomy:error")), SoundSource.BLOCKS, 1, 1, false);
				}
			}
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("\u00A74You do not own this vending machine!"), false);
		}
	}
}
