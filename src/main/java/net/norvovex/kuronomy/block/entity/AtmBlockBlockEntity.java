/*
 * A block entity that owns a fixed-size ItemStackHandler, saves and loads it under the "Inventory"
 * key of its compound tag, and exposes it as the Forge item-handler capability. The public
 * constructor fixes the ATM_BLOCK type and three slots; the protected one lets subclasses choose
 * another type and size.
 */
package net.norvovex.kuronomy.block.entity;

import net.norvovex.kuronomy.init.KuronomyModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class AtmBlockBlockEntity extends BlockEntity {
	/**
	 * The handler and its LazyOptional wrapper are created once per instance, so every capability
	 * query returns this same inventory object.
	 */
	private final ItemStackHandler inventory;
	private final LazyOptional<IItemHandler> handler;

	public AtmBlockBlockEntity(BlockPos position, BlockState state) {
		this(KuronomyModBlockEntities.ATM_BLOCK.get(), position, state, 3);
	}

	protected AtmBlockBlockEntity(BlockEntityType<?> type, BlockPos position, BlockState state, int size) {
		super(type, position, state);
		this.inventory = new ItemStackHandler(size);
		this.handler = LazyOptional.of(() -> inventory);
	}

	/**
	 * Replaces the handler's slots with those stored under "Inventory" by the save method below;
	 * both methods must use the same key or saved items are lost on load.
	 */
	@Override
	public void m_142466_(CompoundTag compound) {
		super.m_142466_(compound);
		inventory.deserializeNBT(compound.m_128469_("Inventory"));
	}

	@Override
	protected void m_183515_(CompoundTag compound) {
		super.m_183515_(compound);
		compound.m_128365_("Inventory", inventory.serializeNBT());
	}

	/**
	 * Only the item-handler capability is answered here, for every side, since facing is ignored;
	 * any other capability is left to the parent.
	 */
	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction facing) {
		if (capability == ForgeCapabilities.ITEM_HANDLER)
			return handler.cast();
		return super.getCapability(capability, facing);
	}
}
