// Stand-in for Minecraft 1.19.2 (not served by any registry we reach): only the members Kuronomy calls, doing their work in memory.
package com.mojang.blaze3d.systems;

import net.minecraft.resources.ResourceLocation;

// Rendering is not rebuilt: only the texture a screen asks for is kept, so the host can tell whether it ships
public class RenderSystem {
	public static ResourceLocation shaderTexture;

	public static void m_157429_(float red, float green, float blue, float alpha) {
	}

	public static void m_69478_() {
	}

	public static void m_69453_() {
	}

	public static void m_69461_() {
	}

	public static void m_157456_(int unit, ResourceLocation texture) {
		shaderTexture = texture;
	}
}
