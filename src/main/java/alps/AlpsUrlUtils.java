/*
 * Builds the fcomp URL from the "pzshophost" config value, and uses a fixed host when that value
 * is null or empty.
 */
package alps;

import android.text.TextUtils;

import core.ConfigManager;

public class AlpsUrlUtils {
    public static String getConfigValue(String key) {
        return ConfigManager.getInstance().getValue(key);
    }

    public static String getFcompUrl() {
        String host = getConfigValue("pzshophost");
        if(TextUtils.isEmpty(host)) {
            host = "http://config.example/";
        }
        return host + "alps/fcompb.pgs";
    }
}
