package cooling;

import android.content.Context;

import prefs.PrefStore;

/**
 * Whether the phone was cooled since the main screen last opened: the cooling page sets
 * "thermal_finish" to 1 when it finishes; the main screen sets it back to 0 when it opens.
 */
public class CoolingUtils {

    public static int getCoolingState(Context context) {
        return PrefStore.getInt("thermal_finish", 0);
    }
}
