/*
 * True for local wall-clock hours 0 through 11, not game time.
 */
package net.norvovex.kuronomy.procedures;

import java.util.Calendar;

public class NighttimeProcedure {
	public static boolean execute() {
		return Calendar.getInstance().get(Calendar.HOUR_OF_DAY) <= 11;
	}
}
