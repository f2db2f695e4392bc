package net.norvovex.kuronomy.procedures;

import java.util.Calendar;

public class ReturnatmdateProcedure {
	public static String execute() {
		return (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + ":"
				+ Calendar.getInstance().get(Calendar.MINUTE));
	}
}
