/*
 * Drives an ATM through the Play harness: each test starts with an op player, an ATM at 1 2 3, a
 * balance of 1500 and the main screen open, then checks the screen lines, balance, inventory and
 * slots that text commands produce. Clicks are button indices on the current screen, so they
 * differ between screens.
 */
package net.norvovex.kuronomy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

import net.norvovex.kuronomy.init.KuronomyModItems;

class AtmTest {
	// The checks screen's own slots, then the player's: the held item (hotbar slot 0) is slot 30
	private static final int HAND = 30;
	private final Play play = new Play();

	AtmTest() {
		play.run("login Steve op", "place kuronomy:atm_block 1 2 3", "/balset Steve 1500", "use 1 2 3");
	}

	private List<String> screen() {
		return play.run("screen");
	}

	@Test
	void theScreenShowsTheClientsBalanceNameAndTime() {
		// a clock whose minute is below ten, which shows with a leading zero
		TimeZone zone = TimeZone.getDefault();
		// The offset is minus the time past the UTC hour, so local time lands just on the hour: 37
		// min 12 s past gives an offset of -37:12.
		TimeZone.setDefault(new SimpleTimeZone((int) -(System.currentTimeMillis() % 3600000), "on the hour"));
		List<String> screen = screen();
		// Restored before any assert, so a failing assert cannot leave the zone changed.
		TimeZone.setDefault(zone);
		assertEquals("screen AtmScreen, texture kuronomy:textures/screens/atm.png", screen.get(0));
		assertTrue(screen.containsAll(List.of("  [Withdraw] (#FFFFFF)", "  [Deposit] (#FFFFFF)", "  [Checks] (#FFFFFF)", "  1,500$ (#009900)", "  Steve (#009999)")), screen.toString());
		assertTrue(screen.contains("  AM (#3C3C3C)") != screen.contains("  PM (#3C3C3C)"));
		assertTrue(screen.stream().anyMatch(line -> line.matches("  \\d+:0\\d \\(#3C3C3C\\)")), screen.toString());
		assertFalse(screen.contains("  You are currently in debt! (#660000)"));
		// A negative balance turns red and adds the debt notice.
		play.run("/balset Steve -20");
		assertTrue(screen().containsAll(List.of("  -20$ (#990000)", "  You are currently in debt! (#660000)")));
	}

	@Test
	void aSuspendedPlayerSeesTheNoticeAndNoButtonsThatAct() {
		play.run("/suspend Steve fraud");
		List<String> screen = screen();
		assertTrue(screen.containsAll(List.of("  Your account has been suspended (#FF3333)", "  fraud (#996600)")));
		assertFalse(screen.stream().anyMatch(line -> line.contains("[")));
		// Clicks on the first three indices leave the main screen open.
		play.run("click 0", "click 1", "click 2");
		assertTrue(screen().get(0).startsWith("screen AtmScreen"));
	}

	@Test
	void theButtonsOpenTheirScreensAndTheBackButtonsReturn() {
		play.run("click 0");
		assertTrue(screen().get(0).startsWith("screen AtmWithdrawScreen"));
		// Button 11 is back on the withdraw screen, 6 on deposit and 3 on checks.
		play.run("click 11", "click 1");
		assertTrue(screen().get(0).startsWith("screen AtmDepositScreen"));
		play.run("click 6", "click 2");
		assertTrue(screen().get(0).startsWith("screen AtmChecksScreen"));
		play.run("click 3");
		assertTrue(screen().get(0).startsWith("screen AtmScreen"));
	}

	@Test
	void withdrawingGivesNotesUpToTheBalance() {
		// Opens withdraw, then buttons 0, 1, 3 and 5 give the 1, 5, 50 and 500 notes.
		play.run("click 0", "click 0", "click 1", "click 3", "click 5");
		assertEquals(1500 - 1 - 5 - 50 - 500, play.account("Steve").bal);
		List<String> notes = List.of("inv 0 (hand): 1 x Dollar Coin", "inv 1: 1 x 5 Dollar Note", "inv 2: 1 x 50 Dollar Note", "inv 3: 1 x 500 Dollar Note");
		assertEquals(notes, play.run("inv"));
		// At 944 neither button 6 nor button 10 changes the balance or the inventory.
		play.run("click 6", "click 10");
		assertEquals(944, play.account("Steve").bal);
		assertEquals(notes, play.run("inv"));
		assertTrue(screen().contains("  944$ (#009900)"));
	}

	@Test
	void depositingTakesOneHeldNote() {
		// 1551 is 1500 plus one 50 note and the coin; the other 50 note stays in hand.
		play.run("give kuronomy:dollar_50 2", "give kuronomy:dollar_coin", "click 1", "click 3", "click 0", "click 5");
		assertEquals(1551, play.account("Steve").bal);
		assertEquals(List.of("inv 0 (hand): 1 x 50 Dollar Note"), play.run("inv"));
		assertTrue(screen().contains("  1,551$ (#009900)"));
	}

	@Test
	void aCheckIsPrintedWrittenValidatedAndRedeemed() {
		play.run("click 2");
		// Button 1 of the checks screen prints a blank check and plays only the print sound.
		assertEquals(List.of("sound: kuronomy:atm_print"), play.run("click 1"));
		assertEquals(KuronomyModItems.CHECK_ITEM.get(), play.hand().m_41720_());
		// Writing 800 and validating from slot 2 takes 800 (1500 to 700), empties slot 2 and puts
		// a check worth 800 in slot 1.
		play.run("/checkdefine 800", "move " + HAND + " 2", "click 2");
		assertEquals(700, play.account("Steve").bal);
		assertTrue(play.slot(2).m_41619_());
		assertEquals(800, play.slot(1).m_41784_().m_128459_("worth"));
		assertTrue(screen().contains("  700$ (#009900)"));
		// Redeeming from slot 0 pays the 800 back and empties the slot.
		play.run("move 1 0", "click 0");
		assertEquals(1500, play.account("Steve").bal);
		assertTrue(play.slot(0).m_41619_());
	}

	@Test
	void validationNeedsAWrittenCheckOfAtLeast500AFreeOutputAndTheMoney() {
		play.run("click 2", "click 1", "move " + HAND + " 2", "click 2");
		assertEquals(1500, play.account("Steve").bal);
		// 900 is not enough for a 2000 check, but at 1000 the same check passes and leaves -1000.
		play.run("move 2 " + (HAND + 1), "/balset Steve 900", "hold kuronomy:check_item", "/checkdefine 2000", "move " + HAND + " 2", "click 2");
		assertEquals(900, play.account("Steve").bal);
		play.run("/balset Steve 1000", "click 2");
		assertEquals(-1000, play.account("Steve").bal);
		// The 2000 check still fills slot 1, so the 500 check is refused even with 5000.
		play.run("hold kuronomy:check_item", "/checkdefine 500", "move " + HAND + " 2", "/balset Steve 5000", "click 2");
		assertEquals(5000, play.account("Steve").bal);
		assertEquals(500, play.slot(2).m_41784_().m_128459_("preworth"));
		assertEquals(2000, play.slot(1).m_41784_().m_128459_("worth"));
	}

	@Test
	void redeemingAnEmptySlotOrAnUnwrittenCheckGivesNothing() {
		// An empty slot 0, and then a blank check there, redeem nothing, and the blank check
		// stays.
		play.run("click 2", "click 0", "click 1", "move " + HAND + " 0", "click 0");
		assertEquals(1500, play.account("Steve").bal);
		assertFalse(play.slot(0).m_41619_());
	}
}
