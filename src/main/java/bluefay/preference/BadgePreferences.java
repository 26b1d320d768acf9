package bluefay.preference;

import android.content.Context;
import android.content.SharedPreferences;

import prefs.PrefStore;

/**
 * The badge state of each main tab, kept by tab name: the badge type shown (0 none, 1 dot,
 * 2 count, 3 text), the interval in hours after which a static badge shows again (-1 when the tab
 * has none), and when its badge was last shown.
 */
public class BadgePreferences {

    private final SharedPreferences mPrefs;

    public BadgePreferences(Context context) {
        mPrefs = PrefStore.file(context, "bluefay_badge");
    }

    public int getBadgeType(String tab) {
        return mPrefs.getInt(tab + "_type", 0);
    }

    public void setBadgeType(String tab, int type) {
        mPrefs.edit().putInt(tab + "_type", type).apply();
    }

    public void removeBadgeType(String tab) {
        mPrefs.edit().remove(tab + "_type").apply();
    }

    public int getIntervalHours(String tab) {
        return mPrefs.getInt(tab + "_interval", -1);
    }

    public void setIntervalHours(String tab, int hours) {
        mPrefs.edit().putInt(tab + "_interval", hours).apply();
    }

    public long getLastShowTime(String tab) {
        return mPrefs.getLong(tab + "_show_time", 0L);
    }

    public void setLastShowTime(String tab, long time) {
        mPrefs.edit().putLong(tab + "_show_time", time).apply();
    }
}
