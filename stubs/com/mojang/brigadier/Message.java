// Stand-in for Brigadier (not served by any registry we reach): only what Kuronomy and its host call.
package com.mojang.brigadier;

public interface Message {
	String getString();
}
