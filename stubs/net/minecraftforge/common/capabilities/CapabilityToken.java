// Stand-in for Forge 43 (not served by any registry we reach): only the members Kuronomy calls, doing their work in memory.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;

// Subclassed anonymously, so that the type it names can be read back
public abstract class CapabilityToken<T> {
	String getType() {
		return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0].getTypeName();
	}
}
