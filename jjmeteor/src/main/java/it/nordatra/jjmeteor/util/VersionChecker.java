/*
 * Runs on its own thread to fetch a JSON document, read the recommended version under promos, and
 * tell the stored player once if that version differs from the mod's own. The static fields keep
 * the result and the player for other code to read.
 */
package it.nordatra.jjmeteor.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URL;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.TextComponentString;

import org.apache.commons.io.IOUtils;

public class VersionChecker implements Runnable {

	public static boolean is_ultima_versione = false;
	public static String ultima_versione = "";
	public static EntityPlayer player = null;

	private volatile boolean shutdown = false;

	public VersionChecker(EntityPlayer player) {
		VersionChecker.player = player;
	}

	@Override
	public void run() {
		// Any exception leaves ultima_versione as it was, so the loop fetches again as long as the
		// value stays empty.
		while(!shutdown)
		{
			InputStream in = null;

			try
			{
				in = new URL(Reference.UPDATE_JSON).openStream();

				final JsonParser parser = new JsonParser();
				final JsonObject obj = (JsonObject) parser.parse(IOUtils.toString(in));
				final JsonElement element_version_recommended = obj.get("promos").getAsJsonObject().get("1.12.2-recommended");

				ultima_versione = element_version_recommended.getAsString();		
				ultima_versione = ultima_versione.replaceAll("\"", "");
			}
			catch(Exception e)
			{

			}
			finally
			{
				IOUtils.closeQuietly(in);

				// The comparison runs even after a failure, so is_ultima_versione stays false
				// until a matching version is read.
				is_ultima_versione = Reference.VERSION.equals(ultima_versione);
				
				if(!ultima_versione.equals(""))
				{
					if(player != null && !is_ultima_versione)
					{
						player.func_145747_a(new TextComponentString(I18n.func_135052_a("jjmeteor.chat.new_update_1") + " (" + ultima_versione + ") " + I18n.func_135052_a("jjmeteor.chat.new_update_2")));
						
						// Clearing the shared static player stops a second message, including one
						// from another instance.
						player = null;
					}

					//versione letta: il controllo è concluso
					shutdown();
				}
			}
		}
	}

	public void shutdown()
	{
		shutdown = true;
	}
}
