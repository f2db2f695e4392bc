// Stand-in for Minecraft 1.19.2 (not served by any registry we reach): only the members Kuronomy calls, doing their work in memory.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

public abstract class GuiComponent {
	// Drawing is not rebuilt
	public static void m_93133_(PoseStack poseStack, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
	}
}
