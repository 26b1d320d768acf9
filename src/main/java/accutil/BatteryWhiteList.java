package accutil;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

/**
 * The game booster's white-list entry: the system's list of apps that may keep running in the
 * background (battery optimisation exceptions), where the user keeps games and their helpers from
 * being stopped.
 */
public class BatteryWhiteList {

    public static void open(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            activity.startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
        } catch (Exception e) {
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}
