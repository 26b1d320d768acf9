package scan;

import android.content.Context;

import com.elbebex.core.model.WkAccessPoint;

import java.util.ArrayList;

/**
 * The nearby access points; hands on to wifi.WifiScanner.
 */
public class WifiScanner {

    public static ArrayList<WkAccessPoint> getScanResults(Context context) {
        return wifi.WifiScanner.getScanResults(context);
    }
}
