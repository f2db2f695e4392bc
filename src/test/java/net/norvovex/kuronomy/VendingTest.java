/*
 * Drives vending machines through the console host as two players would: Anna places and stocks a
 * machine, Ben buys from it, and each test checks balances, the open menu's slots and the sounds
 * and chat lines the host returns. Every test begins with stock, which leaves Ben logged in with
 * the machine's screen open, so later clicks and slot reads go to that menu. A click names a
 * button of the screen by its index and a slot read names a menu slot, and these are two separate
 * numberings.
 */
package net.norvovex.kuronomy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import net.minecraft.world.item.ItemStack;

class VendingTest {
	// A vending screen's 15 own slots, then the player's: the held item (hotbar slot 0) is slot 42
	private static final int HAND = 42;
	/**
	 * The buyer hears the error sound and reads the refusal, while Anna, who is also online, hears
	 * the same sound, which the host prefixes with her name.
	 */
	private static final List<String> REFUSAL = List.of("sound: kuronomy:error", "chat: You do not own this vending machine!", "(Anna) sound: kuronomy:error");
	private final Play play = new Play();

	// Anna lists ten 10-dollar notes at 40$ in slot 3 and two coins at 30$ in slot 0; Ben, with 200$, opens the machine
	private void stock(String machine) {
		// Ben logs in as an op first so that /balset may set his balance; Anna then places the
		// machine and opens it as its owner.
		play.run("login Ben op", "/balset Ben 200", "login Anna", "place " + machine + " 5 0 0", "use 5 0 0");
		// Each listing is made the same way: hold the stack, tag it with /setprice, then move it
		// from the hand into the listing slot.
		play.run("hold kuronomy:dollar_10 10", "/setprice 40", "move " + HAND + " 3", "hold kuronomy:dollar_coin 2", "/setprice 30", "move " + HAND + " 0");
		play.run("login Ben", "use 5 0 0");
	}

	/**
	 * A sold stack must carry its count and name, and its price tag must read back as 0.
	 */
	private static void assertSold(int count, String name, ItemStack output) {
		assertEquals(count, output.m_41613_());
		assertEquals(name, output.m_41611_().getString());
		assertEquals(0, output.m_41784_().m_128459_("price"));
	}

	@Test
	void buyingFromSlot0PutsItIntoSlot1() {
		stock("kuronomy:vending_machine");
		play.run("click 0");
		// The coin costs 30, so 200 becomes 170, and a click sells a single item, leaving one coin
		// listed.
		assertEquals(170, play.account("Ben").bal);
		assertSold(1, "Dollar Coin", play.slot(1));
		assertEquals(1, play.slot(0).m_41613_());
	}

	@Test
	void buyingFromSlots3To8PutsIntoTheirOutputs() {
		stock("kuronomy:vending_machine");
		play.run("click 3", "click 3");
		// Two clicks at 40 each take 80 from 200, and the two notes stack in output slot 9.
		assertEquals(120, play.account("Ben").bal);
		assertSold(2, "10 Dollar Note", play.slot(9));
		assertEquals(8, play.slot(3).m_41613_());
		assertTrue(play.run("screen").contains("  120$ (#009900)"));
		// Moving the output into the hand shows that a buyer can take the sold item out of its
		// slot.
		play.run("move 9 " + HAND);
		assertEquals("10 Dollar Note", play.hand().m_41611_().getString());
	}

	@Test
	void theAdminMachineLeavesTheStockInPlace() {
		stock("kuronomy:vending_machine_admin");
		play.run("click 0", "click 3", "click 3");
		// Ben still pays 30 + 80, leaving 90, but neither listing loses items.
		assertEquals(200 - 30 - 80, play.account("Ben").bal);
		assertSold(1, "Dollar Coin", play.slot(1));
		assertSold(2, "10 Dollar Note", play.slot(9));
		assertEquals(2, play.slot(0).m_41613_());
		assertEquals(10, play.slot(3).m_41613_());
	}

	@ParameterizedTest
	@ValueSource(strings = { "kuronomy:vending_machine", "kuronomy:vending_machine_admin" })
	void everyBuyButtonSellsItsSlot(String machine) {
		stock(machine);
		play.run("login Anna");
		for (int slot = 4; slot <= 8; slot++)
			play.run("hold kuronomy:dollar_5", "/setprice 1", "move " + HAND + " " + slot);
		play.run("login Ben");
		for (int button = 4; button <= 8; button++)
			play.run("click " + button);
		// Five notes at 1$ each: 200 - 5 = 195.
		assertEquals(195, play.account("Ben").bal);
		// The assertion is the same for each output, so the order of this list is not checked.
		for (int output : new int[] { 10, 11, 12, 14, 13 })
			assertSold(1, "5 Dollar Note", play.slot(output));
	}

	@Test
	void onlyTheOwnerTakesTheListingsBack() {
		stock("kuronomy:vending_machine");
		play.run("click 3");
		// Ben's click on the take-back button is refused, and the listing keeps the 9 notes left
		// after his purchase.
		assertEquals(REFUSAL, play.run("click 9"));
		assertEquals(9, play.slot(3).m_41613_());
		play.run("login Anna", "click 9");
		assertTrue(play.slot(0).m_41619_() && play.slot(3).m_41619_());
		// The stack descriptions are cut at " {", so only the count and the name are compared: the
		// 2 coins and 9 notes end up in Anna's inventory.
		assertEquals(List.of("inv 0 (hand): 2 x Dollar Coin", "inv 1: 9 x 10 Dollar Note"), play.run("inv").stream().map(line -> line.replaceAll(" \\{.*", "")).toList());
	}

	@Test
	void onlyTheOwnerCollectsTheProfitOnce() {
		stock("kuronomy:vending_machine");
		// These sales bring in 40 + 30 = 70.
		play.run("click 3", "click 0");
		assertEquals(REFUSAL, play.run("click 2"));
		assertEquals(0, play.account("Anna").bal);
		play.run("login Anna");
		assertEquals(List.of("chat: You collected 70$ from this vending machine."), play.run("click 2"));
		// A second collect must add nothing, so Anna's balance stays at 70.
		play.run("click 2");
		assertEquals(70, play.account("Anna").bal);
	}

	// The output slot keeps what it holds: another kind of item, or a full stack, stops the sale
	@Test
	void anOutputSlotHoldingAnotherItemOrAFullStackSellsNothing() {
		stock("kuronomy:vending_machine");
		// Output slot 9 still holds the note bought earlier, so the 1$ coin listed in slot 3
		// cannot go there: Ben pays only the first 40 (200 - 40 = 160), and the 5 coins stay
		// listed.
		play.run("click 3", "login Anna", "click 9", "hold kuronomy:dollar_coin 5", "/setprice 1", "move " + HAND + " 3", "login Ben", "click 3");
		assertEquals(160, play.account("Ben").bal);
		assertSold(1, "10 Dollar Note", play.slot(9));
		assertEquals(5, play.slot(3).m_41613_());
		play.run("login Anna", "place kuronomy:vending_machine_admin 6 0 0", "use 6 0 0", "hold kuronomy:dollar_coin", "/setprice 0", "move " + HAND + " 0", "login Ben", "use 6 0 0");
		// There are 65 clicks on a free coin, but the output stops at 64.
		for (int click = 0; click <= 64; click++)
			play.run("click 0");
		assertSold(64, "Dollar Coin", play.slot(1));
	}

	// The menu closes when its machine is replaced or the player walks more than 8 blocks away
	@Test
	void theMenuClosesWhenItsMachineGoesOrThePlayerWalksAway() {
		stock("kuronomy:vending_machine");
		// Placing a block at 5 0 0 again replaces the machine; the tick after this action closes
		// Ben's menu.
		play.run("login Anna", "place kuronomy:vending_machine 5 0 0", "login Ben");
		assertEquals(List.of("cannot: no screen is open"), play.run("click 3"));
		play.run("use 5 0 0");
		// Ben stands 20 blocks away along z, and "inv" runs a tick that closes the menu.
		play.player("Ben").m_6034_(5, 0, 20);
		play.run("inv");
		assertEquals(List.of("cannot: no screen is open"), play.run("screen"));
	}

	@Test
	void tooLittleMoneyOrAnEmptyListingSellsNothing() {
		stock("kuronomy:vending_machine");
		// 39 is less than the 40 price of slot 3, and the listing for button 5 was never stocked.
		play.run("/balset Ben 39", "click 3", "click 5");
		assertEquals(39, play.account("Ben").bal);
		assertEquals(10, play.slot(3).m_41613_());
		assertTrue(play.slot(9).m_41619_() && play.slot(11).m_41619_());
	}
}
