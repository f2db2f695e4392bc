package net.norvovex.kuronomy;

import java.util.ArrayList;
import java.util.List;

import host.Game;
import net.norvovex.kuronomy.network.KuronomyModVariables;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

// Plays actions on the console host, as a player types them
class Play {
	final Game game = new Game();

	List<String> run(String... lines) {
		List<String> out = new ArrayList<>();
		for (String line : lines)
			out.addAll(game.run(line));
		return out;
	}

	ServerPlayer player(String name) {
		// A name with no player in the level throws, so a mistyped name fails the test at once.
		return game.level.m_6907_().stream().filter(player -> player.getName().equals(name)).findFirst().orElseThrow();
	}

	KuronomyModVariables.PlayerVariables account(String name) {
		// Null when the player lacks the capability, and reading bal from it then throws.
		return player(name).getCapability(KuronomyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	// What the player at the keyboard has in a slot of the open menu
	ItemStack slot(int index) {
		return game.player.f_36096_.f_38839_.get(index).m_7993_();
	}

	ItemStack hand() {
		return game.player.m_21205_();
	}
}
