package y30;

import android.content.Context;

import java.util.Locale;

/**
 * Whether the device is set to the app's home market (mainland China).
 */
public class RegionChecker {

    public static boolean isDomestic(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return locale != null && "CN".equalsIgnoreCase(locale.getCountry());
    }
}
