/*
 * Constants that identify the mod, the game versions it accepts, its proxy class names and its
 * update JSON location.
 */
package it.nordatra.jjmeteor.util;

public class Reference
{
	public static final String MODID = "jjmeteor";
	public static final String NAME = "JJ Meteor";
	public static final String VERSION = "1.0.9";
	public static final String ACCEPTED_VERSIONS = "[1.12,1.12.2]";
	public static final String SERVER_PROXY_CLASS = "it.nordatra.jjmeteor.proxy.CommonProxy";
	public static final String CLIENT_PROXY_CLASS = "it.nordatra.jjmeteor.proxy.ClientProxy";
	public static final String UPDATE_JSON = "https://updates.example/meteor/master/update.json";
}
