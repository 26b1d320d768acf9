package tabevent;

import android.app.Activity;

import bluefay.app.TabHostActivity;
import prefs.PrefStore;

/**
 * Keeps the tag of the main screen's last selected tab ("main_tab" preferences, "last_tab").
 */
public class TabSelectTracker {

    public static void onTabSelected(Activity activity) {
        if (activity instanceof TabHostActivity) {
            PrefStore.putString("main_tab", "last_tab", ((TabHostActivity) activity).getCurrentTabTag());
        }
    }
}
