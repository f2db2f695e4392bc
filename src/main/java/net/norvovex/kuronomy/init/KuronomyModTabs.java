/*
 * load() builds the mod's creative tab and must run before KuronomyModItems initializes, because
 * that class reads TAB_KURONOMY_TAB, which stays null until then.
 */
package net.norvovex.kuronomy.init;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class KuronomyModTabs {
	public static CreativeModeTab TAB_KURONOMY_TAB;

	public static void load() {
		TAB_KURONOMY_TAB = new CreativeModeTab("tabkuronomy_tab") {
			@Override
			public ItemStack m_6976_() {
				return new ItemStack(KuronomyModItems.DOLLAR_5.get());
			}

			@Override
			public boolean hasSearchBar() {
				return false;
			}
		};
	}
}
