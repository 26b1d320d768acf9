package update;

import android.content.Context;

import base.Analytics;

/**
 * The settings page's update checks, and the report of a tap on the new-version red dot.
 */
public class UpdateCheckProvider {

    public static UpdateCheck getChecker(Context context) {
        return new UpdateCheck(context);
    }

    public static void onRedDotClick(Context context) {
        Analytics.onEvent("setting_update_reddot_click", "");
    }
}
