package weatherutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import org.json.JSONObject;

import app.view.model.ViewResult;
import common.ActivityLauncher;
import prefs.PrefStore;
import weatherapi.WeatherResponse;
import weathermodel.DailyForecast;

/**
 * The weather kept on the device, in preferences file "wk_weather": the last answer of the weather
 * server (now and tomorrow), when it came, and the city of the last warning pushed.
 */
public class WeatherDataStore {
    private static final String FILE = "wk_weather";

    /** Keeps a successful answer and its time. */
    public static void save(WeatherResponse response, long time) {
        try {
            if (response.getLiveWeather() != null) {
                PrefStore.putString(FILE, "live", response.getLiveWeather().toJson().toString());
            }
            if (response.getForecast() != null) {
                PrefStore.putString(FILE, "forecast", response.getForecast().toJson().toString());
            }
        } catch (Exception e) {
            return;
        }
        PrefStore.putLong(FILE, "lastRequestTime", time);
    }

    public static ViewResult getLiveWeather() {
        try {
            return ViewResult.fromJson(new JSONObject(PrefStore.getString(FILE, "live", "")));
        } catch (Exception e) {
            return null;
        }
    }

    public static DailyForecast getForecast() {
        try {
            return DailyForecast.fromJson(new JSONObject(PrefStore.getString(FILE, "forecast", "")));
        } catch (Exception e) {
            return null;
        }
    }

    public static long getLastRequestTime() {
        return PrefStore.getLong(FILE, "lastRequestTime", 0L);
    }

    /** The city of the last warning pushed (null before any). */
    public static String getCurrentCity() {
        return PrefStore.getString(FILE, "alertCity", null);
    }

    public static void markAlertShown(String cityCode) {
        PrefStore.putString(FILE, "alertCity", cityCode);
    }

    /**
     * The picture of a push: the app has no art of its own for each weather, so every weather
     * shows the app's icon.
     */
    public static Bitmap loadIcon(Context context, String iconName) {
        Drawable icon = context.getApplicationInfo().loadIcon(context.getPackageManager());
        return ActivityLauncher.drawableToBitmap(icon);
    }
}
