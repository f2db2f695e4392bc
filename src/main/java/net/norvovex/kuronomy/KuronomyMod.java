/*
 * Builds the mod's creative tabs and then attaches the sound, block, item, block entity and menu
 * deferred registries to the mod event bus, so their entries get created when Forge fires
 * registration. It also owns the single network channel that the button message classes register
 * on. Each call to addNetworkMessage takes the next id from a shared counter, so a message's id
 * depends on the order in which those calls run at common setup.
 */
package net.norvovex.kuronomy;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.norvovex.kuronomy.init.KuronomyModBlockEntities;
import net.norvovex.kuronomy.init.KuronomyModBlocks;
import net.norvovex.kuronomy.init.KuronomyModItems;
import net.norvovex.kuronomy.init.KuronomyModMenus;
import net.norvovex.kuronomy.init.KuronomyModSounds;
import net.norvovex.kuronomy.init.KuronomyModTabs;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod("kuronomy")
public class KuronomyMod {
	public static final String MODID = "kuronomy";

	public KuronomyMod() {
		KuronomyModTabs.load();
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		KuronomyModSounds.REGISTRY.register(bus);
		KuronomyModBlocks.REGISTRY.register(bus);
		KuronomyModItems.REGISTRY.register(bus);
		KuronomyModBlockEntities.REGISTRY.register(bus);
		KuronomyModMenus.REGISTRY.register(bus);
	}

	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Client and server accept each other's channel only when both report the same version string
	 * "1"; changing it makes peers with the old value refuse the connection.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	private static int messageID = 0;

	/**
	 * Ids are handed out in call order, so the first registered message gets 0, the next 1 and so
	 * on; both sides must register in the same order for ids to match.
	 */
	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}
}
