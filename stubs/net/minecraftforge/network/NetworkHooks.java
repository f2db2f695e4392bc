// Stand-in for Forge 43 (not served by any registry we reach): only the members Kuronomy calls, doing their work in memory.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;

public class NetworkHooks {
	private static final SimpleChannel CHANNEL = new SimpleChannel(new ResourceLocation("fml", "play"));

	static {
		CHANNEL.registerMessage(0, OpenContainer.class, OpenContainer::encode, OpenContainer::new, OpenContainer::handle);
	}

	// The server's menu comes from the provider; the client builds its own from the menu type and the position written here
	public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
		if (player.f_36096_ != player.f_36095_)
			player.closeContainer();
		int id = player.nextContainerCounter();
		AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
		player.f_36096_ = menu;
		player.initMenu(menu);
		// Writes the position with no size check, unlike Forge, which rejects extra data over
		// 32600 bytes.
		FriendlyByteBuf data = new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos);
		byte[] bytes = new byte[data.readableBytes()];
		data.unwrap().readBytes(bytes);
		CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new OpenContainer(ForgeRegistries.MENU_TYPES.getKey(menu.m_6772_()).toString(), id, provider.m_5446_().getString(), bytes));
	}

	private record OpenContainer(String type, int id, String title, byte[] data) {
		OpenContainer(FriendlyByteBuf buffer) {
			this(buffer.m_130277_(), buffer.readInt(), buffer.m_130277_(), readBytes(buffer));
		}

		private static byte[] readBytes(FriendlyByteBuf buffer) {
			byte[] bytes = new byte[buffer.readInt()];
			buffer.unwrap().readBytes(bytes);
			return bytes;
		}

		void encode(FriendlyByteBuf buffer) {
			buffer.m_130070_(type).writeInt(id).m_130070_(title).writeInt(data.length).unwrap().writeBytes(data);
		}

		void handle(Supplier<NetworkEvent.Context> context) {
			Minecraft minecraft = Minecraft.m_91087_();
			LocalPlayer player = minecraft.f_91074_;
			MenuType<?> menuType = ForgeRegistries.MENU_TYPES.getValue(new ResourceLocation(type));
			AbstractContainerMenu menu = menuType.create(id, player.m_150109_(), new FriendlyByteBuf(Unpooled.wrappedBuffer(data)));
			Screen screen = MenuScreens.create(menuType, menu, player.m_150109_(), Component.m_237113_(title));
			if (player.screen != null)
				player.screen.m_7379_();
			player.f_36096_ = menu;
			player.screen = screen;
			// Sizes the screen at a fixed 427 by 240, where the game's own setScreen takes the
			// window's scaled size.
			screen.m_6575_(minecraft, 427, 240);
		}
	}
}
