package in.veltafen.fingerdash;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The one store the logger keeps its values in, over the preferences it is given.
 */
public class PermanentStore {
    private static PermanentStore instance = null;
    private final SharedPreferences preferences;

    private PermanentStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Synchronized so two first calls can't build two stores.
     */
    public static synchronized PermanentStore getInstance(SharedPreferences preferences, Context context) {
        // Other preferences replace the instance, so earlier holders keep the old store.
        if (instance == null || instance.preferences != preferences) {
            instance = new PermanentStore(preferences);
        }
        return instance;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
