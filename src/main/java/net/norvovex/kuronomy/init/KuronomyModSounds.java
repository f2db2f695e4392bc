/*
 * Registers three sound events on a deferred sound register: ATM printing, ATM boot and an error
 * cue. Each event is created lazily when Forge registers sounds.
 */
package net.norvovex.kuronomy.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class KuronomyModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "kuronomy");
	/**
	 * The event's own location repeats its registry name in the kuronomy namespace, so code and
	 * resources refer to the same id.
	 */
	public static final RegistryObject<SoundEvent> ATM_PRINT = REGISTRY.register("atm_print", () -> new SoundEvent(new ResourceLocation("kuronomy:atm_print")));
	public static final RegistryObject<SoundEvent> ATM_BOOT = REGISTRY.register("atm_boot", () -> new SoundEvent(new ResourceLocation("kuronomy:atm_boot")));
	public static final RegistryObject<SoundEvent> ERROR = REGISTRY.register("error", () -> new SoundEvent(new ResourceLocation("kuronomy:error")));
}
