/*
 * Static helpers store and read string values by key in one named SharedPreferences file; reading
 * a key that was never stored returns null.
 */
package in.veltafen.fingerdash;

import android.content.Context;
import android.content.SharedPreferences;

public class Storage
{
	private static final String UID = "SETTING_PREVIOUS SCREEN";
	
	public static void setScreen(Context context, String key, String value)
	{
		SharedPreferences prefs = context.getSharedPreferences(UID, 0);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		// commit writes to disk synchronously before returning.
		editor.commit();
	}
	
	public static String getScreen(Context context, String key)
	{
		SharedPreferences prefs = context.getSharedPreferences(UID, 0);
		return prefs.getString(key, null);
	}
}
