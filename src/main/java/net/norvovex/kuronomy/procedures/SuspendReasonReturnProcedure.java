/*
 * Returns the susreason text stored in an entity's player-variables capability.
 */
package net.norvovex.kuronomy.procedures;

import net.norvovex.kuronomy.network.KuronomyModVariables;
import net.minecraft.world.entity.Entity;

public class SuspendReasonReturnProcedure {
	public static String execute(Entity entity) {
		// A null entity yields an empty string.
		if (entity == null)
			return "";
		// If the capability is absent, susreason is read from a freshly built default
		// PlayerVariables.
		return (entity.getCapability(KuronomyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KuronomyModVariables.PlayerVariables())).susreason;
	}
}
