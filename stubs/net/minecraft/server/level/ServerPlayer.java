// Stand-in for Minecraft 1.19.2 (not served by any registry we reach): only the members Kuronomy calls, doing their work in memory.
package net.minecraft.server.level;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

// Its client is the LocalPlayer that the connection leads to (none for a fake player)
public class ServerPlayer extends Player {
	public LocalPlayer client;
	private int containerCounter;

	public ServerPlayer(ServerLevel level, String name) {
		super(level, name);
	}

	public int nextContainerCounter() {
		return containerCounter = containerCounter % 100 + 1;
	}

	@Override
	public void m_5661_(Component message, boolean actionBar) {
		if (client != null)
			client.received.add("chat: " + message.getString().replaceAll("\u00A7.", ""));
	}

	@Override
	public void m_36176_(ItemStack stack, boolean randomly) {
		if (client != null)
			client.received.add("dropped: " + stack);
	}

	// Sends the menu's slots to the client's menu of the same id
	public void initMenu(AbstractContainerMenu menu) {
		menu.m_150416_(changed -> {
			AbstractContainerMenu shown = client == null ? null : changed == f_36095_ ? client.f_36095_ : client.f_36096_;
			if (shown != null && shown.f_38840_ == changed.f_38840_ && shown.f_38839_.size() == changed.f_38839_.size())
				for (int slot = 0; slot < changed.f_38839_.size(); slot++)
					shown.f_38839_.get(slot).m_5852_(changed.f_38839_.get(slot).m_7993_().m_41777_());
		});
	}

	// Sent by the client when it closes its screen
	public void closeContainer() {
		f_36096_ = f_36095_;
	}
}
