// Stand-in for Forge 43 (not served by any registry we reach): only the members Kuronomy calls, doing their work in memory.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
	// Loading runs on one thread here, so the work runs at once
	public void enqueueWork(Runnable work) {
		work.run();
	}
}
