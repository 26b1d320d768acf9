/*
 * Builds an endpoint URL from the configured host, or from a default one.
 */
package app.page;

import android.text.TextUtils;

import config.ConfigReader;

public class AlpsUrlProvider {
    public static String getFcompbUrl() {
        String host = ConfigReader.getValue("pzshophost");
        if (TextUtils.isEmpty(host)) {
            host = "http://api.example/";
        }
        // The host must end with a slash, because none is inserted.
        return host + "alps/fcompb.pgs";
    }
}
