/*
 * Declares the mod's three blocks on a deferred block register under the "kuronomy" namespace.
 * Each RegistryObject is a handle that resolves only after Forge fires block registration, and
 * KuronomyModItems reads these handles to give each block a BlockItem.
 */
package net.norvovex.kuronomy.init;

import net.norvovex.kuronomy.block.AtmBlockBlock;
import net.norvovex.kuronomy.block.VendingMachineAdminBlock;
import net.norvovex.kuronomy.block.VendingMachineBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class KuronomyModBlocks {
	/**
	 * The suppliers below run only once this register has been attached to the mod event bus and
	 * Forge registers blocks.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "kuronomy");
	public static final RegistryObject<Block> ATM_BLOCK = REGISTRY.register("atm_block", () -> new AtmBlockBlock());
	public static final RegistryObject<Block> VENDING_MACHINE = REGISTRY.register("vending_machine", () -> new VendingMachineBlock());
	public static final RegistryObject<Block> VENDING_MACHINE_ADMIN = REGISTRY.register("vending_machine_admin", () -> new VendingMachineAdminBlock());
}
