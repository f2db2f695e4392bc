// Stand-in for Minecraft 1.19.2 (not served by any registry we reach): only the members Kuronomy calls, doing their work in memory.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

// Records each text drawn, with its colour, instead of drawing it
public class Font {
	public final List<String> drawn = new ArrayList<>();

	public int m_92889_(PoseStack poseStack, Component text, float x, float y, int colour) {
		return m_92883_(poseStack, text.getString(), x, y, colour);
	}

	public int m_92883_(PoseStack poseStack, String text, float x, float y, int colour) {
		drawn.add(String.format("%s (#%06X)", text.replaceAll("\u00A7.", ""), colour & 0xFFFFFF));
		return 0;
	}
}
