/*
 * Scores access points with a logistic formula over signal strength and a stored score. The
 * coefficients come from the "wifilist_formula" config, with built-in defaults for missing values.
 * getInstance builds one shared instance lazily. setMulaForAps looks up each AP's cached key and
 * stores the computed probability on the AP, or null for open or uncached APs.
 */
package app.wifi;

import com.zennora.connect.model.AccessPoint;
import com.zennora.connect.model.AccessPointKey;

import java.util.ArrayList;

import org.json.JSONObject;

import apcache.AccessPointCache;
import config.ConfigReader;
import log.Logger;

public class SignalScorer {
    public double min;
    public double max;
    public double a1;
    public double a2;
    public double a3;
    public double a4;
    public double fallback;
    public double divide;

    public SignalScorer(JSONObject json) {
        min = ConfigReader.optDouble(json, "min", -100.0);
        max = ConfigReader.optDouble(json, "max", -10.0);
        fallback = ConfigReader.optDouble(json, "fallback", -69.0);
        divide = ConfigReader.optDouble(json, "divide", -100.0);
        a1 = ConfigReader.optDouble(json, "a1", -0.38437);
        a2 = ConfigReader.optDouble(json, "a2", 4.72045);
        a3 = ConfigReader.optDouble(json, "a3", -1.758413);
        a4 = ConfigReader.optDouble(json, "a4", -0.277388);
    }

    public static SignalScorer instance;

    public static SignalScorer getInstance() {
        if (instance == null) {
            synchronized (SignalScorer.class) {
                JSONObject json = ConfigReader.getJson("wifilist_formula");

                instance = new SignalScorer(json);
            }
        }

        return instance;
    }

    /**
     * p = 1/(1 + exp(-(a1*r + a2*s + a3*r*s + a4))), r = rssi/divide, s = score/1000
     */
    public double calcScore(int rssi, String score) {
        // Both bounds are exclusive, so with the defaults an rssi of -100 or -10 is replaced by
        // the fallback of -69.
        if (rssi <= min || rssi >= max) {
            rssi = (int) fallback;
        }

        double dscore = 0;
        try {
            // A null or unparsable score counts as 0.
            dscore = Float.parseFloat(score);
        } catch (Throwable e) {
        }

        double rh = (float) rssi;

        try {
            // Worked example with the defaults: rssi -50 and score "500" give r = 0.5, s = 0.5 and
            // k = 0.25. The exponent is -(-0.192 + 2.360 - 0.440 - 0.277), about -1.451, so the
            // result is about 0.81.
            rh = rh / divide;
            dscore = dscore / 1000.0;
            double k = rh * dscore;
            double exp = -(a1 * rh + a2 * dscore + a3 * k + a4);
            return 1 / (1 + Math.exp(exp));
        } catch (Throwable th) {
        }

        return 0.0;
    }

    public void setMulaForAps(ArrayList<AccessPoint> aps) {
        AccessPointCache cache = AccessPointCache.getInstance();

        for (AccessPoint ap : aps) {
            AccessPointKey key = cache.getKey(ap);
            // Open APs (security 0) and APs without a cached key get a null value instead of a
            // score.
            if (key == null || key.getSecurity() == 0) {
                ap.setMula(null);
                continue;
            }

            double score = calcScore(key.getRssi(), key.mScore);
            Logger.debug("ssid: %s bssid: %s rssi:%d score:%s mula:%f",
                    key.getSSID(),
                    key.getBSSID(),
                    key.getRssi(),
                    key.mScore,
                    score);

            ap.setMula(score);
        }
    }
}
