package badge;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The badge count each home tab shows, by tab id, kept in the "badge_store" preferences.
 */
public class BadgeStore {
    private static BadgeStore instance;
    private final SharedPreferences prefs;

    private BadgeStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("badge_store", Context.MODE_PRIVATE);
    }

    public static synchronized BadgeStore getInstance(Context context) {
        if (instance == null) {
            instance = new BadgeStore(context);
        }
        return instance;
    }

    public int getBadgeCount(String tabId) {
        return prefs.getInt(tabId, 0);
    }

    public void setBadgeCount(String tabId, int count) {
        prefs.edit().putInt(tabId, count).apply();
    }
}
