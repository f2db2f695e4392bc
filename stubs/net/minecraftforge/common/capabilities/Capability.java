// Stand-in for Forge 43 (not served by any registry we reach): only the members Kuronomy calls, doing their work in memory.
package net.minecraftforge.common.capabilities;

public final class Capability<T> {
	final String name;

	Capability(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
