/*
 * A plain item whose properties are built from the mod tab, the number 64 and uncommon rarity.
 */
package net.norvovex.kuronomy.item;

import net.norvovex.kuronomy.init.KuronomyModTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class Dollar10Item extends Item {
	public Dollar10Item() {
		super(new Item.Properties().m_41491_(KuronomyModTabs.TAB_KURONOMY_TAB).m_41487_(64).m_41497_(Rarity.UNCOMMON));
	}
}
