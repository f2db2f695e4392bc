/*
 * Registers the mod's two block entity types in the "kuronomy" namespace. The suppliers run only
 * when Forge fills the registry, so the get() calls on the block registry objects happen after
 * those blocks exist.
 */
package net.norvovex.kuronomy.init;

import net.norvovex.kuronomy.block.entity.AtmBlockBlockEntity;
import net.norvovex.kuronomy.block.entity.VendingMachineBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class KuronomyModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "kuronomy");
	public static final RegistryObject<BlockEntityType<?>> ATM_BLOCK = REGISTRY.register("atm_block",
			() -> BlockEntityType.Builder.m_155273_(AtmBlockBlockEntity::new, KuronomyModBlocks.ATM_BLOCK.get()).m_58966_(null));
	/**
	 * One type is valid on both the normal and the admin vending machine blocks, so both use
	 * VendingMachineBlockEntity.
	 */
	public static final RegistryObject<BlockEntityType<?>> VENDING_MACHINE = REGISTRY.register("vending_machine",
			() -> BlockEntityType.Builder.m_155273_(VendingMachineBlockEntity::new, KuronomyModBlocks.VENDING_MACHINE.get(), KuronomyModBlocks.VENDING_MACHINE_ADMIN.get()).m_58966_(null));
}
