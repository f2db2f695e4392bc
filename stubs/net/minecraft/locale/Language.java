// Stand-in for Minecraft 1.19.2 (not served by any registry we reach): only the members Kuronomy calls, doing their work in memory.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

// The English texts of every loaded mod, read from assets/MODID/lang/en_us.json
public class Language {
	private static final Map<String, String> TEXTS = new HashMap<>();

	/**
	 * Only en_us is read, whatever language the client uses.
	 */
	public static void load(String modId) {
		InputStream in = Language.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json");
		if (in != null)
			TEXTS.putAll(new Gson().<Map<String, String>>fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {
			}.getType()));
	}

	public static String m_6834_(String key) {
		return TEXTS.getOrDefault(key, key);
	}
}
