package userlabel;

import org.json.JSONObject;

import base.Analytics;
import core.AppContextHolder;
import prefs.PrefStore;

/**
 * Labels the user once the device has its dhid: "new" within a day of the first launch, "old"
 * after. The label is kept ("user_label" preferences, "label") and reported with the dhid.
 */
public class JudgeUserLabelTask implements Runnable {
    private static final long DAY_MS = 24L * 60L * 60L * 1000L;

    @Override
    public void run() {
        long firstLaunch = PrefStore.getLong("sdk_device", "first_launch_time", 0L);
        String label = firstLaunch == 0L || System.currentTimeMillis() - firstLaunch < DAY_MS
                ? "new" : "old";
        PrefStore.putString("user_label", "label", label);
        try {
            JSONObject json = new JSONObject();
            json.put("label", label);
            json.put("dhid", AppContextHolder.getInstance().getDHID());
            Analytics.onEvent("user_label", json.toString());
        } catch (Exception e) {
            // nothing to report
        }
    }
}
