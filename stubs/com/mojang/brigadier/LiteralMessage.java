// Stand-in for Brigadier (not served by any registry we reach): only what Kuronomy and its host call.
package com.mojang.brigadier;

public class LiteralMessage implements Message {
	private final String string;

	public LiteralMessage(String string) {
		this.string = string;
	}

	@Override
	public String getString() {
		return string;
	}
}
