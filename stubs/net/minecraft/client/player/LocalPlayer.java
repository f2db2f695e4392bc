// Stand-in for Minecraft 1.19.2 (not served by any registry we reach): only the members Kuronomy calls, doing their work in memory.
package net.minecraft.client.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

// The client's copy of a player: its screen, and the chat lines and sounds that reached it
public class LocalPlayer extends Player {
	public final ServerPlayer connection;
	public final List<String> received = new ArrayList<>();
	public Screen screen;

	public LocalPlayer(ClientLevel level, ServerPlayer connection) {
		super(level, connection.getName());
		this.connection = connection;
	}

	@Override
	public void m_5661_(Component message, boolean actionBar) {
		received.add("chat: " + message.getString().replaceAll("\u00A7.", ""));
	}

	@Override
	public void m_36176_(ItemStack stack, boolean randomly) {
	}

	public void m_6915_() {
		if (screen != null)
			screen.m_7379_();
		screen = null;
		f_36096_ = f_36095_;
		connection.closeContainer();
	}
}
