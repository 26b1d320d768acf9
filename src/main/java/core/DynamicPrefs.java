package core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import prefs.PrefStore;

/**
 * Preferences that change while the app runs, in the "dynamic_prefs" file (settings.DynamicPrefs
 * keeps the privacy agreement there): badges of the tabs and pages, the voices saved by the sound
 * tools, the update flag, the benefit tasks done, times of the last activity and push, and what the
 * sign-in and pay flows keep. The other DynamicPrefs names hand on to this one.
 */
public class DynamicPrefs {
    private static final String KEY_BADGE_CONFIGS = "badge_configs";
    private static final String KEY_REPORTED_TABS = "reported_tabs";
    private static final String KEY_TAB_TIME = "tab_time_";
    private static final String KEY_PAGE_CLICK_TIME = "page_click_time_";
    private static final String KEY_PAGE_BADGE_ID = "page_badge_id_";
    private static final String KEY_MY_VOICES = "voices_mine";
    private static final String KEY_FAVOR_VOICES = "voices_favor";
    private static final String KEY_UPDATE_FLAG = "update_flag";
    private static final String KEY_UPDATE_VERSION = "update_version";
    private static final String KEY_UPDATE_CHECK_TIME = "update_check_time";
    private static final String KEY_RETAIN_COUNT = "retain_count_";
    private static final String KEY_FINISH_TASK = "finish_task";
    private static final String KEY_LAST_ACTIVITY_TIME = "last_activity_time";
    private static final String KEY_LOCAL_PUSH_TIME = "local_push_time";
    private static final String KEY_LOCAL_PUSH_SERIAL = "local_push_serial";
    private static final String KEY_BENEFITS_TIME = "benefits_time";
    private static final String KEY_STICKY = "sticky_enabled";
    private static final String KEY_PAY_TOKEN = "pay_token";

    private static SharedPreferences prefs(Context context) {
        return PrefStore.file(context, settings.DynamicPrefs.FILE);
    }

    private static JSONObject readObject(Context context, String key) {
        try {
            return new JSONObject(prefs(context).getString(key, "{}"));
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    private static List<String> readList(Context context, String key) {
        List<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(prefs(context).getString(key, "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        } catch (Exception e) {
            // an unreadable list is an empty one
        }
        return list;
    }

    private static void writeList(Context context, String key, List<String> list) {
        prefs(context).edit().putString(key, new JSONArray(list).toString()).apply();
    }

    // Badges: each is stored under "<key>-<tab index>" with its report interval in hours.

    public static synchronized void putBadgeConfig(Context context, String key, int tabIndex, String interval) {
        JSONObject badges = readObject(context, KEY_BADGE_CONFIGS);
        try {
            badges.put(key + "-" + tabIndex, interval == null ? "" : interval);
        } catch (Exception e) {
            return;
        }
        prefs(context).edit().putString(KEY_BADGE_CONFIGS, badges.toString()).apply();
    }

    public static synchronized Map<String, String> getBadgeConfigs(Context context) {
        JSONObject badges = readObject(context, KEY_BADGE_CONFIGS);
        Map<String, String> map = new HashMap<>();
        Iterator<String> keys = badges.keys();
        while (keys.hasNext()) {
            String k = keys.next();
            map.put(k, badges.optString(k));
        }
        return map;
    }

    public static synchronized void removeBadgeConfig(Context context, String key) {
        JSONObject badges = readObject(context, KEY_BADGE_CONFIGS);
        List<String> names = new ArrayList<>();
        Iterator<String> keys = badges.keys();
        while (keys.hasNext()) {
            String k = keys.next();
            if (k.startsWith(key + "-")) {
                names.add(k);
            }
        }
        for (String k : names) {
            badges.remove(k);
        }
        prefs(context).edit().putString(KEY_BADGE_CONFIGS, badges.toString()).apply();
    }

    /** Notes that a badge was reported on a tab. */
    public static synchronized void putReportedTab(Context context, String tabName, int tabIndex) {
        JSONObject tabs = readObject(context, KEY_REPORTED_TABS);
        JSONArray list = tabs.optJSONArray(tabName);
        if (list == null) {
            list = new JSONArray();
        }
        String index = String.valueOf(tabIndex);
        for (int i = 0; i < list.length(); i++) {
            if (index.equals(list.optString(i))) {
                return;
            }
        }
        list.put(index);
        try {
            tabs.put(tabName, list);
        } catch (Exception e) {
            return;
        }
        prefs(context).edit().putString(KEY_REPORTED_TABS, tabs.toString()).apply();
    }

    public static synchronized void removeReportedTab(Context context, String tabName) {
        JSONObject tabs = readObject(context, KEY_REPORTED_TABS);
        tabs.remove(tabName);
        prefs(context).edit().putString(KEY_REPORTED_TABS, tabs.toString()).apply();
    }

    /** The badges reported on a tab. */
    public static synchronized List<String> getTipList(Context context, String tabName) {
        List<String> list = new ArrayList<>();
        JSONArray array = readObject(context, KEY_REPORTED_TABS).optJSONArray(tabName);
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        }
        return list;
    }

    public static long getTabTimestamp(Context context, int tabIndex) {
        return prefs(context).getLong(KEY_TAB_TIME + tabIndex, 0L);
    }

    public static void putTabTimestamp(Context context, int tabIndex, long time) {
        prefs(context).edit().putLong(KEY_TAB_TIME + tabIndex, time).apply();
    }

    /** When the benefits page was last read. */
    public static long getBenefitsTimestamp(Context context) {
        return prefs(context).getLong(KEY_BENEFITS_TIME, 0L);
    }

    // Badges of the dynamic list pages.

    public static long getLastClickTime(Context context, int page) {
        return prefs(context).getLong(KEY_PAGE_CLICK_TIME + page, 0L);
    }

    public static void setLastClickTime(Context context, int page, long time) {
        prefs(context).edit().putLong(KEY_PAGE_CLICK_TIME + page, time).apply();
    }

    public static void saveBadgeId(Context context, String badgeId, int page) {
        prefs(context).edit().putString(KEY_PAGE_BADGE_ID + page, badgeId).apply();
    }

    // Voices of the sound tools: the user's own (mine) or the favourites.

    public static synchronized List<String> getVoiceList(Context context, boolean mine) {
        return readList(context, mine ? KEY_MY_VOICES : KEY_FAVOR_VOICES);
    }

    public static synchronized void addVoice(Context context, String voice, boolean mine) {
        String key = mine ? KEY_MY_VOICES : KEY_FAVOR_VOICES;
        List<String> list = readList(context, key);
        if (!list.contains(voice)) {
            list.add(voice);
            writeList(context, key, list);
        }
    }

    public static synchronized void removeVoice(Context context, String voice, boolean mine) {
        String key = mine ? KEY_MY_VOICES : KEY_FAVOR_VOICES;
        List<String> list = readList(context, key);
        if (list.remove(voice)) {
            writeList(context, key, list);
        }
    }

    public static void saveVoice(Context context, String voice, boolean mine) {
        addVoice(context, voice, mine);
    }

    public static List<String> getMyVoices(Context context, boolean mine) {
        return getVoiceList(context, mine);
    }

    // The app update: a check that finds a new version sets the flag; opening it clears the flag.

    public static void setUpdateFlag(Context context, boolean hasNew) {
        prefs(context).edit().putBoolean(KEY_UPDATE_FLAG, hasNew).apply();
    }

    public static boolean hasNewVersion(Context context) {
        return prefs(context).getBoolean(KEY_UPDATE_FLAG, false);
    }

    public static String getUpdateVersion(Context context) {
        return prefs(context).getString(KEY_UPDATE_VERSION, "");
    }

    public static long getLastCheckTime(Context context) {
        return prefs(context).getLong(KEY_UPDATE_CHECK_TIME, 0L);
    }

    // Times.

    /** When the user last opened one of the app's screens. */
    public static long getLastActivityTime(Context context) {
        return prefs(context).getLong(KEY_LAST_ACTIVITY_TIME, 0L);
    }

    public static void setLastActivityTime(Context context, long time) {
        prefs(context).edit().putLong(KEY_LAST_ACTIVITY_TIME, time).apply();
    }

    /** When the user last ran a clean (kept by lorrilin.CleanSettings). */
    public static long getLastCleanTime(Context context) {
        return lorrilin.CleanSettings.getLastCleanTaskTime(context);
    }

    /** When the app was installed. */
    public static long getLastTimestamp(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (Exception e) {
            return System.currentTimeMillis();
        }
    }

    /** When the last local push was sent. */
    public static long getLastTime(Context context) {
        return prefs(context).getLong(KEY_LOCAL_PUSH_TIME, 0L);
    }

    /** Whether the local-push config has the serial number this device follows (any, when none is kept). */
    public static boolean isSerialMatch(Context context, String serialNum) {
        String kept = prefs(context).getString(KEY_LOCAL_PUSH_SERIAL, "");
        return TextUtils.isEmpty(kept) || TextUtils.equals(kept, serialNum);
    }

    // Counts of the retain dialogs, by feature.

    public static long getRetainCount(Context context, String feature) {
        return prefs(context).getLong(KEY_RETAIN_COUNT + feature, 0L);
    }

    public static void putRetainCount(Context context, String feature, long count) {
        prefs(context).edit().putLong(KEY_RETAIN_COUNT + feature, count).apply();
    }

    // Benefit tasks: the last one finished.

    public static void saveFinishTask(Context context, String task) {
        prefs(context).edit().putString(KEY_FINISH_TASK, task).apply();
    }

    public static String getFinishTask(Context context) {
        return prefs(context).getString(KEY_FINISH_TASK, "");
    }

    /** Whether a card opens above the launch screen. */
    public static boolean isStickyEnabled() {
        return PrefStore.getBoolean(settings.DynamicPrefs.FILE, KEY_STICKY, false);
    }

    /** The pay token kept by the pay flow, empty without one. */
    public static String readToken(Context context) {
        return prefs(context).getString(KEY_PAY_TOKEN, "");
    }

    /** The phone number the user signed in with (core.UserAccount), empty without one. */
    public static String getMobile(Context context) {
        return UserAccount.getInstance().getUserPhone();
    }
}
