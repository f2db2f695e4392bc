// Stand-in for a Minecraft server with its players' clients (Minecraft is not served by any registry we reach):
// runs one player action at a time and returns what the players would see.
package host;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;

public class Game {
	public final ServerLevel level = new ServerLevel();
	private final ClientLevel clientLevel = new ClientLevel();
	private final Commands commands = new Commands();
	private final Map<String, ServerPlayer> online = new LinkedHashMap<>();
	private final Map<String, CompoundTag> saved = new HashMap<>();
	private final Set<String> ops = new HashSet<>();
	public ServerPlayer player;

	public Game() {
		ModLoader.load();
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.m_82094_()));
	}

	// One action as the console reads it; returns the lines the players saw (others' lines carry their name)
	public List<String> run(String line) {
		List<String> out = new ArrayList<>();
		String[] words = line.trim().split(" +");
		Minecraft.m_91087_().f_91074_ = player == null ? null : player.client;
		try {
			if (words[0].equals("login"))
				login(words[1], words.length > 2 && words[2].equals("op"));
			else if (player == null)
				out.add("log in first: login NAME [op]");
			else if (words[0].startsWith("/"))
				commands.m_230957_(new CommandSourceStack(player, ops.contains(player.getName()) ? 4 : 0), line.trim());
			else
				act(words, out);
		} catch (RuntimeException e) {
			out.add("cannot: " + e.getMessage());
		}
		tick();
		for (ServerPlayer each : online.values()) {
			for (String seen : each.client.received)
				out.add(each == player ? seen : "(" + each.getName() + ") " + seen);
			each.client.received.clear();
		}
		return out;
	}

	private void act(String[] words, List<String> out) {
		LocalPlayer client = player.client;
		switch (words[0]) {
			case "give" -> ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(item(words[1]), words.length > 2 ? Integer.parseInt(words[2]) : 1));
			case "hold" -> player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item(words[1]), words.length > 2 ? Integer.parseInt(words[2]) : 1));
			case "place" -> {
				Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(words[1]));
				if (block == null)
					throw new IllegalArgumentException("no block " + words[1]);
				BlockPos pos = pos(words, 2);
				level.m_46597_(pos, block.m_49966_(), 3);
				// Real block placing passes on the stack the block was placed from. Here a new
				// one-item stack is looked up by the block's own id, so place fails with "no item"
				// for a block that has no item of the same id, and the held stack is neither used
				// nor used up.
				block.m_6402_(level, pos, block.m_49966_(), player, new ItemStack(item(words[1])));
			}
			case "use" -> {
				BlockPos pos = pos(words, 1);
				BlockState state = level.m_8055_(pos);
				if (state == null)
					throw new IllegalArgumentException("no block there");
				// Unlike Minecraft, which leaves the player where they stand when a block is used,
				// the player is first moved to the block's x + 0.5 and z + 1.5 before the block's
				// use is called.
				player.m_6034_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 1.5D);
				state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult());
			}
			case "click" -> screen().renderables.get(Integer.parseInt(words[1])).m_5691_();
			case "move" -> move(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
			case "screen" -> out.addAll(describe(screen()));
			case "inv" -> {
				Inventory inventory = player.m_150109_();
				for (int slot = 0; slot < inventory.m_6643_(); slot++)
					if (!inventory.m_8020_(slot).m_41619_())
						out.add("inv " + slot + (slot == inventory.f_35977_ ? " (hand)" : "") + ": " + inventory.m_8020_(slot));
			}
			case "close" -> screen().m_7933_(256, 0, 0);
			case "leave" -> {
				if (client.screen != null)
					client.m_6915_();
				// The player's data is kept in this map for the next login under the same name; a
				// server would write it to disk instead.
				saved.put(player.getName(), save(player));
				online.remove(player.getName());
				level.m_6907_().remove(player);
				player = null;
			}
			case "respawn" -> {
				ServerPlayer fresh = new ServerPlayer(level, player.getName());
				MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(fresh, player));
				level.m_6907_().remove(player);
				connect(fresh);
				MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(fresh));
			}
			default -> throw new IllegalArgumentException("unknown action " + words[0]);
		}
	}

	private void login(String name, boolean op) {
		if (op)
			ops.add(name);
		if (online.containsKey(name)) {
			player = online.get(name);
			return;
		}
		ServerPlayer joining = new ServerPlayer(level, name);
		if (saved.containsKey(name))
			load(joining, saved.get(name));
		connect(joining);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(joining));
	}

	private void connect(ServerPlayer joining) {
		joining.client = new LocalPlayer(clientLevel, joining);
		joining.initMenu(joining.f_36095_);
		level.m_6907_().add(joining);
		online.put(joining.getName(), joining);
		player = joining;
	}

	// The player's capabilities and inventory, as Minecraft keeps them in its player data
	private static CompoundTag save(ServerPlayer leaving) {
		CompoundTag data = new CompoundTag();
		data.m_128365_("ForgeCaps", leaving.serializeCaps());
		Inventory inventory = leaving.m_150109_();
		for (int slot = 0; slot < inventory.m_6643_(); slot++)
			data.m_128365_("Slot" + slot, inventory.m_8020_(slot).m_41739_(new CompoundTag()));
		return data;
	}

	private static void load(ServerPlayer joining, CompoundTag data) {
		joining.deserializeCaps(data.m_128469_("ForgeCaps"));
		Inventory inventory = joining.m_150109_();
		for (int slot = 0; slot < inventory.m_6643_(); slot++)
			inventory.m_6836_(slot, ItemStack.m_41712_(data.m_128469_("Slot" + slot)));
	}

	// What a tick sends: the packets in flight, then the open menus' contents; a menu no longer valid is closed
	private void tick() {
		SimpleChannel.deliverAll();
		for (ServerPlayer each : online.values()) {
			if (!each.f_36096_.m_6875_(each))
				each.client.m_6915_();
			each.f_36095_.m_38946_();
			each.f_36096_.m_38946_();
		}
	}

	// Picks up the stack in one slot of the open menu and puts it down in another
	private void move(int from, int to) {
		AbstractContainerMenu menu = player.f_36096_;
		Slot source = menu.f_38839_.get(from), target = menu.f_38839_.get(to);
		ItemStack moving = source.m_7993_(), there = target.m_7993_();
		if (moving.m_41619_())
			throw new IllegalArgumentException("slot " + from + " is empty");
		// A real click would swap a different item onto the cursor, but move refuses it and never
		// leaves anything on a cursor. For example, 10 coins onto 60 with a 64 limit gives room 4,
		// so 4 are moved and 6 stay in the source.
		if (!target.m_5857_(moving) || !there.m_41619_() && !ItemStack.m_150942_(moving, there))
			throw new IllegalArgumentException("slot " + to + " takes no " + moving);
		int room = moving.m_41741_() - there.m_41613_();
		ItemStack placed = source.m_6201_(Math.min(room, moving.m_41613_()));
		placed.m_41764_(placed.m_41613_() + there.m_41613_());
		target.m_5852_(placed);
	}

	private Screen screen() {
		if (player.client.screen == null)
			throw new IllegalStateException("no screen is open");
		return player.client.screen;
	}

	private static List<String> describe(Screen screen) {
		List<String> lines = new ArrayList<>();
		Minecraft minecraft = Minecraft.m_91087_();
		minecraft.f_91062_.drawn.clear();
		screen.m_6305_(new PoseStack(), 0, 0, 0);
		ResourceLocation texture = RenderSystem.shaderTexture;
		boolean shipped = texture != null && Game.class.getResource("/assets/" + texture.m_135827_() + "/" + texture.m_135815_()) != null;
		lines.add("screen " + screen.getClass().getSimpleName() + ", texture " + texture + (shipped ? "" : " (missing)"));
		for (String drawn : minecraft.f_91062_.drawn)
			lines.add("  " + drawn);
		if (screen instanceof AbstractContainerScreen<?> containerScreen) {
			for (Slot slot : containerScreen.m_6262_().f_38839_)
				if (!slot.m_7993_().m_41619_())
					lines.add("  slot " + slot.f_40219_ + ": " + slot.m_7993_());
		}
		return lines;
	}

	private static BlockPos pos(String[] words, int first) {
		return new BlockPos(Integer.parseInt(words[first]), Integer.parseInt(words[first + 1]), Integer.parseInt(words[first + 2]));
	}

	private static Item item(String id) {
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
		if (item == null)
			throw new IllegalArgumentException("no item " + id);
		return item;
	}
}
