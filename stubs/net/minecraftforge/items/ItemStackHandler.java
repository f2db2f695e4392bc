// Stand-in for Forge 43 (not served by any registry we reach): only the members Kuronomy calls, doing their work in memory.
package net.minecraftforge.items;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.INBTSerializable;

/**
 * Saves each nonempty stack under its slot number as key, unlike Forge, which writes an Items list
 * of Slot-tagged stacks and a Size.
 */
public class ItemStackHandler implements IItemHandlerModifiable, INBTSerializable<CompoundTag> {
	private final SimpleContainer stacks;

	public ItemStackHandler(int size) {
		stacks = new SimpleContainer(size);
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		return stacks.m_8020_(slot);
	}

	@Override
	public void setStackInSlot(int slot, ItemStack stack) {
		stacks.m_6836_(slot, stack);
	}

	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		if (!simulate)
			return stacks.m_7407_(slot, amount);
		ItemStack taken = getStackInSlot(slot).m_41777_();
		taken.m_41764_(Math.min(amount, taken.m_41613_()));
		return taken;
	}

	@Override
	public CompoundTag serializeNBT() {
		CompoundTag tag = new CompoundTag();
		for (int slot = 0; slot < stacks.m_6643_(); slot++)
			if (!getStackInSlot(slot).m_41619_())
				tag.m_128365_(String.valueOf(slot), getStackInSlot(slot).m_41739_(new CompoundTag()));
		return tag;
	}

	@Override
	public void deserializeNBT(CompoundTag tag) {
		for (int slot = 0; slot < stacks.m_6643_(); slot++)
			setStackInSlot(slot, tag.m_128441_(String.valueOf(slot)) ? ItemStack.m_41712_(tag.m_128469_(String.valueOf(slot))) : ItemStack.f_41583_);
	}
}
