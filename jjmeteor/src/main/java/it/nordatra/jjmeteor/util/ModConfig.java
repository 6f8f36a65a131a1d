/*
 * Holds the mod's settings as public static fields, which Forge's @Config annotation binds to a
 * configuration file. Each public static object of a nested class groups related settings into its
 * own section. The bracketed tags in the field comments tie each setting of the first two groups
 * to one impact_mode value. naturalSpawn covers automatic meteor falls, and general covers chat
 * messages and the explosion. The private ConfigHandler listens on the event bus and reloads the
 * values when this mod's configuration is edited, so code reading these fields sees the new
 * values.
 */
package it.nordatra.jjmeteor.util;

import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * The file name joins the mod name and the version with an underscore, so a new version string
 * gives a new file name.
 */
@Config(modid = Reference.MODID, name = Reference.NAME + "_" + Reference.VERSION)
public class ModConfig {

	/**
	 * Each constant names one way an impact is handled; impact_mode below defaults to SPAWN_BLOCK.
	 */
	public enum IMPACT_MODE {SPAWN_BLOCK, DROP_ITEM}

	@Config.LangKey("config.general.impact_mode")
	@Config.Comment({"Impact mode"})
	public static IMPACT_MODE impact_mode = IMPACT_MODE.SPAWN_BLOCK;

	/**
	 * Settings in nested classes are instance fields reached through this static object, so code
	 * reads them as ModConfig.spawnBlockMode.min_impact_radius and so on.
	 */
	public static spawnBlockMode spawnBlockMode = new spawnBlockMode();

	public static class spawnBlockMode
	{
		/**
		 * Together with max_impact_radius this gives the range of the impact radius, in blocks;
		 * the defaults span 6 to 13.
		 */
		@Config.LangKey("config.general.min_impact_radius")
		@Config.Comment({"[IMPACT_MODE: SPAWN_BLOCK_METEOR] minimum impact radius, expressed in block"})
		public int min_impact_radius = 6;

		@Config.LangKey("config.general.max_impact_radius")
		@Config.Comment({"[IMPACT_MODE: SPAWN_BLOCK_METEOR] maximum impact radius, expressed in block"})
		public int max_impact_radius  = 13;

		@Config.LangKey("config.general.pvp_area")
		@Config.Comment({"[IMPACT_MODE: SPAWN_BLOCK_METEOR] activates an area pvp after the crash"})
		public boolean pvp_area = true;

		/**
		 * Given in seconds: the default 180 is three minutes, which is 3600 ticks at 20 ticks per
		 * second.
		 */
		@Config.LangKey("config.general.duration_pvp_area")
		@Config.Comment({"[IMPACT_MODE: SPAWN_BLOCK_METEOR] duration pvp area, expressed in seconds"})
		public int duration_pvp_area = 180;

		@Config.LangKey("config.general.radius_pvp_area")
		@Config.Comment({"[IMPACT_MODE: SPAWN_BLOCK_METEOR] radius pvp area, expressed in block"})
		public int radius_pvp_area = 50;
	}

	public static dropItemMode dropItemMode = new dropItemMode();

	public static class dropItemMode
	{
		/**
		 * A registry name in modid:item form; the default names a vanilla item.
		 */
		@Config.LangKey("config.general.item_natural_meteor_reward")
		@Config.Comment({"[IMPACT_MODE: DROP_ITEM] item natural meteor reward"})
		public String item_natural_meteor_reward = "minecraft:diamond";

		@Config.LangKey("config.general.item_amount_natural_meteor_reward")
		@Config.Comment({"[IMPACT_MODE: DROP_ITEM] item amount natural meteor reward"})
		public int item_amount_natural_meteor_reward = 4;

		@Config.LangKey("config.general.power_damage_natural_meteor")
		@Config.Comment({"[IMPACT_MODE: DROP_ITEM] power damage natural meteor"})
		public int power_damage_natural_meteor = 0;
	}

	public static naturalSpawn naturalSpawn = new naturalSpawn();

	public static class naturalSpawn
	{
		/**
		 * Both times in this group are in seconds: by default a fall lasts 360 s (6 minutes) and
		 * crashes come 1800 s (30 minutes) apart.
		 */
		@Config.LangKey("config.general.duration_of_meteor_fall")
		@Config.Comment({"duration of meteor fall, in second"})
		public int duration_of_meteor_crash = 360;

		@Config.LangKey("config.general.meteor_crash_interval")
		@Config.Comment({"meteor crash interval, in second"})
		public int meteor_crash_interval = 1800;

		@Config.LangKey("config.general.minimum_distance_from_impact")
		@Config.Comment({"minimum distance from impact"})
		public int minimum_distance_from_impact = 400;

		/**
		 * Kept as one raw string holding two corner points; the default is empty.
		 */
		@Config.LangKey("config.general.crash_area_limits")
		@Config.Comment({"crash area limits, (pointAx,pointAz-pointBx,pointBz for example: 0,0*1000,1000)"})
		public String crash_area_limits = "";

		/**
		 * One string per banned area, in the same two-point form; the default array is empty.
		 */
		@Config.LangKey("config.general.areas_banned_from_the_crash")
		@Config.Comment({"areas_banned_from_the_crash, (pointAx,pointAz-pointBx,pointBz for example: 0,0*1000,1000)"})
		public String[] areas_banned_from_the_crash = new String[]{};

		@Config.LangKey("config.general.enables_natural_spawn_meteors")
		@Config.Comment({"enables natural spawn meteors"})
		public boolean enables_natural_spawn_meteors = true;
	}

	public static general general = new general();

	public static class general
	{
		/**
		 * The lang keys in this group carry the letter prefixes a to f, one per field in
		 * declaration order.
		 */
		@Config.LangKey("config.general.a_update_chat_message")
		@Config.Comment({"shows an access message if a new update is available"})
		public boolean update_chat_message = true;

		@Config.LangKey("config.general.b_show_message_start_meteor")
		@Config.Comment({"show message start meteor"})
		public boolean show_message_start_meteor = true;

		@Config.LangKey("config.general.c_message_start_meteor")
		@Config.Comment({"message start meteor"})
		public String message_start_meteor = "a meteor crashes to the ground";

		@Config.LangKey("config.general.d_show_approximate_coord")
		@Config.Comment({"show approximate coord"})
		public boolean show_approximate_coord = false;

		/**
		 * This switch and show_approximate_coord can both be on at once; nothing in this class
		 * makes them exclusive.
		 */
		@Config.LangKey("config.general.e_show_exact_coord")
		@Config.Comment({"show exact coord"})
		public boolean show_exact_coord = true;

		@Config.LangKey("config.general.f_explosion_with_flames")
		@Config.Comment({"explosion with flames"})
		public boolean explosion_with_flames = true;
	}

	@Mod.EventBusSubscriber
	private static class ConfigHandler
	{
		@SubscribeEvent
		public static void onConfigChanged(final ConfigChangedEvent.OnConfigChangedEvent event)
		{
			// The event fires for every mod's configuration, so only changes carrying this mod's
			// ID trigger a reload.
			if (event.getModID().equals(Reference.MODID))
			{
				// Reloads this mod's values into the static fields above; Config.Type.INSTANCE
				// matches the type of a plain @Config class like this one.
				ConfigManager.load(Reference.MODID, Config.Type.INSTANCE);
			}
		}
	}
}
