/*
 * Classifies the active connection into an int code. 0 means not connected, 1 Wi-Fi, 2 a mobile
 * network whose radio type is in the listed set, 3 any other mobile network, 4 mobile with a
 * default proxy host configured, and 5 any other connected type. isNetworkAvailable is true for
 * every non-zero code.
 */
package app.display;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.prefs.ContextHolder;

public class NetworkUtils {

    public static int getNetworkType() {
        int netType = 0;
        Context context = ContextHolder.getInstance().getContext();
        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager == null) {
            return netType;
        }

        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        // No active network, or one not yet connected, gives 0 whatever its type.
        if (networkInfo == null || !networkInfo.isConnected()) {

            return netType;
        }

        String nType = networkInfo.getTypeName();
        // Type names are compared case-insensitively.
        if ("WIFI".equalsIgnoreCase(nType)) {
            netType = 1;
        } else if ("MOBILE".equalsIgnoreCase(nType)) {
            String proxyHost = Proxy.getDefaultHost();
            // A configured proxy host takes precedence over the radio type.
            if (!TextUtils.isEmpty(proxyHost)) {
                netType = 4;
            } else {
                TelephonyManager mTelephony = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                // 3 is the fallback when TelephonyManager is unavailable or the radio type is not
                // listed, for example GPRS or EDGE.
                netType = 3;
                if (mTelephony != null) {
                    switch (mTelephony.getNetworkType()) {
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            netType = 2;
                            break;
                        default:
                            break;
                    }
                }
            }
        } else {
            netType = 5;
        }

        return netType;
    }

    public static boolean isNetworkAvailable() {
        return getNetworkType() != 0;
    }
}
