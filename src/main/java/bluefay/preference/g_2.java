package bluefay.preference;

import android.content.Context;

/**
 * The tab badge preferences under the short names that the tab factory calls: k sets the interval
 * hours, j the badge type, e clears the badge type.
 */
public class g_2 extends BadgePreferences {

    public g_2(Context context) {
        super(context);
    }

    public void k(String tab, int hours) {
        setIntervalHours(tab, hours);
    }

    public void j(String tab, int type) {
        setBadgeType(tab, type);
    }

    public void e(String tab) {
        removeBadgeType(tab);
    }
}
