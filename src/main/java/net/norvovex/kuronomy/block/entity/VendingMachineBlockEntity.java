/*
 * Reuses AtmBlockBlockEntity under the VENDING_MACHINE type, passing 15, the same count
 * AdminVendingMachineGuiMenu gives bindSlots.
 */
package net.norvovex.kuronomy.block.entity;

import net.norvovex.kuronomy.init.KuronomyModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class VendingMachineBlockEntity extends AtmBlockBlockEntity {
	public VendingMachineBlockEntity(BlockPos position, BlockState state) {
		super(KuronomyModBlockEntities.VENDING_MACHINE.get(), position, state, 15);
	}
}
