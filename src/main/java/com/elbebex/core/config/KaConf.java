/*
 * Holds keep-alive settings. parseJson reads the config JSON on load and on update into instance
 * fields and into the DaemonProcess preference file, and syncKeepAliveConfig writes more values
 * from the Keep_alive config section into the same file. Static checks later read those stored
 * flags, together with feature flags and the keep-alive switch, to decide whether each channel is
 * enabled. Each of those checks computes its answer once and caches it in a static Boolean, so
 * later changes to preferences or flags are not seen by this class while the cached value is set.
 */
package com.elbebex.core.config;

import android.content.Context;
import android.os.Build;

import appcore.FeatureFlags;

import configbase.BaseConfig;
import configbase.ConfigHelper;

import experiment.ExperimentHelper;

import framework.Logger;

import frameworkutil.PrefSettings;

import keepalive.KeepAliveSwitch;

import org.json.JSONArray;
import org.json.JSONObject;

public class KaConf extends BaseConfig {

    public KaConf(Context context) {
        super(context);
    }

    public boolean enablePersistent;
    public int cwMax;
    public int alarmInterval;
    public boolean lsKeyEnabled;
    /**
     * Null means not yet computed; each one is filled on the first call of its is...Enabled method
     * and is not reset anywhere in this class.
     */
    public static Boolean cachedJPushEnabled;
    public static Boolean cachedWusEnabled;
    public static Boolean cachedWusActEnabled;
    public static Boolean cachedWusAltEnabled;
    public static Boolean cachedYbEnabled;

    /**
     * Name of the preference file that holds all keep-alive flags; the other strings are keys used
     * both in the config JSON and in that file.
     */
    public static String daemonPrefName = "DaemonProcess";
    public static String persistentKey = "persistent";
    public static String msgServiceKey = "msgservice";
    public static String foregroundKey = "foreground";
    public static String onePixelKey = "onepixel";
    public static String cwMaxKey = "cwmax";
    public static String dprocessKey = "dprocess";
    public static String alarmIntervalKey = "alarm_interval";
    public static String farmoreKey = "farmore";
    public static String noStickyServiceKey = "no_sticky_service";
    public static String bootThirdKey = "boot_third";
    public static String wmSwitchKey = "wm_switch";
    public static String wmIntervalKey = "wm_interval";
    public static String thirdNoActiveWifiKey = "third_noactvie_wifikey";
    public static String jobNoBrandKey = "job_nobrand";
    public static String dprocessNoBrandKey = "dprocess_nobrand";
    public static String accountNoBrandKey = "account_nobrand";
    public static String receiverNoBrandKey = "receiver_nobrand";
    public static String thirdNoBrandKey = "third_nobrand";
    public static String dprocessNoBrandStrKey = "dprocess_nobrand_str";

    /**
     * A null context returns false whatever defaultValue is, so isBootThirdEnabled, whose default
     * is true, also reports false without a context.
     */
    public static boolean getSpBoolean(Context context, String name, String key, boolean defaultValue) {
        if (context == null) {
            return false;
        } else {
            return context.getSharedPreferences(name, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
        }
    }

    public static boolean isBootThirdEnabled(Context context) {
        return getSpBoolean(context, daemonPrefName, bootThirdKey, true);
    }

    public static boolean isJPushEnabled(Context context) {
        if (cachedJPushEnabled == null) {
            // True when the feature flags contain C or G.
            cachedJPushEnabled = FeatureFlags.hasFlag(context, 'C') || FeatureFlags.hasFlag(context, 'G');
        }
        Logger.debug("enableJPush %s", cachedJPushEnabled);
        return cachedJPushEnabled;
    }

    public static boolean isWusEnabled(Context context) {
        if (cachedWusEnabled == null) {
            cachedWusEnabled = FeatureFlags.hasFlag(context, 'C');
        }
        Logger.debug("enableWus %s", cachedWusEnabled);
        return cachedWusEnabled;
    }

    public static boolean isWusActEnabled(Context context) {
        if (cachedWusActEnabled == null) {
            cachedWusActEnabled = FeatureFlags.hasFlag(context, 'C') || FeatureFlags.hasFlag(context, 'G');
        }
        Logger.debug("enableWusAct %s", cachedWusActEnabled);
        return cachedWusActEnabled;
    }

    public static boolean isWusAltEnabled(Context context) {
        if (cachedWusAltEnabled == null) {
            // Enabled only when the keep-alive switch is on, the third_nobrand flag is not stored
            // as true, and boot_third is allowed, which defaults to true.
            cachedWusAltEnabled = !KeepAliveSwitch.isEnabled() ? false :
                    !isSpFlagSet(context, thirdNoBrandKey) && isBootThirdEnabled(context);
        }
        Logger.debug("enableWus %s", cachedWusAltEnabled);
        return cachedWusAltEnabled;
    }

    public static boolean isYbEnabled(Context context) {
        if (cachedYbEnabled == null) {
            // Requires, in order: the keep-alive switch on, Keep_alive yb_switch equal to 1
            // (default 1), flag B, the third_nobrand flag unset, and boot_third allowed; the first
            // failing check skips the rest.
            cachedYbEnabled = !KeepAliveSwitch.isEnabled() ? false
                    : ConfigHelper.getInt("Keep_alive", "yb_switch", 1) != 1 ? false :
                    FeatureFlags.hasFlag(context, 'B') && !isSpFlagSet(context, thirdNoBrandKey)
                    && isBootThirdEnabled(context);
        }
        Logger.debug("enableYb %s", cachedYbEnabled);
        return cachedYbEnabled;
    }

    public static boolean isSpFlagSet(Context context, String key) {
        // A missing key reads as false.
        return getSpBoolean(context, daemonPrefName, key, false);
    }

    // 判断厂商
    public static boolean isBrandInList(JSONArray brands) {
        // An empty or null list, or a null device brand, never matches. The comparison ignores
        // case, so ["abc"] matches a brand of "ABC".
        if (brands == null || brands.length() == 0) {
            return false;
        }
        String brandCurrent = Build.BRAND;
        if (null == brandCurrent) {
            return false;
        }
        for (int i = 0; i < brands.length(); i++) {
            if (brandCurrent.equalsIgnoreCase(brands.optString(i))) {
                return true;
            }
        }
        return false;
    }

    // 在配置的禁止列表中时返回 false
    public static boolean isWifiKeyAllowed(String s) {
        // The stored value is a slash-separated list: with "a/b", b returns false and c returns
        // true. An empty stored string splits into one empty element, so then only an empty
        // argument is rejected.
        String configs = PrefSettings.getString(daemonPrefName, thirdNoActiveWifiKey, "");
        String[] keys = configs.split("/");
        if (keys.length > 0) {
            for (int i = 0; i < keys.length; i++) {
                if (keys[i].equals(s)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static void syncKeepAliveConfig(Context context, JSONObject jsonObject) {
        // 同步单独的保活参数
        JSONArray jSONArray = ConfigHelper.getJsonArray("Keep_alive", dprocessNoBrandKey);
        if (jSONArray != null) {
            PrefSettings.putStringWithContext(context, daemonPrefName, dprocessNoBrandStrKey, jSONArray.toString());
        }

        if (jsonObject == null) {
            return;
        }
        // Defaults when a key is absent: wm_switch 0, wm_interval 5, no_sticky_service 1.
        int wmSwitch = ConfigHelper.optInt(jsonObject, wmSwitchKey, 0);
        PrefSettings.putInt(daemonPrefName, wmSwitchKey, wmSwitch);
        int wmInterval = ConfigHelper.optInt(jsonObject, wmIntervalKey, 5);
        PrefSettings.putInt(daemonPrefName, wmIntervalKey, wmInterval);
        int noSticky = ConfigHelper.optInt(jsonObject, noStickyServiceKey, 1);
        PrefSettings.putInt(daemonPrefName, noStickyServiceKey, noSticky);

        // Each brand list is reduced to one boolean for this device, so the stored value says
        // whether this device's brand is listed, not what the list holds.
        JSONArray jSONArray1 = ConfigHelper.getJsonArray("Keep_alive", jobNoBrandKey);
        PrefSettings.putBoolean(daemonPrefName, jobNoBrandKey, isBrandInList(jSONArray1));
        JSONArray jSONArray2 = ConfigHelper.getJsonArray("Keep_alive", accountNoBrandKey);
        PrefSettings.putBoolean(daemonPrefName, accountNoBrandKey, isBrandInList(jSONArray2));

        JSONArray jSONArray3 = ConfigHelper.getJsonArray("Keep_alive", receiverNoBrandKey);
        PrefSettings.putBoolean(daemonPrefName, receiverNoBrandKey, isBrandInList(jSONArray3));

        JSONArray jSONArray4 = ConfigHelper.getJsonArray("Keep_alive", thirdNoBrandKey);
        PrefSettings.putBoolean(daemonPrefName, thirdNoBrandKey, isBrandInList(jSONArray4));

        // Stored as given; isWifiKeyAllowed later splits it on slashes.
        String thirdNoActiveWifiKeyStr = ConfigHelper.getString("Keep_alive", thirdNoActiveWifiKey);
        PrefSettings.putString(daemonPrefName, thirdNoActiveWifiKey, thirdNoActiveWifiKeyStr);
    }

    @Override
    public void onLoad(JSONObject json) {
        // Load and update share the same parser, so an update overwrites every value it touches.
        parseJson(json);
    }

    @Override
    public void onUpdate(JSONObject json) {
        parseJson(json);
    }

    public void parseJson(JSONObject json) {
        // A null json leaves every field and stored flag as it was.
        if (json != null) {
            // persistent and farmore default to true when absent, while the four service flags
            // default to false through optBoolean.
            enablePersistent = json.optBoolean(persistentKey, true);
            PrefSettings.putBoolean(daemonPrefName, msgServiceKey, json.optBoolean(msgServiceKey));
            PrefSettings.putBoolean(daemonPrefName, foregroundKey, json.optBoolean(foregroundKey));
            PrefSettings.putBoolean(daemonPrefName, onePixelKey, json.optBoolean(onePixelKey));
            PrefSettings.putBoolean(daemonPrefName, dprocessKey, json.optBoolean(dprocessKey));
            FeatureFlags.setFarMore(json.optBoolean(farmoreKey, true));
            // The experiment result is read again on every parse, not only at load.
            lsKeyEnabled = ExperimentHelper.isHit("V1_LSKEY_30171");
            // alarm_interval defaults to 30 and cwmax to 0.
            alarmInterval = json.optInt(alarmIntervalKey, 30);
            cwMax = json.optInt(cwMaxKey, 0);
        }
    }

}
