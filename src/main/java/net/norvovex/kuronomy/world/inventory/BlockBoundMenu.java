/*
 * Base for menus tied to a block: the constructor reads the block position from the opening buffer
 * and keeps the block entity found there, and bindSlots lays out that block's inventory slots
 * followed by the player's. The block slots are also kept by index and handed out through get(),
 * which the sale procedure reads from the player's open menu.
 */
package net.norvovex.kuronomy.world.inventory;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

public abstract class BlockBoundMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
	public final Level world;
	public final Player entity;
	/**
	 * These stay 0 when no buffer is given, so the menu then binds to the block at the origin.
	 */
	public int x, y, z;
	private final BlockEntity bound;
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	protected BlockBoundMenu(MenuType<?> type, int id, Inventory inv, FriendlyByteBuf extraData) {
		super(type, id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.f_19853_;
		if (extraData != null) {
			BlockPos pos = extraData.m_130135_();
			this.x = pos.m_123341_();
			this.y = pos.m_123342_();
			this.z = pos.m_123343_();
		}
		// Looked up once and may be null, which bindSlots and stillValid both allow for.
		this.bound = world.m_7702_(new BlockPos(x, y, z));
	}

	// Slots 0 to size - 1 show the block's inventory (outputs take no items), then come the player's slots
	protected void bindSlots(Inventory inv, int size, Set<Integer> outputs) {
		// Fallback used when there is no block entity or it has no item handler; its items belong
		// to no block.
		IItemHandler internal = new ItemStackHandler(size);
		if (bound != null)
			internal = bound.getCapability(ForgeCapabilities.ITEM_HANDLER, null).orElse(internal);
		for (int i = 0; i < size; i++)
			this.customSlots.put(i, this.m_38897_(outputs.contains(i) ? new SlotItemHandler(internal, i, 8 + i * 18, 18) {
				@Override
				public boolean m_5857_(ItemStack stack) {
					return false;
				}
			} : new SlotItemHandler(internal, i, 8 + i * 18, 18)));
		// The 27 main-inventory slots come before the 9 hotbar slots, so with 15 block slots
		// hotbar slot 0 is menu slot 15 + 27 = 42.
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
		for (int si = 0; si < 9; ++si)
			this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
	}

	// Open while its block entity stands and the player is within 8 blocks of it
	@Override
	public boolean m_6875_(Player player) {
		// Same-object check plus squared distance to the block centre: 8 blocks gives 64 and stays
		// open, 8.5 gives 72.25 and closes.
		return world.m_7702_(new BlockPos(x, y, z)) == bound && player.m_20275_(x + 0.5D, y + 0.5D, z + 0.5D) <= 64.0D;
	}

	@Override
	public Map<Integer, Slot> get() {
		// Returns the field itself, so callers see the live map.
		return customSlots;
	}
}
