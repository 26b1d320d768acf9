/*
 * Decides when to show out-of-app clean and install popups and local push notifications while the
 * app is in the background. Trigger handlers (home, lock, wifi, alive, install) call
 * checkAndShowPop, checkAndShowInstallPop or postShowLocalPush. checkAndShowPop either runs a
 * local chain of config, setting, time-window, frequency, interval, daily-cap and cooldown checks
 * and then launches OutCleanPopActivity after a one-second delay, or builds a PopConfig for
 * ServerPopController, which can later call startCleanPopPushByServer or launchInstallPopDirect.
 * The singleton holds configs cached by loadConfigs and the last install package name, and the
 * counters live in PrefStore under the static key strings. When the home or lock popup is skipped,
 * a local push is tried on a background thread instead.
 */
package app.outpop;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateUtils;

import app.background.BackgroundThread;

import app.localpush.LocalPushManager;

import app.popup.ServerPopController;

import dalnerio.NotifyHelper;

import dalnerio.PushNotifier;

import dalnerio.SystemResourceInfo;

import com.elbebex.individuation.pb.PopConfig;
import com.elbebex.individuation.pb.PopSiteOuterClass;
import com.elbebex.individuation.pb.SceneTypeOuterClass;
import com.elbebex.individuation.pb.TriggerTimingOuterClass;
import com.elbebex.taichi.TaiChiApi;
import com.ralvetix.config.CleanConfig;
import com.ralvetix.outpop.OutCleanPopActivity;
import com.ralvetix.outpop.OutInstallPopActivity;

import config.ConfigManager;

import config.ConfigReader;

import content.cache.ContentItem;

import core.Analytics;
import core.AppContextHolder;
import core.DynamicPrefs;
import core.SettingsSwitches;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import launcher.RequestHelper;

import log.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

import prefs.PrefStore;

import router.ActivityLauncher;

import store.PrefUtil;

import app.util.DateChecker;
import app.util.DateRangeUtil;
import util.FrequencyLimiter;
import app.util.JsonHelper;
import app.util.TaiChiUtil;

public class OutPopManager {
    /**
     * Cached by loadConfigs and set to null when no CleanConfig is available, so callers must
     * null-check before reading either config.
     */
    public CleanConfig.InstallPopConfig installPopConfig;
    public CleanConfig.CleanOutPushConfig cleanPopConfig;
    /**
     * Created lazily in getInstance under the class lock; the constructor also loads the configs.
     */
    public static OutPopManager instance;
    /**
     * Written by checkAndShowInstallPop before it branches, and read later by
     * launchInstallPopDirect, so the server path launches with the package from the most recent
     * install check.
     */
    public String installPkgName;
    /**
     * Group name passed to the two-argument PrefStore calls for the middle-pop time, the alive
     * records and the total-show frequency entry; the day counters and last-show times use the
     * single-argument calls instead.
     */
    public static String cleanPopKey = "sp_key_cleanpop";
    public static String cleanPushLastTimeKey = "sp_key_cleanpushpop_lasttime";
    public static String cleanPushDayTimesKey = "sp_key_cleanpushpop_day_times";
    public static String installPopLastTimeKey = "sp_key_installpop_lasttime";
    public static String installPopDayTimesKey = "sp_key_installpop_day_times";
    public static String lastMiddleTimeKey = "lastMiddleTime";
    public static String aliveRecordsKey = "aliveRecords";
    public static String totalShowKey = "total_show";
    /**
     * Extra keys used for both OutInstallPopActivity launch paths.
     */
    public static String parcelInstallPkNameKey = "k_parcel_install_pk_name";
    public static String intentActionTypeKey = "intent_action_type";

    /**
     * checkAndShowPop calls onShown after launching the clean popup and onSkipped when a local
     * check fails. Neither is called if the app is in the foreground on entry or when the server
     * path is taken. Home and lock use onSkipped to fall back to a local push.
     */
    public interface Callback2 {
        void onShown();
        void onSkipped();
    }

    /**
     * Chooses the middle style (2) for a delayed clean popup. It returns true only for groups C or
     * D, for a trigger other than "operation", when the app was not opened today, and when at
     * least noshow_days (default 3) have passed since recordMiddlePopShown. For example, with 3
     * configured, a gap of 2 days returns false and a gap of 3 returns true.
     */
    public static boolean canShowMiddle(Context context, String trigger) {
        Logger.debug("OutPop--shouldShowMiddle-scene %s", trigger);
        if (TextUtils.equals(trigger, "operation")) {
            return false;
        }

        if (!isGroupC() && !isGroupD()) {
            return false;
        }

        long now = System.currentTimeMillis();
        long lastOpenTime = DynamicPrefs.getLastActivityTime(context);
        Logger.debug("OutPop--lastActivity %s", lastOpenTime);
        // A last-activity time that falls on today means the user already opened the app, so the
        // middle popup is withheld.
        if (DateUtils.isToday(lastOpenTime)) {
            Logger.debug("OutPop--lastActivity-isToday");
            return false;
        }

        // The analytics events record how far the checks got; "cl_pop_no_install" is sent only
        // when every check has passed.
        HashMap<String, Object> eventParams = new HashMap<>();
        eventParams.put("source", trigger);
        Analytics.onExtEvent("cl_pop_no_open", eventParams);

        int noShowDays = ConfigReader.getInt(
                ConfigReader.getConfigJson("clean", "clean_out_push"), "noshow_days", 3);
        long lastMiddleTime = PrefStore.getLong(cleanPopKey, lastMiddleTimeKey, 0L);
        int days = DateChecker.daysBetween(lastMiddleTime, now);
        Logger.debug("OutPop--configDays: %s diffDays %s", noShowDays, days);
        if (days < noShowDays) {
            return false;
        }

        Analytics.onExtEvent("cl_pop_no_install", eventParams);
        return true;
    }

    /**
     * Same rule as isFrequencyControlEnabled: true for every experiment group except "A".
     */
    public static boolean shouldLimitTotalShows() {
        return isFrequencyControlEnabled();
    }

    /**
     * True only when the user setting (default on) is enabled and the post-clean silent period
     * from isInCleanCooldown has ended.
     */
    public static boolean isCleanEnabled(Context context) {
        boolean switchOn = SettingsSwitches.getBoolean(context, "settings_pref_clean", true);
        if (!switchOn) {
            return false;
        }
        return !isInCleanCooldown(context);
    }

    /**
     * Builds and posts a notification from a ContentItem, fills clean placeholders in the title,
     * then cancels the item's scheduled serial push and sends "inn_nativepush_sent". It returns
     * early only on a null context.
     */
    public static void showLocalPushNotification(Context context, ContentItem item, String trigger) {
        if (context == null) {
            return;
        }

        NotificationManager manager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        int sdkInt = Build.VERSION.SDK_INT;
        // Notification channels exist from API 26. Creating the same "local_push" channel again on
        // each call keeps the existing channel.
        if (sdkInt >= 26) {
            NotificationChannel channel = new NotificationChannel(
                    "local_push", "local_push", NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
            builder = new Notification.Builder(context, "local_push");
        } else {
            builder = new Notification.Builder(context);
        }

        builder.setSmallIcon(context.getApplicationInfo().icon);

        builder.setLargeIcon(NotifyHelper.loadNotifyIcon(context, item.getTag()));

        String title = item.getTitle();
        // Placeholders are replaced only for type-1 items whose title contains at least one of the
        // two tokens.
        if (item.getType() == 1 && !TextUtils.isEmpty(title)
                && (title.contains("${clean}") || title.contains("${clean_size}"))) {
            if (title.contains("${clean}")) {
                SystemResourceInfo resourceInfo = new SystemResourceInfo(context);
                float total = resourceInfo.getTotalStorage();
                float used = total - resourceInfo.getAvailableStorage();
                // Used share of storage as a percentage with one decimal. For example, total 64
                // and available 16 give used 48 and "75.0%".
                double percent = (used / total) * 100.0F;
                String cleanPercent = String.format(Locale.ENGLISH, "%.1f", percent);
                title = title.replace("${clean}", cleanPercent + "%");
            }
            if (title.contains("${clean_size}")) {
                Random random = new Random();
                // nextInt(4) yields 0..3 and anything below 2 is raised to 2, so the whole part is
                // 2 or 3. The decimal digit comes from nextInt(9), which yields 0..8. For example,
                // 1 and 5 become "2.5G".
                int value = random.nextInt(4);
                if (value < 2) {
                    value = 2;
                }
                String cleanSize = String.format("%d.%d", value, random.nextInt(9)) + "G";
                title = title.replace("${clean_size}", cleanSize);
            }
        }
        builder.setContentTitle(title);
        builder.setContentText(item.getSubtitle());
        builder.setAutoCancel(true);

        Intent openIntent;
        // With no image URL the notification opens the main screen. Otherwise the URL is passed as
        // the "action" extra of a shortcut intent.
        if (TextUtils.isEmpty(item.getImageUrl())) {
            openIntent = RequestHelper.getMainIntent(context);
        } else {
            Logger.debug("zzzPush uri is %s", item.getImageUrl());
            openIntent = RequestHelper.getActionIntent(context, "wifi.intent.action.SHORTCUT");
            openIntent.putExtra("action", item.getImageUrl());
            openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        openIntent.putExtra("from", "localpush");
        openIntent.putExtra("serialnum", item.getDescription());
        openIntent.putExtra("scene", trigger);
        openIntent.putExtra("type", item.getButtonText());
        openIntent.putExtra("businesstype", item.getType());

        // The description doubles as the notification id and the PendingIntent request code. A
        // non-numeric description falls back to 111111, so all such items share one slot and
        // replace each other.
        int notifyId = 111111;
        try {
            notifyId = Integer.valueOf(item.getDescription()).intValue();
        } catch (Exception e) {
        }
        Logger.debug("zzzPush showNotification %s %s", notifyId, "local_push");

        int pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT;
        // FLAG_IMMUTABLE exists from API 23, and later platform versions require the PendingIntent
        // to declare its mutability.
        if (sdkInt >= 23) {
            pendingFlags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context.getApplicationContext(), notifyId, openIntent, pendingFlags);
        builder.setContentIntent(pendingIntent);

        Notification notification = builder.build();
        // Cancelling first removes any notification already posted under the same id before the
        // new one is posted.
        manager.cancel(notifyId);
        manager.notify(notifyId, notification);
        // Stops the scheduled serial push for this item so the same content does not show again.
        LocalPushManager.INSTANCE.cancelSerialPush(item.getDescription(), item.getType());

        HashMap<String, Object> params = new HashMap<>();
        params.put("source", "nativepush");
        params.put("scene", trigger);
        params.put("type", item.getButtonText());
        params.put("serialnum", item.getDescription());
        ServerPopController.onExtEvent("inn_nativepush_sent", params);
    }

    public static boolean isGroupB() {
        return "B".equals(getExperimentGroup());
    }

    public static boolean isGroupC() {
        return "C".equals(getExperimentGroup());
    }

    public static boolean isFrequencyControlEnabled() {
        return !"A".equals(getExperimentGroup());
    }

    public static boolean isGroupD() {
        return "D".equals(getExperimentGroup());
    }

    /**
     * Experiment bucket read from TaiChi with default "A". Group A turns off frequency control, B
     * and D enable the alive-triggered popup, and C and D enable the middle style.
     */
    public static String getExperimentGroup() {
        return TaiChiUtil.getString("V1_LSKEY_103455", "A");
    }

    /**
     * "clean_time" is stored in seconds as an int. The check passes when the value was never set
     * (0) or when more than 3600 s have passed. For example, a stored 1000 blocks until the
     * current time reaches 4601.
     */
    public static boolean isCooldownPassed(Context context) {
        int lastShowTime = PrefUtil.getInt(context, "clean_time", 0);
        int currentTime = (int) (System.currentTimeMillis() / 1000);
        return lastShowTime == 0 || currentTime - lastShowTime > 60 * 60;
    }

    /**
     * Falls back to a freshly built CleanConfig when none is cached. Returns true while less than
     * getInstallSilentMillis has passed since the last clean time.
     */
    public static boolean isInCleanCooldown(Context context) {
        CleanConfig cleanConfig = ConfigManager.getInstance(context).getConfig(CleanConfig.class);
        if (cleanConfig == null) {
            cleanConfig = new CleanConfig(context);
        }
        long cooldown = cleanConfig.getInstallSilentMillis();
        long lastCleanTime = DynamicPrefs.getLastCleanTime(AppContextHolder.getAppContext());
        return System.currentTimeMillis() - lastCleanTime < cooldown;
    }

    /**
     * The class lock makes concurrent first calls create one instance.
     */
    public static OutPopManager getInstance() {
        synchronized (OutPopManager.class) {
            if (instance == null) {
                instance = new OutPopManager();
            }
            return instance;
        }
    }

    /**
     * Expects "HH:mm-HH:mm", such as the default "07:00-22:00". Any string that does not split
     * into exactly two parts returns false, which makes checkAndShowPop skip the popup.
     */
    public static boolean isInTimeRange(String timeRange) {
        String[] parts = timeRange.split("-");
        if (parts.length == 2) {
            return DateRangeUtil.isInTimeRange("HH:mm", parts[0], parts[1]);
        }
        return false;
    }

    public OutPopManager() {
        loadConfigs();
    }

    /**
     * Entry point for home, lock and operation triggers. The local path checks gates in a fixed
     * order, sends an analytics event after each passed gate, and launches after a one-second
     * delay. The server path only checks isCleanEnabled and delegates the decision.
     */
    public final void checkAndShowPop(String trigger, final Callback2 callback) {
        // Returns without calling either callback, so the home and lock fallbacks to a local push
        // do not run in this case.
        if (AppContextHolder.getApp().isForeground()) {
            return;
        }

        final Context ctx = AppContextHolder.getAppContext();

        if (!ServerPopController.isNewFeatureEnabled()) {
            // Only the local path refreshes all pushes on home and lock triggers.
            if (trigger.equals("home") || trigger.equals("lock")) {
                PushNotifier.notifyAllPush();
            }

            // Reloads configs on every trigger so a config update takes effect without rebuilding
            // the singleton.
            loadConfigs();

            if (cleanPopConfig == null) {
                callback.onSkipped();
                return;
            }
            if (cleanPopConfig.getSwitchState() == 0) {
                callback.onSkipped();
                return;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("source", trigger);
            Analytics.onExtEvent("cl_pop_trigger", params);
            if (!isCleanEnabled(ctx)) {
                Logger.debug("OutPop checkPolicy limit");
                callback.onSkipped();
                return;
            }
            Analytics.onExtEvent("cl_pop_set_close", params);
            final long now = System.currentTimeMillis();
            if (isFrequencyControlEnabled()) {
                JSONObject pushConf = ConfigReader.getConfigJson("clean", "clean_out_push");
                String timeRange = ConfigReader.getString(pushConf, "day_operation_time", "07:00-22:00");
                if (!isInTimeRange(timeRange)) {
                    Logger.debug("OutPop alive checkTime false");
                    callback.onSkipped();
                    return;
                }
                Analytics.onExtEvent("cl_pop_time", params);
                long startTime = 0L;
                // The config value is in seconds (default 7200) and becomes 7,200,000 ms. With
                // start time 0, FrequencyLimiter decides from the shows it recorded under
                // cleanPopKey/totalShowKey.
                long interval = ConfigReader.getLong(
                        pushConf, "cl_total_pop_fretime", 2 * 60 * 60) * 1000L;

                if (FrequencyLimiter.isLimitReached(cleanPopKey, totalShowKey,
                        startTime, now, interval)) {
                    Logger.debug("OutPop cl_total_pop_fretime limit");
                    callback.onSkipped();
                    return;
                }

                Analytics.onExtEvent("cl_total_pop_phfre", params);
            }

            // getDayMinInterval is in minutes. For example, 30 minutes blocks until 1,800,000 ms
            // after the last show. A last-show time of 0 means never shown and skips this check.
            if (getLastShowTime() != 0 && System.currentTimeMillis() - getLastShowTime()
                    < cleanPopConfig.getDayMinInterval() * 60 * 1000) {
                Logger.debug("OutPop--home触发-间隔时间");
                callback.onSkipped();
                return;
            }

            Analytics.onExtEvent("cl_pop_phfre", params);
            // Allows the show only if one more stays within the cap. With a cap of 3 and 3 shows
            // today, the popup is skipped. The counts are written by recordPopShown, not here.
            if (getTodayShowCount() + 1 > cleanPopConfig.getDayMaxTimes()) {
                Logger.debug("OutPop--home触发-每日次数");
                callback.onSkipped();
                return;
            }

            Analytics.onExtEvent("cl_pop_shtms", params);
            if (!isCooldownPassed(AppContextHolder.getApp())) {
                Logger.debug("OutPop--home触发-冷却时间");
                callback.onSkipped();
                return;
            }

            Analytics.onExtEvent("cl_pop_cleaned", params);
            final String showScene = trigger;
            // The one-second delay runs on the UI handler. The foreground check is repeated
            // because the user may have opened the app in the meantime.
            AppContextHolder.getApp().uiHandler.postDelayed(new Runnable() {
                public void run() {
                    if (AppContextHolder.getApp().isForeground()) {
                        callback.onSkipped();
                        return;
                    }

                    Context context = AppContextHolder.getAppContext();
                    boolean isMiddle = OutPopManager.canShowMiddle(ctx, showScene);
                    int style;
                    // Style 2 is the middle popup. Otherwise the V1_LSKEY_103476 bucket picks
                    // style 1 for "B" or "D" and style 0 for anything else.
                    if (isMiddle) {
                        style = 2;
                    } else {
                        String group = TaiChiUtil.getString("V1_LSKEY_103476", "A");
                        boolean useVariant = "B".equals(group) || "D".equals(group);
                        style = 0;
                        if (useVariant) {
                            style = 1;
                        }
                    }

                    // Repeats the limiter check with the same `now` captured before the delay,
                    // since another trigger may have recorded a show during that second.
                    if (OutPopManager.shouldLimitTotalShows()) {
                        JSONObject pushConf = ConfigReader.getConfigJson(
                                "clean", "clean_out_push");
                        long interval = ConfigReader.getLong(pushConf,
                                "cl_total_pop_fretime", 2 * 60 * 60) * 1000L;
                        long startTime = 0L;

                        if (FrequencyLimiter.isLimitReached(
                                cleanPopKey, totalShowKey, startTime, now, interval)) {
                            Logger.debug("OutPop cl_total_pop_fretime limit");
                            callback.onSkipped();
                            return;
                        }
                    }

                    Logger.debug("OutPop--home触发-push弹出");
                    Logger.debug("zzzLocal show startCleanPopPush $s", showScene);
                    Intent intent = new Intent(context, OutCleanPopActivity.class);
                    intent.setPackage(context.getPackageName());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("style", style);
                    intent.putExtra("scene", showScene);
                    startActivitySafely(context, intent);
                    // onShown is called even when startActivitySafely only logged an
                    // ActivityNotFoundException.
                    callback.onShown();

                    // Records the show under the timestamp captured before the delay, not the
                    // launch time.
                    if (OutPopManager.shouldLimitTotalShows()) {
                        FrequencyLimiter.recordShow(cleanPopKey, totalShowKey, now);
                    }
                }
            }, 1000L);
        } else {
            // On the server path, only the user setting and the clean cooldown are checked
            // locally; the time window, intervals and caps are left to the server.
            if (!isCleanEnabled(ctx)) {
                Logger.debug("OutPop checkPolicy limit");
                callback.onSkipped();
                return;
            }

            PopConfig.Builder configBuilder = PopConfig.newBuilder();
            configBuilder.setTriggerTiming(TriggerTimingOuterClass.TriggerTiming.universality);

            SceneTypeOuterClass.SceneType sceneType;
            // Triggers other than these three leave the scene type unset on the request.
            switch (trigger) {
                case "lock":
                    sceneType = SceneTypeOuterClass.SceneType.unlock_screen;
                    break;
                case "home":
                    sceneType = SceneTypeOuterClass.SceneType.home_operate;
                    break;
                case "operation":
                    sceneType = SceneTypeOuterClass.SceneType.pull_activity;
                    break;
                default:
                    sceneType = null;
                    break;
            }
            if (sceneType != null) {
                configBuilder.setSceneType(sceneType);
            }

            PopConfig popConfig = configBuilder.build();
            // The server reply can lead to startCleanPopPushByServer, which maps the scene type
            // back to a trigger name.
            ServerPopController.requestOutPop(popConfig);
        }
    }

    /**
     * Reads the day count before overwriting the last-show time, because getTodayShowCount
     * compares against that time. For example, a last show yesterday resets the count to 1, and a
     * count of 2 today becomes 3.
     */
    public void recordPopShown(String source, int count) {
        long lastShowTime = getLastShowTime();
        Date lastDate = new Date(lastShowTime);
        Date today = new Date();
        if (DateChecker.isSameDay(lastDate, today)) {
            Logger.debug("OutPop--展示次数-" + (getTodayShowCount() + 1));
            PrefStore.putInt(cleanPushDayTimesKey, getTodayShowCount() + 1);
        } else {
            Logger.debug("OutPop--展示次数-1");
            PrefStore.putInt(cleanPushDayTimesKey, 1);
        }
        PrefStore.putLong(cleanPushLastTimeKey, System.currentTimeMillis());
    }

    /**
     * Stored under cleanPopKey and compared by canShowMiddle against noshow_days.
     */
    public void recordMiddlePopShown() {
        long now = System.currentTimeMillis();
        PrefStore.putLong(cleanPopKey, lastMiddleTimeKey, now);
    }

    /**
     * The stored count is valid only for the day of the last show. Any earlier day reads as 0
     * without clearing the stored value.
     */
    public int getTodayShowCount() {
        long lastShowTime = getLastShowTime();
        Date lastDate = new Date(lastShowTime);
        Date today = new Date(System.currentTimeMillis());
        if (DateChecker.isSameDay(lastDate, today)) {
            return PrefStore.getInt(cleanPushDayTimesKey, 0);
        }
        return 0;
    }

    public long getLastShowTime() {
        return PrefStore.getLong(cleanPushLastTimeKey, 0L);
    }

    // Counts today's alive events (keeping the last few days) and returns true when
    // today's count equals half the average of the earlier days plus one.
    public final boolean checkAliveTimes(long now) {
        // Records is a JSON array of {date, times} entries, with today's entry kept last.
        String dateStr = DateChecker.formatDate(now);
        String recordsStr = PrefStore.getString(cleanPopKey, aliveRecordsKey, "");
        JSONArray records = JsonHelper.parseArray(recordsStr);
        int length = records.length();
        // On an empty array, opt(-1) returns null, so the first call creates today's entry.
        JSONObject record = (JSONObject) records.opt(length - 1);
        if (record == null || !TextUtils.equals(dateStr, record.optString("date"))) {
            record = new JSONObject();
            JsonHelper.putObjectItem(record, "date", dateStr);
            JsonHelper.putArrayItem(records, records.length(), record);
            // Keeps at most four entries, which is today plus three earlier days.
            if (records.length() > 4) {
                records.remove(0);
            }
        }

        // A new entry has no "times" and starts from 0, so each stored day ends up with at least
        // 1.
        int currentTimes = record.optInt("times", 0);
        currentTimes++;
        JsonHelper.putObjectItem(record, "times", currentTimes);
        // Saved before the comparison so today's count grows on every call, whether it returns
        // true or false.
        PrefStore.putString(cleanPopKey, aliveRecordsKey, records.toString());

        int totalTimes = 0;
        // Excludes today's entry, which is last, from the average.
        length = records.length() - 1;
        for (int i = 0; i < length; i++) {
            JSONObject obj = records.optJSONObject(i);
            int times = obj.optInt("times");
            totalTimes += times;
            Logger.debug("OutPop alive date: %s, times: %s", obj.optString("date"), times);
        }
        if (totalTimes > 0) {
            // Integer division. For example, earlier counts 6, 4 and 8 give 18/3/2+1 = 4, so only
            // the fourth call today returns true. With no earlier days the total stays 0 and never
            // matches a count of 1 or more, which also avoids dividing by zero.
            totalTimes = totalTimes / length / 2 + 1;
        }
        Logger.debug("OutPop alive totalTimes: %s, todayTimes: %s", totalTimes, currentTimes);
        return totalTimes == currentTimes;
    }

    /**
     * Uses the "operation" trigger with empty callbacks, so a skip posts no local push.
     * canShowMiddle always rejects this trigger, so the style is 0 or 1.
     */
    private void showOperationPop() {
        checkAndShowPop("operation", new Callback2() {
            public void onShown() {}
            public void onSkipped() {}
        });
    }

    /**
     * Moves the local-push decision off the calling thread onto the background handler.
     */
    public final void postShowLocalPush(String trigger) {
        BackgroundThread.getHandler().post(new Runnable() {
            public void run() {
                showLocalPushIfQualified(trigger);
            }
        });
    }

    /**
     * Stops in the foreground or when LocalPushManager has nothing to offer. The "qualified" event
     * is sent before the notification permission check, so it is logged even when notifications
     * are disabled.
     */
    public static void showLocalPushIfQualified(String trigger) {
        if (AppContextHolder.getApp().isForeground()) {
            return;
        }

        ContentItem item = LocalPushManager.INSTANCE.pickPushConfig();
        if (item == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("source", "nativepush");
        params.put("scene", trigger);
        params.put("type", item.getButtonText());
        params.put("serialnum", item.getDescription());
        Analytics.onExtEvent("inn_nativepush_qualified", new JSONObject(params));

        Context context = AppContextHolder.getAppContext();
        boolean enabled = NotifyHelper.areNotificationsEnabled(context);
        if (!enabled) {
            return;
        }

        Logger.debug("zzzLocal show showLocalPush $s", trigger);
        showLocalPushNotification(context, item, trigger);
    }

    /**
     * Only groups B and D reach checkAliveTimes, so the alive records grow only for them.
     */
    public void onAlive(Intent intent) {
        Logger.debug("OutPop onAlive01");

        if (AppContextHolder.getApp().isForeground()) {
            return;
        }

        if (!isGroupB() && !isGroupD()) {
            return;
        }

        long now = System.currentTimeMillis();
        if (!checkAliveTimes(now)) {
            Logger.debug("OutPop alive checkAliveTimes false");
            return;
        }

        JSONObject pushConf = ConfigReader.getConfigJson("clean", "clean_out_push");
        // operation_pop_duration is in seconds (default 3), giving a 3000 ms delay.
        long delay = ConfigReader.getLong(pushConf, "operation_pop_duration", 3L) * 1000L;
        (new Handler()).postDelayed(new Runnable() {
            public void run() {
                showOperationPop();
            }
        }, delay);
    }

    /**
     * A skipped popup falls back to a local push. A shown popup only logs a conflict event if a
     * local push was also available.
     */
    public void onHomeTriggered(Intent intent) {
        checkAndShowPop("home", new Callback2() {
            public void onShown() {
                ContentItem item = LocalPushManager.INSTANCE.pickPushConfig();
                if (item != null) {
                    Analytics.onEvent("inn_nativepush_conflict");
                }
            }

            public void onSkipped() {
                postShowLocalPush("home");
            }
        });
    }

    /**
     * Wi-Fi triggers only the local push path and never a popup.
     */
    public void onWifiTriggered() {
        postShowLocalPush("wifi");
    }

    /**
     * Group A (no frequency control) skips the popup and goes straight to the local push.
     */
    public void onLockTriggered(Intent intent) {
        if (isFrequencyControlEnabled()) {
            checkAndShowPop("lock", new Callback2() {
                public void onShown() {
                    ContentItem item = LocalPushManager.INSTANCE.pickPushConfig();
                    if (item != null) {
                        Analytics.onEvent("inn_nativepush_conflict");
                    }
                }

                public void onSkipped() {
                    postShowLocalPush("lock");
                }
            });
        } else {
            postShowLocalPush("lock");
        }
    }

    /**
     * Leaves both configs null when ConfigManager has no CleanConfig, which makes the local paths
     * skip.
     */
    public void loadConfigs() {
        CleanConfig cleanConfig = ConfigManager.getInstance(AppContextHolder.getAppContext())
                .getConfig(CleanConfig.class);
        if (cleanConfig == null) {
            cleanPopConfig = null;
            installPopConfig = null;
            return;
        }
        cleanPopConfig = cleanConfig.getCleanOutPush();
        installPopConfig = cleanConfig.getInstallPop();
    }

    /**
     * isCleanEnabled is checked before installPkgName is stored, so a disabled call leaves the
     * previous package name in place.
     */
    public void checkAndShowInstallPop(int actionType, String pkgName) {
        Context context = AppContextHolder.getAppContext();

        if (!isCleanEnabled(context)) {
            return;
        }

        installPkgName = pkgName;

        if (!ServerPopController.isNewFeatureEnabled()) {
            loadConfigs();

            if (installPopConfig == null) {
                return;
            }

            if (installPopConfig.getSwitchState() == 0) {
                return;
            }

            long now = System.currentTimeMillis();

            // Minutes are converted with long arithmetic. For example, 10 minutes blocks until
            // 600,000 ms after the last install popup.
            if (getLastInstallTime() != 0
                    && now - getLastInstallTime() < installPopConfig.getDayMinInterval() * 60L * 1000L) {
                Logger.debug("OutPop--卸载触发-时间间隔");
                return;
            }

            if (getTodayInstallCount() + 1 > installPopConfig.getDayMaxTimes()) {
                Logger.debug("OutPop--卸载触发-每日次数");
                return;
            }

            // Shares the hourly "clean_time" cooldown with the clean popup.
            if (!isCooldownPassed(AppContextHolder.getApp())) {
                Logger.debug("OutPop--卸载触发-冷却时间");
                return;
            }

            Logger.debug("OutPop--卸载触发-安装卸载弹出");
            Intent intent = new Intent(context, OutInstallPopActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage(context.getPackageName());
            intent.putExtra(parcelInstallPkNameKey, pkgName);
            intent.putExtra(intentActionTypeKey, actionType);
            startActivitySafely(context, intent);
            // Install popups are recorded in the same total-show limiter as clean popups, so they
            // delay later clean popups.
            if (isFrequencyControlEnabled()) {
                FrequencyLimiter.recordShow(cleanPopKey, totalShowKey, now);
            }
        } else {
            PopConfig.Builder configBuilder = PopConfig.newBuilder();
            configBuilder.setTriggerTiming(TriggerTimingOuterClass.TriggerTiming.special);

            // A positive actionType requests the install scene; zero or a negative value requests
            // uninstall.
            if (actionType > 0) {
                configBuilder.setSceneType(SceneTypeOuterClass.SceneType.install);
            } else {
                configBuilder.setSceneType(SceneTypeOuterClass.SceneType.uninstall);
            }

            PopConfig popConfig = configBuilder.build();
            ServerPopController.requestOutPop(popConfig);
        }
    }

    /**
     * Same reset-or-increment rule as recordPopShown, applied to the install counters.
     */
    public void recordInstallPopShown() {
        long lastShowTime = getLastInstallTime();
        Date lastDate = new Date(lastShowTime);
        Date today = new Date(System.currentTimeMillis());
        if (DateChecker.isSameDay(lastDate, today)) {
            PrefStore.putInt(installPopDayTimesKey, getTodayInstallCount() + 1);
        } else {
            PrefStore.putInt(installPopDayTimesKey, 1);
        }
        PrefStore.putLong(installPopLastTimeKey, System.currentTimeMillis());
    }

    public int getTodayInstallCount() {
        long lastShowTime = getLastInstallTime();
        Date lastDate = new Date(lastShowTime);
        Date today = new Date(System.currentTimeMillis());
        if (DateChecker.isSameDay(lastDate, today)) {
            return PrefStore.getInt(installPopDayTimesKey, 0);
        }
        return 0;
    }

    public long getLastInstallTime() {
        return PrefStore.getLong(installPopLastTimeKey, 0L);
    }

    /**
     * Only ActivityNotFoundException is caught and logged; any other launch exception reaches the
     * caller.
     */
    public void startActivitySafely(Context context, Intent intent) {
        try {
            ActivityLauncher.launch(context, intent, null);
        } catch (ActivityNotFoundException e) {
            Logger.error(e);
        }
    }

    /**
     * Runs after a server decision and applies none of the local gates. It maps the scene back to
     * a trigger name ("server" for any other scene) and launches after the same one-second delay.
     */
    public void startCleanPopPushByServer(
            PopSiteOuterClass.PopSite site, PopConfig config, int showDuration, boolean topCancel) {
        ServerPopController.log("zzzOut startCleanPopPushByServer");

        final String scene;
        if (config.getSceneType() == SceneTypeOuterClass.SceneType.home_operate) {
            scene = "home";
        } else if (config.getSceneType() == SceneTypeOuterClass.SceneType.unlock_screen) {
            scene = "lock";
        } else if (config.getSceneType() == SceneTypeOuterClass.SceneType.pull_activity) {
            scene = "operation";
        } else {
            scene = "server";
        }

        Map<String, Object> params = new HashMap<>();
        params.put("source", scene);
        Analytics.onExtEvent("cl_pop_trigger", params);
        AppContextHolder.getApp().uiHandler.postDelayed(new Runnable() {
            public void run() {
                Context context = AppContextHolder.getAppContext();
                if (context == null) {
                    ServerPopController.log("zzzOut the context is null");
                    return;
                }

                // Re-checked after the delay because the user may have opened the app in that
                // second.
                if (AppContextHolder.getApp().isForeground()) {
                    ServerPopController.log("zzzOut the app in foreground when UiHandler");
                    return;
                }

                ServerPopController.log("zzzOut startCleanPop success");
                Intent intent = new Intent(context, OutCleanPopActivity.class);
                intent.setPackage(context.getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                // The mid site gets the middle style 2; every other site gets style 0.
                if (site == PopSiteOuterClass.PopSite.mid) {
                    intent.putExtra("style", 2);
                } else {
                    intent.putExtra("style", 0);
                }

                intent.putExtra("scene", scene);
                intent.putExtra("show_duration", showDuration);
                intent.putExtra("top_cancel", topCancel);
                startActivitySafely(context, intent);
            }
        }, 1000L);
    }

    /**
     * Launches immediately with no foreground or limit checks, using installPkgName from the
     * latest checkAndShowInstallPop call.
     */
    public void launchInstallPopDirect(
            int actionType, PopSiteOuterClass.PopSite site, int showDuration, boolean topCancel) {
        Context context = AppContextHolder.getAppContext();
        Intent intent = new Intent(context, OutInstallPopActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(context.getPackageName());
        intent.putExtra(parcelInstallPkNameKey, installPkgName);
        intent.putExtra(intentActionTypeKey, actionType);
        startActivitySafely(context, intent);
    }
}
