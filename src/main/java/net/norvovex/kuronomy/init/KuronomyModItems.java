/*
 * Registers the currency and check items, plus one BlockItem for each block from
 * KuronomyModBlocks, on a deferred item register. Plain items use their own constructors. Block
 * items go through the block helper, which reads the block handle lazily and puts each one in the
 * mod's creative tab.
 */
package net.norvovex.kuronomy.init;

import net.norvovex.kuronomy.item.CheckItemItem;
import net.norvovex.kuronomy.item.Dollar100Item;
import net.norvovex.kuronomy.item.Dollar10Item;
import net.norvovex.kuronomy.item.Dollar500Item;
import net.norvovex.kuronomy.item.Dollar50Item;
import net.norvovex.kuronomy.item.Dollar5Item;
import net.norvovex.kuronomy.item.DollarCoinItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class KuronomyModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "kuronomy");
	public static final RegistryObject<Item> DOLLAR_10 = REGISTRY.register("dollar_10", () -> new Dollar10Item());
	public static final RegistryObject<Item> DOLLAR_5 = REGISTRY.register("dollar_5", () -> new Dollar5Item());
	public static final RegistryObject<Item> DOLLAR_50 = REGISTRY.register("dollar_50", () -> new Dollar50Item());
	public static final RegistryObject<Item> DOLLAR_100 = REGISTRY.register("dollar_100", () -> new Dollar100Item());
	public static final RegistryObject<Item> DOLLAR_500 = REGISTRY.register("dollar_500", () -> new Dollar500Item());
	public static final RegistryObject<Item> DOLLAR_COIN = REGISTRY.register("dollar_coin", () -> new DollarCoinItem());
	public static final RegistryObject<Item> CHECK_ITEM = REGISTRY.register("check_item", () -> new CheckItemItem());
	/**
	 * KuronomyModTabs.TAB_KURONOMY_TAB is read when this class initializes, so
	 * KuronomyModTabs.load() has to run first; otherwise the tab passed to block is null.
	 */
	public static final RegistryObject<Item> ATM_BLOCK = block(KuronomyModBlocks.ATM_BLOCK, KuronomyModTabs.TAB_KURONOMY_TAB);
	public static final RegistryObject<Item> VENDING_MACHINE = block(KuronomyModBlocks.VENDING_MACHINE, KuronomyModTabs.TAB_KURONOMY_TAB);
	public static final RegistryObject<Item> VENDING_MACHINE_ADMIN = block(KuronomyModBlocks.VENDING_MACHINE_ADMIN, KuronomyModTabs.TAB_KURONOMY_TAB);

	/**
	 * Registers the item under a name taken from the block's own id, so a block and its item share
	 * that name and stay paired.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block, CreativeModeTab tab) {
		// block.get() sits inside the supplier because the block exists only after block
		// registration, which Forge runs before item registration; calling it outside the supplier
		// would fail.
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties().m_41491_(tab)));
	}
}
