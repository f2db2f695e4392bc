// Stand-in for the game's window (Minecraft is not served by any registry we reach): reads one player action a line and prints what the game shows.
package host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class ConsoleHost {
	public static void main(String[] args) throws IOException {
		Game game = new Game();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (line.isBlank() || line.startsWith("#"))
				continue;
			System.out.println("> " + line);
			for (String seen : game.run(line))
				System.out.println(seen);
		}
	}
}
