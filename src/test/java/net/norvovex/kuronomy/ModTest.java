/*
 * Checks what the mod keeps and registers: accounts surviving rejoin and respawn on both server
 * and client, the registry entries and creative tab, a texture and translated texts on every
 * screen, and a vending machine's stock, price and owner surviving save and load. Tests run
 * through the Play harness and read game state directly.
 */
package net.norvovex.kuronomy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.norvovex.kuronomy.block.entity.VendingMachineBlockEntity;
import net.norvovex.kuronomy.init.KuronomyModItems;
import net.norvovex.kuronomy.init.KuronomyModTabs;
import net.norvovex.kuronomy.network.KuronomyModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

class ModTest {
	private final Play play = new Play();

	/**
	 * Checks the server account and the client's copy, which must agree after the player returns.
	 */
	private void assertAccountKept() {
		KuronomyModVariables.PlayerVariables account = play.account("Steve");
		assertEquals(1234, account.bal);
		assertTrue(account.sus);
		assertEquals("bad debts", account.susreason);
		assertEquals(1234, play.game.player.client.getCapability(KuronomyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null).bal);
	}

	@Test
	void anAccountIsSavedWithThePlayerAndRestoredWhenItJoinsAgain() {
		// Leaving and logging in again must restore both the account and the inventory.
		play.run("login Steve op", "/balset Steve 1234", "/suspend Steve bad debts", "give kuronomy:dollar_50 3", "leave", "login Steve");
		assertAccountKept();
		assertEquals(List.of("inv 0 (hand): 3 x 50 Dollar Note"), play.run("inv"));
		assertEquals(List.of("chat: The balance of Steve is 1,234$"), play.run("/bal Steve"));
	}

	@Test
	void anAccountIsKeptOnRespawn() {
		play.run("login Steve op", "/balset Steve 1234", "/suspend Steve bad debts");
		Object before = play.player("Steve");
		play.run("respawn");
		// Respawn makes a new player object, so the account has to be carried over.
		assertNotEquals(before, play.player("Steve"));
		assertAccountKept();
	}

	@Test
	void theRegistriesAndTheTabHoldTheModsEntries() {
		// Lists compare in registry order, so the order is part of the test.
		assertEquals(List.of("dollar_10", "dollar_5", "dollar_50", "dollar_100", "dollar_500", "dollar_coin", "check_item", "atm_block", "vending_machine", "vending_machine_admin"), ids(ForgeRegistries.ITEMS));
		assertEquals(List.of("atm_block", "vending_machine", "vending_machine_admin"), ids(ForgeRegistries.BLOCKS));
		assertEquals(List.of("atm_block", "vending_machine"), ids(ForgeRegistries.BLOCK_ENTITY_TYPES));
		assertEquals(List.of("atm_withdraw", "atm", "atm_deposit", "atm_checks", "vending_machine_gui", "admin_vending_machine_gui"), ids(ForgeRegistries.MENU_TYPES));
		assertEquals(List.of("atm_print", "atm_boot", "error"), ids(ForgeRegistries.SOUND_EVENTS));
		for (Item item : ForgeRegistries.ITEMS.getValues())
			if (ForgeRegistries.ITEMS.getKey(item).m_135827_().equals("kuronomy")) {
				assertSame(KuronomyModTabs.TAB_KURONOMY_TAB, item.m_41471_());
				assertNotEquals(item.m_5524_(), Language.m_6834_(item.m_5524_()));
				if (item instanceof BlockItem blockItem)
					assertEquals(ForgeRegistries.ITEMS.getKey(item), ForgeRegistries.BLOCKS.getKey(blockItem.m_40614_()));
			}
		// The tab's icon is the 5 note and its title translates to Kuronomy.
		assertSame(KuronomyModItems.DOLLAR_5.get(), KuronomyModTabs.TAB_KURONOMY_TAB.m_6976_().m_41720_());
		assertEquals("Kuronomy", KuronomyModTabs.TAB_KURONOMY_TAB.m_40786_().getString());
	}

	private static List<String> ids(IForgeRegistry<?> registry) {
		// Keeps only kuronomy ids and returns their paths; the raw cast lets getKey take any
		// value.
		return registry.getValues().stream().map(value -> ((IForgeRegistry<Object>) registry).getKey(value)).filter(id -> id.m_135827_().equals("kuronomy")).map(ResourceLocation::m_135815_).toList();
	}

	@Test
	void everyScreenNamesItsTextsAndShipsItsTexture() {
		play.run("login Steve op", "place kuronomy:atm_block 0 0 0", "place kuronomy:vending_machine 1 0 0", "place kuronomy:vending_machine_admin 2 0 0");
		// Same order as the button tour: main ATM, withdraw, back, deposit, back, checks, then
		// both vending machines.
		for (String open : List.of("use 0 0 0", "click 0", "click 11", "click 1", "click 6", "click 2", "use 1 0 0", "use 2 0 0")) {
			play.run(open);
			List<String> screen = play.run("screen");
			// A screen whose texture file is absent is reported with (missing).
			assertFalse(screen.get(0).endsWith("(missing)"), screen.get(0));
			// An untranslated key would show as raw gui.kuronomy text.
			assertTrue(screen.stream().noneMatch(line -> line.contains("gui.kuronomy.")), screen.toString());
		}
	}

	@Test
	void aMachineIsSavedAndLoadedWithItsStockAndOwner() {
		// A non-op places and opens the machine, prices four notes at 40 and moves hotbar slot 0
		// (menu slot 42 = 15 + 27) into block slot 3.
		play.run("login Anna", "place kuronomy:vending_machine 5 0 0", "use 5 0 0", "hold kuronomy:dollar_10 4", "/setprice 40", "move 42 3");
		BlockPos pos = new BlockPos(5, 0, 0);
		BlockEntity machine = play.game.level.m_7702_(pos);
		// A fresh block entity loaded from the machine's saved tag must hold the owner, the count
		// and the price.
		BlockEntity loaded = new VendingMachineBlockEntity(pos, play.game.level.m_8055_(pos));
		loaded.m_142466_(machine.m_187482_());
		assertEquals("Anna", loaded.getPersistentData().m_128461_("owner"));
		IItemHandler stock = loaded.getCapability(ForgeCapabilities.ITEM_HANDLER, null).orElse(null);
		assertEquals(4, stock.getStackInSlot(3).m_41613_());
		assertEquals(40, stock.getStackInSlot(3).m_41784_().m_128459_("price"));
	}
}
