/*
 * Returns the current local time as unpadded hour and two-digit minute, e.g. 9:05.
 */
package net.norvovex.kuronomy.procedures;

import java.text.DecimalFormat;
import java.util.Calendar;

public class ReturnatmdateProcedure {
	public static String execute() {
		Calendar _now = Calendar.getInstance();
		return (_now.get(Calendar.HOUR_OF_DAY) + ":"
				+ new DecimalFormat("00").format(_now.get(Calendar.MINUTE)));
	}
}
