/*
 * Formats the entity's bal with thousands grouping, no decimals and a trailing "$", e.g. 1234567.8
 * becomes "1,234,568$"; a null entity gives "".
 */
package net.norvovex.kuronomy.procedures;

import java.text.DecimalFormat;

import net.norvovex.kuronomy.network.KuronomyModVariables;
import net.minecraft.world.entity.Entity;

public class MoneyReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Without the capability, a new PlayerVariables' bal is shown.
		return new DecimalFormat("##,###").format((entity.getCapability(KuronomyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KuronomyModVariables.PlayerVariables())).bal) + "$";
	}
}
