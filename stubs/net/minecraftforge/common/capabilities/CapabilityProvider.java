// Stand-in for Forge 43 (not served by any registry we reach): only the members Kuronomy calls, doing their work in memory.
package net.minecraftforge.common.capabilities;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

// Holds the capabilities attached to an entity or block entity, and saves those that can be saved
public abstract class CapabilityProvider implements ICapabilityProvider {
	private final Map<ResourceLocation, ICapabilityProvider> attached = new LinkedHashMap<>();

	protected void attach(Map<ResourceLocation, ICapabilityProvider> providers) {
		attached.putAll(providers);
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		for (ICapabilityProvider provider : attached.values()) {
			LazyOptional<T> found = provider.getCapability(cap, side);
			if (found.isPresent())
				return found;
		}
		return LazyOptional.empty();
	}

	public CompoundTag serializeCaps() {
		CompoundTag out = new CompoundTag();
		attached.forEach((key, provider) -> {
			if (provider instanceof INBTSerializable serializable)
				out.m_128365_(key.toString(), serializable.serializeNBT());
		});
		return out;
	}

	@SuppressWarnings("unchecked")
	public void deserializeCaps(CompoundTag in) {
		attached.forEach((key, provider) -> {
			if (provider instanceof INBTSerializable serializable && in.m_128441_(key.toString()))
				serializable.deserializeNBT(in.m_128469_(key.toString()));
		});
	}
}
