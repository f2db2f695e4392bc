/*
 * True when bal is zero or more; a null entity gives false, and a missing capability falls back to
 * a new PlayerVariables' bal.
 */
package net.norvovex.kuronomy.procedures;

import net.norvovex.kuronomy.network.KuronomyModVariables;
import net.minecraft.world.entity.Entity;

public class NoDebtCounterProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getCapability(KuronomyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KuronomyModVariables.PlayerVariables())).bal >= 0;
	}
}
