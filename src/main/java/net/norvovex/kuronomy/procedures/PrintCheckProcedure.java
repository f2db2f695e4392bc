/*
 * Hands the player one blank check and plays the ATM print sound at the block.
 */
package net.norvovex.kuronomy.procedures;

import net.norvovex.kuronomy.init.KuronomyModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.registries.ForgeRegistries;

public class PrintCheckProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The sound below still plays when the entity is not a player and so got no check.
		if (entity instanceof Player _player) {
			ItemStack _setstack = new ItemStack(KuronomyModItems.CHECK_ITEM.get());
			_setstack.m_41764_(1);
			// The Forge helper drops at the player a check that does not fit in the inventory.
			ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
		}
		if (world instanceof Level _level) {
			// On the server the null player means no listener is left out; on the client the sound
			// only plays locally.
			if (!_level.m_5776_()) {
				_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kuronomy:atm_print")), SoundSource.BLOCKS, 1, 1);
			} else {
				_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kuronomy:atm_print")), SoundSource.BLOCKS, 1, 1, false);
			}
		}
	}
}
