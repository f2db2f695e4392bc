/*
 * Binds each menu type from KuronomyModMenus to the constructor of its client screen, so that
 * opening one of those menus on the client shows the matching GUI. It runs only on the physical
 * client, from the mod bus client setup event.
 */
package net.norvovex.kuronomy.init;

import net.norvovex.kuronomy.client.gui.AdminVendingMachineGuiScreen;
import net.norvovex.kuronomy.client.gui.AtmChecksScreen;
import net.norvovex.kuronomy.client.gui.AtmDepositScreen;
import net.norvovex.kuronomy.client.gui.AtmScreen;
import net.norvovex.kuronomy.client.gui.AtmWithdrawScreen;
import net.norvovex.kuronomy.client.gui.VendingMachineGuiScreen;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class KuronomyModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// enqueueWork defers the bindings to the main thread, because client setup handlers run in
		// parallel and MenuScreens registration is not thread-safe.
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(KuronomyModMenus.ATM_WITHDRAW.get(), AtmWithdrawScreen::new);
			MenuScreens.m_96206_(KuronomyModMenus.ATM.get(), AtmScreen::new);
			MenuScreens.m_96206_(KuronomyModMenus.ATM_DEPOSIT.get(), AtmDepositScreen::new);
			MenuScreens.m_96206_(KuronomyModMenus.ATM_CHECKS.get(), AtmChecksScreen::new);
			MenuScreens.m_96206_(KuronomyModMenus.VENDING_MACHINE_GUI.get(), VendingMachineGuiScreen::new);
			MenuScreens.m_96206_(KuronomyModMenus.ADMIN_VENDING_MACHINE_GUI.get(), AdminVendingMachineGuiScreen::new);
		});
	}
}
