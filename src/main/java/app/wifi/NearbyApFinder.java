/*
 * Picks one nearby access point to recommend by matching the current Wi-Fi scan against cached
 * entries from ApCacheManager. Candidates are filtered by score, by the per-type visibility flags
 * in NearbyApConfig and by signal strength. findNearbyAp and findNearbyApWithLog read a remote
 * switch, and when it is "B" they hand off to findNearbyApFromCache or findNearbyApFromCacheBreak,
 * which rank cached keys by p-value. The WithLog and Break variants also report empty scans and
 * whether the chosen AP is open. Each search refreshes the shared apCache map that getApType
 * reads.
 */
package app.wifi;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.elbebex.core.config.NearbyApConfig;
import com.elbebex.core.config.RecommendApConf;
import com.elbebex.core.model.WkAccessPoint;
import app.util.TaiChiUtil;
import com.zennora.connect.model.ApCachePointKey;
import com.zennora.connect.model.SSIDBlueKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import apcache.ApCacheManager;
import config.ConfigManager;
import core.AppContextHolder;
import log.Logger;
import scan.WifiScanner;
import stats.StatisticsManager;

/**
 * @Description : 查找周围AP
 */
public class NearbyApFinder {
    public Context context;
    public WifiManager wifiManager;
    /**
     * Set from getConfiguredAps at the start of each search. It is null before any search or when
     * wifiManager is null, and in that case getApType reports every secured AP as type 1.
     */
    public Map<String, WkAccessPoint> apCache;//已配置过的ap
    /**
     * Passed to every EventReporter call in the searches; a null or empty scene sends those events
     * without a payload.
     */
    public String scene; // 从哪里进入
    /**
     * Static and shared by all instances. An AP must be strictly stronger than this, so -75 dBm is
     * rejected and -74 dBm is accepted.
     */
    public static int minRssi = -75;

    public NearbyApFinder(Context context, WifiManager manager) {
        this.context = context;
        wifiManager = manager;
    }

    /**
     * 3: 开放ap; 2: 已配置过的加密ap; 1: 其他加密ap
     */
    public final int getApType(ApCachePointKey wkAccessPoint) {
        // The match is by SSID only, so any saved network with the same SSID makes a secured AP
        // type 2.
        int type;
        if (wkAccessPoint.getSecurity() == 0) {
            type = 3;
        } else if (apCache == null) {
            type = 1;
        } else if (apCache.get(wkAccessPoint.getSSID()) == null) {
            type = 1;
        } else {
            type = 2;
        }

        return type;
    }

    /**
     * 获取配置过的ap,以ssid为key
     */
    public final Map<String, WkAccessPoint> getConfiguredAps() {

        // Returning null instead of an empty map leaves apCache null for the rest of the search.
        if (wifiManager == null) {
            return null;
        }

        List<WifiConfiguration> configuredNetworks = wifiManager
                .getConfiguredNetworks();
        Map<String, WkAccessPoint> result = new HashMap<String, WkAccessPoint>();
        if (configuredNetworks != null) {
            for (WifiConfiguration config : configuredNetworks) {
                WkAccessPoint accessPoint = new WkAccessPoint(config);
                // When several saved configurations share an SSID, the later one overwrites the
                // earlier one in the map.
                result.put(accessPoint.getSSID(), accessPoint);
            }
        }

        return result;
    }


    /**
     * 从配置表recommendap读取newscore阈值，默认0.2
     */
    public final double getNewScore() {
        // 0.2 also remains the result if reading the config throws.
        double val = 0.2;
        try {
            ConfigManager config = ConfigManager.getInstance(AppContextHolder.getAppContext());
            JSONObject jRecAp = config.getConfigJson("recommendap");
            if (null != jRecAp) {
                // optDouble gives 0.2 when "newscore" is absent or not a number.
                val = jRecAp.optDouble("newscore", 0.2);
            }
        } catch (Exception e) {
            Logger.error(e);
        }

        Logger.debug("new score val:" + val);
        return val;
    }

    public final NearbyApConfig getNearbyApConfig() {
        // Read again on every call; the type filters in the searches call this up to three times
        // per candidate.
        NearbyApConfig config = ConfigManager.getInstance(context).getConfig(NearbyApConfig.class);

        return config;
    }

    public WkAccessPoint findNearbyAp() {
        if (context == null) {
            return null;
        }

        // Read on every call. Only "B" selects the p-value-ranked cache path.
        String nearShowNewApTaichi = TaiChiUtil.getString("V1_LSKEY_32272", "A");
        boolean nearShowNewAp = "B".equals(nearShowNewApTaichi);
        if (nearShowNewAp) {
            return findNearbyApFromCache();
        }

        //找周围是否存在要推荐的AP
        ArrayList<WkAccessPoint> wkAccessPoints = WifiScanner.getScanResults(context);
        // A null scan ends the search. An empty scan continues but cannot match anything.
        if (wkAccessPoints == null) {
            return null;
        }
        List<SSIDBlueKey> apCaches = ApCacheManager.getInstance().getBlueKeys();

        apCache = getConfiguredAps();

        Logger.debug("nearby aps size is " + wkAccessPoints.size());

        // The outer loop runs over the cache and the inner loop over the scan, so priority follows
        // the cache's order, not signal strength.
        for (int i = 0; i < apCaches.size(); i++) {
            SSIDBlueKey key = apCaches.get(i);
            ApCachePointKey p = ApCacheManager.getInstance().getPointKey(key);
            if (p == null) {//没找到
                continue;
            }

            // 评分小于阈值
            if (p.getScore().intValue() < getRecommendApConf().minScore) {
                return null;
            }

            // A hidden type skips only this entry and moves on to the next cached key.
            if ((getApType(p) == 1 && !getNearbyApConfig().showKeyAp)
                    || (getApType(p) == 2 && !getNearbyApConfig().showSavedAp)
                    || (getApType(p) == 3 && !getNearbyApConfig().showOpenAp)) {
                continue;
            }

            for (int j = 0; j < wkAccessPoints.size(); j++) {
                WkAccessPoint wkAccessPoint = wkAccessPoints.get(j);
                if (key.isSameAp(wkAccessPoint)) {
                    if (wkAccessPoint.getRssi() > minRssi) {
                        EventReporter.onEvent("nearby_aprssi", scene);
                        Logger.debug("nearby foundApLogic apCache ap ssid  "
                                + key.toString());
                        return wkAccessPoint;
                    }
                }
            }

        }
        return null;
    }

    public final WkAccessPoint findNearbyApFromCache() {
        if (context == null) {
            return null;
        }

        ArrayList<WkAccessPoint> wkAccessPoints = WifiScanner.getScanResults(context);
        if (wkAccessPoints == null || wkAccessPoints.size() == 0) {
            return null;
        }
        List<ApCachePointKey> apCaches = ApCacheManager.getInstance().getPointKeys();
        if (apCaches.size() == 0) {
            return null;
        }

        // A cached key that matches several scan results is added once per match. Because the
        // setters below overwrite it each time, every copy ends up with the values of the last
        // match.
        List<ApCachePointKey> mayExistAps = new ArrayList<ApCachePointKey>();
        for (WkAccessPoint wkAccessPoint : wkAccessPoints) {
            for (ApCachePointKey key : apCaches) {
                if (key.isSameAp(wkAccessPoint)) {
                    // Only readings within -100 to -10 dBm inclusive are kept, so -5 dBm is
                    // dropped.
                    if (wkAccessPoint.getRssi() >= -100
                            && wkAccessPoint.getRssi() <= -10) {
                        // These setters change the key objects returned by getPointKeys. That is
                        // how the scan's signal, security and frequency reach getApType, the RSSI
                        // check and toWkAccessPoint.
                        key.setmRssi(wkAccessPoint.mRSSI);
                        key.setmCapabilities(wkAccessPoint.mCapabilities);
                        key.setSecurity(wkAccessPoint.mSecurity);
                        key.setmFrequency(wkAccessPoint.mFrequency);
                        mayExistAps.add(key);
                    }
                }
            }
        }
        if (mayExistAps.size() == 0) {
            return null;
        }

        // 按照PValue倒序排序一下
        Collections.sort(mayExistAps, new Comparator<ApCachePointKey>() {

            @Override
            public int compare(ApCachePointKey lhs, ApCachePointKey rhs) {
                return rhs.getPvalue().compareTo(lhs.getPvalue());
            }
        });

        apCache = getConfiguredAps();

        Logger.debug("nearby aps size is " + wkAccessPoints.size());
        double newScore = getNewScore();
        for (ApCachePointKey key : mayExistAps) {
            if (key == null) {
                continue;
            }
            Logger.debug("nearby ap info : " + key.toString());
            // Because the list is sorted in descending order, the first key that fails means every
            // later key fails too. With a threshold of 0.2 and p-values 0.9 then 0.15, a 0.9 key
            // filtered out by type lets the loop reach 0.15 and stop with null.
            if (!isAboveThreshold(key, newScore)) {
                return null;
            }
            if ((getApType(key) == 1 && !getNearbyApConfig().showKeyAp)
                    || (getApType(key) == 2 && !getNearbyApConfig().showSavedAp)
                    || (getApType(key) == 3 && !getNearbyApConfig().showOpenAp)) {
                continue;
            }
            // Uses the RSSI copied from the scan above, with the same strict comparison against
            // minRssi.
            if (key.getmRssi() > minRssi) {
                EventReporter.onEvent("nearby_aprssi", scene);
                Logger.debug("nearby foundApLogic apCache ap ssid  "
                        + key.toString());
                return key.toWkAccessPoint();
            }
        }
        return null;
    }

    /**
     * Behaves like findNearbyAp, but an empty scan also returns null and reports nearby_noap, and
     * a successful pick additionally reports whether the AP is open or keyed.
     */
    public WkAccessPoint findNearbyApWithLog() {
        if (context == null) {
            return null;
        }

        String nearShowNewApTaichi = TaiChiUtil.getString("V1_LSKEY_32272", "A");
        boolean nearShowNewAp = "B".equals(nearShowNewApTaichi);
        if (nearShowNewAp) {
            return findNearbyApFromCacheBreak();
        }

        //找周围是否存在要推荐的AP
        ArrayList<WkAccessPoint> wkAccessPoints = WifiScanner.getScanResults(context);
        if (wkAccessPoints == null || wkAccessPoints.size() == 0) {
            // Logs 0 when the scan result is null.
            Logger.debug("nearby aps size is " + (wkAccessPoints == null ? 0 : wkAccessPoints.size()));
            EventReporter.onEvent("nearby_noap", scene);
            return null;
        }
        apCache = getConfiguredAps();
        List<SSIDBlueKey> apCaches = ApCacheManager.getInstance().getBlueKeys();

        Logger.debug("nearby aps size is " + wkAccessPoints.size());

        for (int i = 0; i < apCaches.size(); i++) {
            SSIDBlueKey key = apCaches.get(i);
            ApCachePointKey p = ApCacheManager.getInstance().getPointKey(key);
            if (p == null) {//没找到
                continue;
            }

            // 评分小于阈值
            if (p.getScore().intValue() < getRecommendApConf().minScore) {
                return null;
            }

            if ((getApType(p) == 1 && !getNearbyApConfig().showKeyAp)
                    || (getApType(p) == 2 && !getNearbyApConfig().showSavedAp)
                    || (getApType(p) == 3 && !getNearbyApConfig().showOpenAp)) {
                continue;
            }

            for (int j = 0; j < wkAccessPoints.size(); j++) {
                WkAccessPoint wkAccessPoint = wkAccessPoints.get(j);
                if (key.isSameAp(wkAccessPoint)) {
                    if (wkAccessPoint.getRssi() > minRssi) {
                        EventReporter.onEvent("nearby_aprssi", scene);

                        // Open APs are counted through StatisticsManager without a scene; keyed
                        // ones go through EventReporter with the scene.
                        if (getApType(p) == 3) {
                            StatisticsManager.getInstance().onEvent("nearby_aphasopenkey");
                        } else {
                            EventReporter.onEvent("nearby_aphaskey", scene);
                        }

                        Logger.debug("nearby foundApLogic apCache ap ssid  "
                                + key.toString());
                        return wkAccessPoint;
                    }
                }
            }
        }

        return null;
    }


    /**
     * Behaves like findNearbyApFromCache, plus the nearby_noap and open-versus-keyed events. Its
     * log line reports the number of matched candidates rather than the scan size.
     */
    public final WkAccessPoint findNearbyApFromCacheBreak() {
        if (context == null) {
            return null;
        }

        ArrayList<WkAccessPoint> wkAccessPoints = WifiScanner.getScanResults(context);
        if (wkAccessPoints == null || wkAccessPoints.size() == 0) {
            Logger.debug("nearby aps size is " + (wkAccessPoints == null ? 0 : wkAccessPoints.size()));
            EventReporter.onEvent("nearby_noap", scene);
            return null;
        }
        List<ApCachePointKey> apCaches = ApCacheManager.getInstance().getPointKeys();
        if (apCaches.size() == 0) {
            return null;
        }

        List<ApCachePointKey> mayExistAps = new ArrayList<ApCachePointKey>();
        for (WkAccessPoint wkAccessPoint : wkAccessPoints) {
            for (ApCachePointKey key : apCaches) {
                if (key.isSameAp(wkAccessPoint)) {
                    if (wkAccessPoint.getRssi() >= -100
                            && wkAccessPoint.getRssi() <= -10) {
                        key.setmRssi(wkAccessPoint.mRSSI);
                        key.setmCapabilities(wkAccessPoint.mCapabilities);
                        key.setSecurity(wkAccessPoint.mSecurity);
                        key.setmFrequency(wkAccessPoint.mFrequency);
                        mayExistAps.add(key);
                    }
                }
            }
        }
        if (mayExistAps.size() == 0) {
            return null;
        }

        // 按照PValue倒序排序一下
        Collections.sort(mayExistAps, new Comparator<ApCachePointKey>() {

            @Override
            public int compare(ApCachePointKey lhs, ApCachePointKey rhs) {
                return rhs.getPvalue().compareTo(lhs.getPvalue());
            }
        });

        apCache = getConfiguredAps();

        Logger.debug("nearby aps size is " + mayExistAps.size());
        double newScore = getNewScore();
        for (ApCachePointKey key : mayExistAps) {
            if (key == null) {
                continue;
            }
            Logger.debug("nearby ap info : " + key.toString());
            if (!isAboveThreshold(key, newScore)) {
                return null;
            }
            if ((getApType(key) == 1 && !getNearbyApConfig().showKeyAp)
                    || (getApType(key) == 2 && !getNearbyApConfig().showSavedAp)
                    || (getApType(key) == 3 && !getNearbyApConfig().showOpenAp)) {
                continue;
            }
            if (key.getmRssi() > minRssi) {
                EventReporter.onEvent("nearby_aprssi", scene);
                if (getApType(key) == 3) {
                    StatisticsManager.getInstance().onEvent("nearby_aphasopenkey");
                } else {
                    EventReporter.onEvent("nearby_aphaskey", scene);
                }
                Logger.debug("nearby foundApLogic apCache ap ssid  "
                        + key.toString());

                return key.toWkAccessPoint();
            }
        }

        return null;
    }


    public final boolean isAboveThreshold(ApCachePointKey key, double threshold) {
        // A strict comparison, so a p-value exactly equal to the threshold (0.2 against 0.2)
        // fails.
        return key.getPvalue() > threshold;
    }

    public final RecommendApConf getRecommendApConf() {
        // Fetched from ConfigManager on every call, so each below-minScore check reads it again.
        RecommendApConf conf = ConfigManager.getInstance(context)
                .getConfig(RecommendApConf.class);

        return conf;
    }

    /**
     * Must be called before a search so that its events carry the scene.
     */
    public void setScene(String scene) {
        this.scene = scene;
    }

}
