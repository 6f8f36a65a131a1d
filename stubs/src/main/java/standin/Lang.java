// Stand-in for Minecraft 1.12.2 / Forge (stubs/): the game's translations, read from each loaded mod's
// assets/<modid>/lang/en_us.lang; a missing key stays the key.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Lang
{
	private static final Map<String, String> TEXTS = new HashMap<>();

	static void load(String modid) throws IOException
	{
		InputStream in = Lang.class.getClassLoader().getResourceAsStream("assets/" + modid + "/lang/en_us.lang");
		if (in == null)
			return;
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)))
		{
			for (String line; (line = reader.readLine()) != null; )
				if (line.contains("=") && !line.startsWith("#"))
					TEXTS.put(line.substring(0, line.indexOf('=')), line.substring(line.indexOf('=') + 1));
		}
	}

	public static String format(String key, Object... args)
	{
		String text = TEXTS.getOrDefault(key, key);
		// A malformed format string throws here, unlike Minecraft, which catches the error and
		// returns "Format error: " plus the text.
		return args.length == 0 ? text : String.format(text, args);
	}
}
