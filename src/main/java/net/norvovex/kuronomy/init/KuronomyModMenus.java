/*
 * Registers six menu types on a deferred menu register, four for the ATM screens and two for the
 * vending machines. Each type is built with IForgeMenuType.create. Its menu is therefore
 * constructed from a window id, the player inventory and an extra data buffer that the server
 * sends when the menu opens. KuronomyModScreens later maps each of these types to its client
 * screen.
 */
package net.norvovex.kuronomy.init;

import net.norvovex.kuronomy.world.inventory.AdminVendingMachineGuiMenu;
import net.norvovex.kuronomy.world.inventory.AtmChecksMenu;
import net.norvovex.kuronomy.world.inventory.AtmDepositMenu;
import net.norvovex.kuronomy.world.inventory.AtmMenu;
import net.norvovex.kuronomy.world.inventory.AtmWithdrawMenu;
import net.norvovex.kuronomy.world.inventory.VendingMachineGuiMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class KuronomyModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "kuronomy");
	/**
	 * Each constructor reference must match Forge's container factory signature of window id,
	 * inventory and buffer. A menu class whose constructor lacks the buffer parameter would not
	 * compile here.
	 */
	public static final RegistryObject<MenuType<AtmWithdrawMenu>> ATM_WITHDRAW = REGISTRY.register("atm_withdraw", () -> IForgeMenuType.create(AtmWithdrawMenu::new));
	public static final RegistryObject<MenuType<AtmMenu>> ATM = REGISTRY.register("atm", () -> IForgeMenuType.create(AtmMenu::new));
	public static final RegistryObject<MenuType<AtmDepositMenu>> ATM_DEPOSIT = REGISTRY.register("atm_deposit", () -> IForgeMenuType.create(AtmDepositMenu::new));
	public static final RegistryObject<MenuType<AtmChecksMenu>> ATM_CHECKS = REGISTRY.register("atm_checks", () -> IForgeMenuType.create(AtmChecksMenu::new));
	public static final RegistryObject<MenuType<VendingMachineGuiMenu>> VENDING_MACHINE_GUI = REGISTRY.register("vending_machine_gui", () -> IForgeMenuType.create(VendingMachineGuiMenu::new));
	public static final RegistryObject<MenuType<AdminVendingMachineGuiMenu>> ADMIN_VENDING_MACHINE_GUI = REGISTRY.register("admin_vending_machine_gui", () -> IForgeMenuType.create(AdminVendingMachineGuiMenu::new));
}
