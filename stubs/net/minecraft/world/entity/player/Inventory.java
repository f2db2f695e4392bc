// Stand-in for Minecraft 1.19.2 (not served by any registry we reach): only the members Kuronomy calls, doing their work in memory.
package net.minecraft.world.entity.player;

import java.util.function.Predicate;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

// 36 slots, 0-8 the hotbar; the selected one is the main hand
public class Inventory extends SimpleContainer {
	public final Player f_35978_;
	public int f_35977_ = 0;

	public Inventory(Player player) {
		super(36);
		this.f_35978_ = player;
	}

	public ItemStack m_36056_() {
		return m_8020_(f_35977_);
	}

	public boolean m_36063_(ItemStack stack) {
		for (ItemStack held : items)
			if (!held.m_41619_() && held.m_41720_() == stack.m_41720_())
				return true;
		return false;
	}

	// Fills stacks of the same item and tag first, then empty slots; what did not fit stays in the stack
	public boolean m_36054_(ItemStack stack) {
		int before = stack.m_41613_();
		for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++)
			for (int slot = 0; slot < items.length && !stack.m_41619_(); slot++) {
				ItemStack held = items[slot];
				if (pass == 0 ? held.m_41619_() || !ItemStack.m_150942_(held, stack) : !held.m_41619_())
					continue;
				if (held.m_41619_()) {
					held = stack.m_41777_();
					held.m_41764_(0);
					items[slot] = held;
				}
				int moved = Math.min(stack.m_41613_(), stack.m_41741_() - held.m_41613_());
				held.m_41764_(held.m_41613_() + moved);
				stack.m_41774_(moved);
			}
		return stack.m_41613_() < before;
	}

	public int m_36022_(Predicate<ItemStack> matches, int max, Container craftSlots) {
		int found = clear(this, matches, max);
		return max != 0 && found >= max ? found : found + clear(craftSlots, matches, max == 0 ? 0 : max - found);
	}

	// Removes up to max matching items (max 0 only counts them) and says how many
	private static int clear(Container container, Predicate<ItemStack> matches, int max) {
		int found = 0;
		for (int slot = 0; slot < container.m_6643_(); slot++) {
			ItemStack stack = container.m_8020_(slot);
			if (stack.m_41619_() || !matches.test(stack))
				continue;
			int taken = max == 0 ? stack.m_41613_() : Math.min(max - found, stack.m_41613_());
			found += taken;
			if (max != 0)
				container.m_7407_(slot, taken);
			if (max != 0 && found >= max)
				break;
		}
		return found;
	}
}
