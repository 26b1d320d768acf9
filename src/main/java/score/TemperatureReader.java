package score;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * The device's temperature as the game booster's header shows it ("CPU temperature"), in degrees
 * Celsius: the battery's temperature, which the system reports in tenths of a degree with its
 * battery state. 0 when the system has reported no battery state.
 */
public class TemperatureReader {
    private static final TemperatureReader INSTANCE = new TemperatureReader();

    public static TemperatureReader getInstance() {
        return INSTANCE;
    }

    public float getScore(Context context) {
        if (context == null) {
            return 0f;
        }
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return 0f;
        }
        return battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
    }
}
