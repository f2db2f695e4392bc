// Stand-in for Minecraft 1.19.2 (not served by any registry we reach): only the members Kuronomy calls, doing their work in memory.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

// A command typed by a player, with the player's permission level (4 for an op, 0 otherwise)
public class CommandSourceStack {
	private final ServerPlayer player;
	private final int permissionLevel;

	public CommandSourceStack(ServerPlayer player, int permissionLevel) {
		this.player = player;
		this.permissionLevel = permissionLevel;
	}

	public ServerLevel m_81372_() {
		return (ServerLevel) player.f_19853_;
	}

	// Players stand at the world's origin here
	public Vec3 m_81371_() {
		return new Vec3(0, 0, 0);
	}

	public Entity m_81373_() {
		return player;
	}

	public boolean m_6761_(int level) {
		return permissionLevel >= level;
	}

	public void m_81352_(Component message) {
		player.m_5661_(message, false);
	}
}
