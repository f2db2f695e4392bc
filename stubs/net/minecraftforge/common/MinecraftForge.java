// Stand-in for Forge 43 (not served by any registry we reach): only the members Kuronomy calls, doing their work in memory.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
	public static final IEventBus EVENT_BUS = new IEventBus();
}
