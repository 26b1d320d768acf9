/*
 * Reads pop-window settings from the "mgmt_popwin" config object that ConfigManager returns, and
 * keeps timestamps and counters in PrefStore under the "UNIFIED.POP.UPDATE.TIME" group. Every
 * config getter calls getPopWinJson again, so each read fetches and logs the current object. A
 * getter falls back to its default when the object is missing or lacks the key. The preference
 * savers and getters pair up by key (updatetime, recordtime, showt and taskdate), and each getter
 * reads 0 until its value is first saved. isLsKeyOpen combines a cached TaiChiUtil string with the
 * "switch" value, which getSwitch reads after filling the static appContext.
 */
package app.popwin;

import android.content.Context;
import android.text.TextUtils;

import config.ConfigManager;

import app.util.TaiChiUtil;

import java.util.Calendar;

import org.json.JSONObject;

import prefs.PrefStore;

import log.Logger;

import core.AppContextHolder;

public class PopWinConfig {

    /**
     * Filled lazily by ensureAppContext; only getSwitch relies on it, while the other config
     * getters take a context argument.
     */
    public static Context appContext;
    /**
     * Set by the first isLsKeyOpen call and never refreshed, so later changes to the TaiChiUtil
     * value are not picked up by this class.
     */
    public static String abTestGroup;

    /**
     * Fetches the config object on every call and logs it, at debug level when present and as a
     * warning when absent; callers must handle a null return.
     */
    public static JSONObject getPopWinJson(Context context) {
        JSONObject config = ConfigManager.getInstance(context).getConfig("mgmt_popwin");
        if (config != null) {
            Logger.debug("83116@@,popConnectedconfig:%s", config.toString());
        } else {
            Logger.warn("83116@@,popConnectedconfig:null");
        }
        return config;
    }

    public static void ensureAppContext() {
        if (appContext == null) {
            appContext = AppContextHolder.getAppContext();
        }
    }

    public static int getIntConfig(Context context, String key, int defaultValue) {
        JSONObject popWinJson = getPopWinJson(context);
        // optInt also returns the default when the value can't be read as a number: for example
        // {"fretime":"abc"} makes getFreTime return 30, while {"fretime":"45"} gives 45.
        return popWinJson != null ? popWinJson.optInt(key, defaultValue) : defaultValue;
    }

    public static String getStringConfig(Context context, String key, String defaultValue) {
        JSONObject popWinJson = getPopWinJson(context);
        return popWinJson != null ? popWinJson.optString(key, defaultValue) : defaultValue;
    }

    /**
     * Returns null both when the whole config is missing and when the key is absent or doesn't
     * hold an object.
     */
    public static JSONObject getJsonConfig(Context context, String key) {
        JSONObject popWinJson = getPopWinJson(context);
        if (popWinJson != null) {
            return popWinJson.optJSONObject(key);
        }
        return null;
    }

    /**
     * Priorities sit in the "priority" object keyed by source, so {"priority":{"feed":"5"}} makes
     * readPriority(ctx, "feed", 0) return 5. A missing or empty entry returns defaultValue. A
     * non-numeric entry makes parseInt throw, which is logged and also yields defaultValue.
     */
    public static int readPriority(Context context, String source, int defaultValue) {
        try {
            JSONObject priorities = getJsonConfig(context, "priority");
            if (!(priorities == null || priorities == null)) {
                String priority = priorities.optString(source);
                if (!TextUtils.isEmpty(priority)) {
                    Logger.debug("83116@@,source:" + source + " priority:" + priority);
                    return Integer.parseInt(priority);
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return defaultValue;
    }

    /**
     * The default of 30 applies when the config or the fretime key is missing; getShowTime below
     * defaults to 4 in the same way.
     */
    public static int getFreTime(Context context) {
        return getIntConfig(context, "fretime", 30);
    }

    public static int getShowTime(Context context) {
        return getIntConfig(context, "showtime", 4);
    }

    public static String getModel(Context context) {
        return getStringConfig(context, "model", "");
    }

    /**
     * Stores wall-clock milliseconds; getUpdateTime and getRecordTime compare against 0 until the
     * matching save has run once.
     */
    public static void saveUpdateTime() {
        PrefStore.putLong("UNIFIED.POP.UPDATE.TIME", "updatetime", System.currentTimeMillis());
    }

    public static void saveRecordTime() {
        PrefStore.putLong("UNIFIED.POP.UPDATE.TIME", "recordtime", System.currentTimeMillis());
    }

    public static void saveShowTimes(int showTimes) {
        PrefStore.putInt("UNIFIED.POP.UPDATE.TIME", "showt", showTimes);
    }

    // Stores the current day of the year
    public static void saveTaskDate() {
        // The day of the year runs from 1 to 366, so the same value comes round each year.
        // getTaskDate returns 0 until this has been saved.
        PrefStore.putInt("UNIFIED.POP.UPDATE.TIME", "taskdate", Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
    }

    public static long getUpdateTime() {
        return PrefStore.getLong("UNIFIED.POP.UPDATE.TIME", "updatetime", 0L);
    }

    public static long getRecordTime() {
        return PrefStore.getLong("UNIFIED.POP.UPDATE.TIME", "recordtime", 0L);
    }

    public static int getShowTimes() {
        return PrefStore.getInt("UNIFIED.POP.UPDATE.TIME", "showt", 0);
    }

    public static int getTaskDate() {
        return PrefStore.getInt("UNIFIED.POP.UPDATE.TIME", "taskdate", 0);
    }

    /**
     * Takes its context straight from AppContextHolder instead of the cached appContext, and uses
     * 0 as the default priority.
     */
    public static int getSourcePriority(String source) {
        return readPriority(AppContextHolder.getAppContext(), source, 0);
    }

    /**
     * A missing config or switch key yields 1, which isLsKeyOpen counts as on.
     */
    public static int getSwitch() {
        ensureAppContext();
        return getIntConfig(appContext, "switch", 1);
    }

    public static boolean isLsKeyOpen() {
        if (abTestGroup == null) {
            abTestGroup = TaiChiUtil.getString("V1_LSKEY_83116", "A");
        }
        // Only group "B", in any letter case, opens the key, and only if the switch also reads 1.
        // Group "A", the default, or any other value keeps it closed. getSwitch runs in every case
        // so its value can be logged.
        boolean equalsIgnoreCase = abTestGroup.equalsIgnoreCase("B");
        int switchValue = getSwitch();
        Logger.debug("83116@@,Is V1_LSKEY_83116 open :  " + abTestGroup + " switch:" + switchValue);
        return equalsIgnoreCase && switchValue == 1;
    }
}
