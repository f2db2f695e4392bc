/*
 * Per-player bank state (balance, suspended flag, suspension reason and check value) is attached
 * to every non-fake Player as a serializable capability. It is saved as NBT, copied when the
 * player object is cloned, and pushed to the owning client by a sync message. Server code edits
 * the fields and then calls syncPlayerVariables, which sends all four as one compound tag. The
 * client handler copies them into its local player's capability. Login and respawn events also
 * trigger a sync, so the client copy starts up to date.
 */
package net.norvovex.kuronomy.network;

import java.util.function.Supplier;

import net.norvovex.kuronomy.KuronomyMod;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class KuronomyModVariables {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Registers the sync message's encoder, decoder and handler with KuronomyMod during common
		// setup; this must happen before any sync can be sent.
		KuronomyMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			// Runs only when the player's level m_5776_ check is false. If the capability is
			// missing, a fresh default object is synced instead, so the client receives 0, false
			// and an empty reason.
			if (!event.getEntity().f_19853_.m_5776_())
				event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			// Same sync as on login, so the new player object's client copy matches the server.
			if (!event.getEntity().f_19853_.m_5776_())
				event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// Copies all four fields from the old player object to the new one; without this the
			// new object would keep default values. If either side lacks the capability, a
			// throwaway default takes its place and the copy has no lasting effect.
			PlayerVariables original = event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			PlayerVariables clone = event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			clone.bal = original.bal;
			clone.sus = original.sus;
			clone.susreason = original.susreason;
			clone.checkvalue = original.checkvalue;
		}
	}

	/**
	 * Token-based capability handle, compared by identity in getCapability below and used by the
	 * procedures to read and write these fields.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Only real players get the provider, under the kuronomy:player_variables key.
			// FakePlayer instances are skipped, so lookups on them fall back to defaults.
			if (event.getObject() instanceof Player && !(event.getObject() instanceof FakePlayer))
				event.addCapability(new ResourceLocation("kuronomy", "player_variables"), new PlayerVariablesProvider());
		}

		/**
		 * Each provider owns exactly one PlayerVariables, which is the object every query returns
		 * and the one saved and loaded.
		 */
		private final PlayerVariables playerVariables = new PlayerVariables();
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Any other capability yields empty; the side argument is ignored.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public Tag serializeNBT() {
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(Tag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	public static class PlayerVariables {
		public double bal = 0;
		public boolean sus = false;
		public String susreason = "";
		public double checkvalue = 0;

		public void syncPlayerVariables(Entity entity) {
			// Sends only to this player's own connection, and only for a ServerPlayer; other
			// entity types cause no packet.
			if (entity instanceof ServerPlayer serverPlayer)
				KuronomyMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		/**
		 * The keys written here must match those read in readNBT.
		 */
		public Tag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128347_("bal", bal);
			nbt.m_128379_("sus", sus);
			nbt.m_128359_("susreason", susreason);
			nbt.m_128347_("checkvalue", checkvalue);
			return nbt;
		}

		public void readNBT(Tag tag) {
			// Casts the tag to CompoundTag, which is the type writeNBT produces; a tag of another
			// type would throw ClassCastException.
			CompoundTag nbt = (CompoundTag) tag;
			bal = nbt.m_128459_("bal");
			sus = nbt.m_128471_("sus");
			susreason = nbt.m_128461_("susreason");
			checkvalue = nbt.m_128459_("checkvalue");
		}
	}

	public static class PlayerVariablesSyncMessage {
		public PlayerVariables data;

		/**
		 * Decoder, mirroring buffer(): it reads one compound tag and fills a new PlayerVariables
		 * from it.
		 */
		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			this.data.readNBT(buffer.m_130260_());
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_((CompoundTag) message.data.writeNBT());
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// Only the receiving client applies the data, copying each field into its local
				// player's capability. If that capability is absent, the values go into a
				// discarded default object.
				if (!context.getDirection().getReceptionSide().isServer()) {
					PlayerVariables variables = Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
					variables.bal = message.data.bal;
					variables.sus = message.data.sus;
					variables.susreason = message.data.susreason;
					variables.checkvalue = message.data.checkvalue;
				}
			});
			context.setPacketHandled(true);
		}
	}
}
