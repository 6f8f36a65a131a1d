// Stand-in for Minecraft 1.12.2 / Forge (stubs/): a mod's @Config classes kept in config/<name>.cfg, plain
// key=value lines (category.field for a nested category, String[] values joined by ';'). Loading reads the file
// into the static fields; a missing file is written with the current values.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.Game;

public class ConfigManager
{
	public static final Map<String, List<Class<?>>> CONFIGS = new HashMap<>();

	/**
	 * The type argument is ignored, and Name, Comment and category are never read, so keys are raw
	 * field names in key=value lines; Forge honours those annotations and writes its own
	 * categorized format.
	 */
	public static void load(String modid, Config.Type type)
	{
		for (Class<?> config : CONFIGS.getOrDefault(modid, new ArrayList<>()))
			try
			{
				Config annotation = config.getAnnotation(Config.class);
				File file = new File(Game.gameDir, "config/" + (annotation.name().isEmpty() ? modid : annotation.name()) + ".cfg");
				Map<String, Object[]> entries = entries(config);
				if (!file.exists())
				{
					List<String> lines = new ArrayList<>();
					for (Map.Entry<String, Object[]> entry : entries.entrySet())
						lines.add(entry.getKey() + "=" + write(((Field) entry.getValue()[0]).get(entry.getValue()[1])));
					file.getParentFile().mkdirs();
					Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
					continue;
				}
				// Lines without '=' or with unknown keys are skipped, and the file is left as it
				// is after reading.
				for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8))
				{
					Object[] entry = line.contains("=") ? entries.get(line.substring(0, line.indexOf('=')).trim()) : null;
					if (entry != null)
						((Field) entry[0]).set(entry[1], read(((Field) entry[0]).getType(), line.substring(line.indexOf('=') + 1).trim()));
				}
			}
			catch (IOException | ReflectiveOperationException e)
			{
				throw new IllegalStateException("config of " + modid + ": " + e, e);
			}
	}

	// Each key with its field and the object that holds it (null for a static field).
	private static Map<String, Object[]> entries(Class<?> config) throws IllegalAccessException
	{
		Map<String, Object[]> entries = new LinkedHashMap<>();
		for (Field field : config.getFields())
			if (Modifier.isStatic(field.getModifiers()))
			{
				if (simple(field.getType()))
					entries.put(field.getName(), new Object[] {field, null});
				else
					for (Field member : field.getType().getFields())
						if (!Modifier.isStatic(member.getModifiers()) && simple(member.getType()))
							entries.put(field.getName() + "." + member.getName(), new Object[] {member, field.get(null)});
			}
		return entries;
	}

	private static boolean simple(Class<?> type)
	{
		return type.isPrimitive() || type.isEnum() || type == String.class || type == String[].class;
	}

	private static String write(Object value)
	{
		return value instanceof String[] ? String.join(";", (String[]) value) : value instanceof Enum ? ((Enum<?>) value).name() : String.valueOf(value);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static Object read(Class<?> type, String value)
	{
		if (type == int.class)
			return Integer.parseInt(value);
		if (type == boolean.class)
			return Boolean.parseBoolean(value);
		if (type == String[].class)
			return value.isEmpty() ? new String[0] : value.split(";");
		if (type.isEnum())
			return Enum.valueOf((Class<Enum>) type, value);
		return value;
	}
}
