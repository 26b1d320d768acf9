package pagestate;

import android.app.Activity;
import android.os.SystemClock;

import org.json.JSONObject;

import bluefay.app.TabHostActivity;
import base.Analytics;

/**
 * How long the user stays on each tab of the main screen: the time from a tab's selection (or the
 * screen's resume) to the next selection (or pause) is reported as "main_tab_stay" (tab, ms).
 */
public class PageStateTracker {
    private static final PageStateTracker INSTANCE = new PageStateTracker();
    private String tab;
    private long since;
    private boolean resumed;

    public static PageStateTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void onTabSelected(Activity activity) {
        report();
        tab = activity instanceof TabHostActivity ? ((TabHostActivity) activity).getCurrentTabTag() : null;
        since = SystemClock.elapsedRealtime();
    }

    public synchronized void onResume() {
        resumed = true;
        since = SystemClock.elapsedRealtime();
    }

    public synchronized void onPause() {
        report();
        resumed = false;
    }

    public synchronized void onDestroy() {
        tab = null;
        resumed = false;
    }

    private void report() {
        if (!resumed || tab == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("tab", tab);
            json.put("duration", SystemClock.elapsedRealtime() - since);
            Analytics.onEvent("main_tab_stay", json.toString());
        } catch (Exception e) {
            // nothing to report
        }
    }
}
