/*
 * Checks the mod's chat commands through the Play harness as an op player: reading and setting
 * balances, suspension, writing and validating checks, and pricing items, plus the refusals for
 * non-ops, unknown names, missing arguments and wrong held items. Each test compares the chat
 * lines a command returns and the account or held stack it leaves.
 */
package net.norvovex.kuronomy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class CommandsTest {
	private final Play play = new Play();

	CommandsTest() {
		play.run("login Steve op");
	}

	@Test
	void balShowsTheBalance() {
		// Set directly on the account so only the formatting of /bal is tested: 1234 shows as
		// 1,234$.
		play.account("Steve").bal = 1234;
		assertEquals(List.of("chat: The balance of Steve is 1,234$"), play.run("/bal Steve"));
	}

	@Test
	void balsetSetsTheBalance() {
		assertEquals(List.of("chat: The balance of Steve has been set to 1,500$"), play.run("/balset Steve 1500"));
		assertEquals(1500, play.account("Steve").bal);
	}

	@Test
	void baladdAddsToTheBalance() {
		play.run("/balset Steve 1500");
		// 1500 + 250 = 1750, and the reply reuses the set-to wording.
		assertEquals(List.of("chat: The balance of Steve has been set to 1,750$"), play.run("/baladd Steve 250"));
		assertEquals(1750, play.account("Steve").bal);
	}

	@Test
	void balsubSubtractsFromTheBalance() {
		play.run("/balset Steve 100");
		// 100 - 150 goes below zero to -50 without refusal.
		assertEquals(List.of("chat: The balance of Steve has been set to -50$"), play.run("/balsub Steve 150"));
		assertEquals(-50, play.account("Steve").bal);
	}

	@Test
	void suspendSuspendsOnceWithTheReason() {
		assertEquals(List.of("chat: The bank account of Steve has been suspended with reason \"late payments\""), play.run("/suspend Steve late payments"));
		// A second suspension is refused and the first reason is kept.
		assertEquals(List.of("chat: The bank account of Steve has already been suspended!"), play.run("/suspend Steve again"));
		assertTrue(play.account("Steve").sus);
		assertEquals("late payments", play.account("Steve").susreason);
	}

	@Test
	void unsuspendLiftsASuspensionOnly() {
		// Lifting a suspension that does not exist is refused.
		assertEquals(List.of("chat: The bank account of Steve is not suspended!"), play.run("/unsuspend Steve"));
		play.run("/suspend Steve fraud");
		assertEquals(List.of("chat: The bank account of Steve has been unsuspended."), play.run("/unsuspend Steve"));
		assertFalse(play.account("Steve").sus);
	}

	@Test
	void suspendreasonShowsTheLastReason() {
		// The reason survives the unsuspension.
		play.run("/suspend Steve fraud", "/unsuspend Steve");
		assertEquals(List.of("chat: The last reason for the account-suspension Steve was \"fraud\""), play.run("/suspendreason Steve"));
	}

	@Test
	void suspendstatusTellsBothStates() {
		assertEquals(List.of("chat: The account of Steve is currently not suspended."), play.run("/suspendstatus Steve"));
		play.run("/suspend Steve fraud");
		assertEquals(List.of("chat: The account of Steve is currently suspended with the following reason: \"fraud\""), play.run("/suspendstatus Steve"));
	}

	@Test
	void checkdefineWritesTheAmountOnAnEmptyCheckAnyoneHolds() {
		// A non-op player holding a blank check can still write it.
		play.run("login Bob", "hold kuronomy:check_item");
		assertEquals(List.of("chat: Check amount defined. Complete check validation at the ATM."), play.run("/checkdefine 800"));
		assertEquals(800, play.hand().m_41784_().m_128459_("preworth"));
		// The amount is shown in the name between section-sign colour codes.
		assertEquals("Written Check (\u00A7e800\u00A7r$)", play.hand().m_41611_().getString());
	}

	@Test
	void checkdefineRefusesLessThan500AndAnythingButACheck() {
		play.run("hold kuronomy:check_item");
		// The argument's lower bound of 500 rejects 100 before anything is written.
		assertTrue(play.run("/checkdefine 100").get(0).startsWith("chat: Double must not be less than 500.0, found 100.0"));
		assertFalse(play.hand().m_41784_().m_128441_("preworth"));
		play.run("hold kuronomy:dollar_5");
		// Any held item other than a blank check is refused.
		assertEquals(List.of("chat: You need an empty check! You can get one at the ATM."), play.run("/checkdefine 800"));
		assertFalse(play.hand().m_41784_().m_128441_("preworth"));
	}

	@Test
	void valTurnsTheWrittenCheckInHandIntoACheckWorthIt() {
		// Validating in hand takes 2000 - 800 = 1200 and turns preworth into worth.
		play.run("/balset Steve 2000", "hold kuronomy:check_item", "/checkdefine 800", "/val");
		assertEquals(1200, play.account("Steve").bal);
		assertEquals(800, play.hand().m_41784_().m_128459_("worth"));
		assertFalse(play.hand().m_41784_().m_128441_("preworth"));
		assertEquals("Check (\u00A7e\u00A7l800\u00A7b$\u00A7r)", play.hand().m_41611_().getString());
	}

	@Test
	void setpriceWritesThePriceAndNameOnTheHeldItem() {
		// A non-op can price items, here a held stack of three notes.
		play.run("login Bob", "hold kuronomy:dollar_10 3");
		assertEquals(List.of("chat: Item selling price defined. Insert into the vending machine to start selling."), play.run("/setprice 40"));
		assertEquals(40, play.hand().m_41784_().m_128459_("price"));
		assertEquals("10 Dollar Note", play.hand().m_41784_().m_128461_("itemname"));
		assertEquals("10 Dollar Note (\u00A7e40\u00A7r$)", play.hand().m_41611_().getString());
		// Repricing keeps the stored plain item name, so the price is not appended twice.
		play.run("/setprice 50");
		assertEquals("10 Dollar Note", play.hand().m_41784_().m_128461_("itemname"));
		assertEquals("10 Dollar Note (\u00A7e50\u00A7r$)", play.hand().m_41611_().getString());
		// An empty hand is refused.
		play.run("hold minecraft:air");
		assertEquals(List.of("chat: You need an item in your hand!"), play.run("/setprice 40"));
	}

	@Test
	void aNonOpIsRefused() {
		// The balance is set as op, then a non-op logs in and sees the commands as unknown.
		play.run("/balset Steve 100", "login Bob");
		assertTrue(play.run("/balset Steve 999").get(0).startsWith("chat: Unknown command"));
		assertTrue(play.run("/bal Steve").get(0).startsWith("chat: Unknown command"));
		assertEquals(100, play.account("Steve").bal);
	}

	@Test
	void anUnknownNameOrMissingAmountFailsAndChangesNothing() {
		play.run("/balset Steve 100");
		// Each command names a player who does not exist and gets the same refusal.
		for (String command : List.of("/bal Nobody", "/balset Nobody 5", "/baladd Nobody 5", "/balsub Nobody 5", "/suspend Nobody why", "/unsuspend Nobody", "/suspendreason Nobody", "/suspendstatus Nobody"))
			assertEquals(List.of("chat: No player was found"), play.run(command), command);
		// A missing amount fails to parse, and none of the attempts touched the balance or
		// suspension.
		assertTrue(play.run("/balset Steve").get(0).startsWith("chat: Unknown or incomplete command"));
		assertEquals(100, play.account("Steve").bal);
		assertFalse(play.account("Steve").sus);
	}
}
