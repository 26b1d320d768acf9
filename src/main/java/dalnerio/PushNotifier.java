/*
 * Keeps push entries as a JSON list in the global preference "dialog_to_push" and shows each entry
 * whose type is not "local_push" as a system notification. addPush replaces an entry of the same
 * type, or evicts expired and then the oldest entries under a configured cap. It then saves the
 * list, shows the new notification and re-arms one alarm for the expiry duration. notifyAllPush
 * reposts stored entries at most once per configured interval, and cancelAllExpiredNotifications
 * prunes stale ones. Each public entry point returns at once when "V1_LSKEY_103452" is reported
 * empty, and tuning values come from the "local_notification" config JSON.
 */
package dalnerio;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.ralvetix.bean.PushInfo;
import com.ralvetix.config.CleanConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.util.TaiChiStringUtil;

import common.PrefStore;

import config.ConfigManager;

import core.AppContextHolder;

import infra.Logger;

import json.JsonUtil;

import org.json.JSONObject;

import stats.StatisticsManager;

public class PushNotifier {

    public static void addPush(PushInfo pushInfo) {
        if (TaiChiStringUtil.isEmptyValue("V1_LSKEY_103452")) {
            return;
        }

        // Only pushes whose type is not "local_push" emit the "cl_pop_push_change" statistics
        // event, carrying type and position.
        if (!pushInfo.getType().equals("local_push")) {
            Map<String, Object> param = new HashMap<>();
            param.put("type", pushInfo.getType());
            param.put("pos", pushInfo.getPosition());
            StatisticsManager.getInstance().onEvent("cl_pop_push_change", new JSONObject(param).toString());
        }

        List<PushInfo> pushList = loadPushList();
        Context ctx = AppContextHolder.getAppContext();
        NotificationManager mNotifyManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        JSONObject localNotification = ConfigManager.getInstance(ctx).getConfigJson("local_notification");
        if (pushList.size() > 0) {
            boolean replace = false;
            // Walks backwards so remove(i) never shifts an index still to be visited; an appended
            // replacement lands at the end, which the downward loop has already passed.
            for (int i = pushList.size() - 1; i >= 0; i--) {
                PushInfo push = pushList.get(i);
                if (push.getType().equals(pushInfo.getType())) {
                    cancelNotification(mNotifyManager, push);
                    pushList.remove(i);
                    pushList.add(pushInfo);
                    replace = true;
                    Logger.debugFormat("zzzPush replace the pushInfo %s %s", pushInfo.getType(), pushInfo.getTitle());
                } else if (isPushExpired(push, localNotification)) {
                    cancelNotification(mNotifyManager, push);
                    pushList.remove(i);
                    Logger.debugFormat("zzzPush remove the pushInfo %s %s", push.getType(), push.getTitle());
                }
            }
            // The cap applies only when nothing was replaced, and index 0 is the oldest survivor
            // because entries are appended. With the default cap of 3 and three live entries, the
            // first is cancelled and removed, and the new one brings the list back to three. Only
            // one entry is evicted per call.
            if (!replace) {
                int maxNum = localNotification != null ? localNotification.optInt("pop_push_change_maxnum", 3) : 3;
                if (pushList.size() >= maxNum) {
                    cancelNotification(mNotifyManager, pushList.get(0));
                    pushList.remove(0);
                    Logger.debugFormat("zzzPush the size is %s remove pushInfo %s %s", pushList.size(), pushInfo.getType(), pushInfo.getTitle());
                }
                Logger.debugFormat("zzzPush add the pushInfo -> %s %s %s %s %s", pushInfo.getType(), pushInfo.getPosition(), pushInfo.getTitle(), pushInfo.getContent(), pushInfo.getTime());
                pushList.add(pushInfo);
            }
        } else {
            Logger.debugFormat("zzzPush add the pushInfo -> %s %s %s %s %s", pushInfo.getType(), pushInfo.getPosition(), pushInfo.getTitle(), pushInfo.getContent(), pushInfo.getTime());
            pushList.add(pushInfo);
        }
        // Overwrites the stored JSON with the whole updated list, including any evictions.
        PrefStore.setGlobalString("dialog_to_push", JsonUtil.toJson(pushList));

        showNotification(ctx, mNotifyManager, pushInfo);

        // Every addPush re-arms the alarm, and scheduleLocalAlarm's fixed request code replaces
        // the earlier one.
        scheduleLocalAlarm(ctx, localNotification);
    }

    public static void notifyAllPush() {
        if (TaiChiStringUtil.isEmptyValue("V1_LSKEY_103452")) {
            return;
        }
        CleanConfig.InstallPopConfig config = ConfigManager.getInstance(AppContextHolder.getAppContext()).getConfig(CleanConfig.class).getInstallPop();
        // A missing install-pop config, or one matching the official channel, disables reposting
        // entirely.
        if (config == null || config.matchesOfficialChannel()) {
            Logger.debugFormat("zzzPush notifyAllPush fail the channel is official");
            return;
        }
        JSONObject localNotification = ConfigManager.getInstance(AppContextHolder.getAppContext()).getConfigJson("local_notification");
        // pop_push_change_time is in minutes; the default 10 becomes 600,000 ms.
        long intervalTime = localNotification != null ? localNotification.optInt("pop_push_change_time", 10) * 60 * 1000L : 10 * 60 * 1000L;
        long lastShowTime = PrefStore.getGlobalLong("last_show_all_push", 0L);
        if (System.currentTimeMillis() - lastShowTime > intervalTime) {
            // The timestamp is stored before the list is read, so even an empty list uses up the
            // interval.
            PrefStore.setGlobalLong("last_show_all_push", System.currentTimeMillis());
            List<PushInfo> pushList = loadPushList();
            if (pushList != null && pushList.size() > 0) {
                NotificationManager mNotifyManager = (NotificationManager) AppContextHolder.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
                Context ctx = AppContextHolder.getAppContext();
                for (int i = 0; i < pushList.size(); i++) {
                    PushInfo push = pushList.get(i);
                    if (!push.getType().equals("local_push")) {
                        // Cancel then show makes each notification reappear; on API 26+ the cancel
                        // deletes the channel and showNotification creates it again.
                        cancelNotification(mNotifyManager, push);
                        showNotification(ctx, mNotifyManager, push);
                    }
                }
                PrefStore.setGlobalString("dialog_to_push", JsonUtil.toJson(pushList));
            }
        } else {
            Logger.debugFormat("zzzPush notifyAllPush fail the time is in pop_push_change_time");
        }
    }

    public static void cancelAllExpiredNotifications() {
        if (TaiChiStringUtil.isEmptyValue("V1_LSKEY_103452")) {
            return;
        }
        // loadPushList never returns null, so only the size check matters here.
        List<PushInfo> pushList = loadPushList();
        if (pushList != null && pushList.size() > 0) {
            NotificationManager mNotifyManager = (NotificationManager) AppContextHolder.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
            JSONObject localNotification = ConfigManager.getInstance(AppContextHolder.getAppContext()).getConfigJson("local_notification");
            Iterator<PushInfo> iterator = pushList.iterator();
            while (iterator.hasNext()) {
                PushInfo push = iterator.next();
                if (isPushExpired(push, localNotification)) {
                    cancelNotification(mNotifyManager, push);
                    // Removing through the iterator avoids a ConcurrentModificationException from
                    // the surrounding loop.
                    iterator.remove();
                    Logger.debugFormat("zzzPush cancelAllExpiredNotification the pushInfo %s %s", push.getType(), push.getTitle());
                }
            }
            PrefStore.setGlobalString("dialog_to_push", JsonUtil.toJson(pushList));
        }
    }

    /**
     * Never expires "local_push" entries, and never expires anything when the config is null. The
     * limit pop_push_change_maxdur is in hours: the default 6 means an entry whose stored time is
     * more than 21,600,000 ms old has expired.
     */
    public static boolean isPushExpired(PushInfo value, JSONObject localNotification) {
        if (value.getType().equals("local_push")) {
            return false;
        }
        if (localNotification == null) {
            return false;
        }
        return System.currentTimeMillis() - value.getTime() > 60 * 60 * 1000L * localNotification.optInt("pop_push_change_maxdur", 6);
    }

    /**
     * On API 26+ deletes the entry's whole channel, which also removes any other pushes sharing
     * that channel id; older versions cancel only by notify id.
     */
    public static void cancelNotification(NotificationManager mNotifyManager, PushInfo pushInfo) {
        if (Build.VERSION.SDK_INT >= 26) {
            mNotifyManager.deleteNotificationChannel(pushInfo.getChannelId());
        } else {
            mNotifyManager.cancel(pushInfo.getNotifyId());
        }
        Logger.debugFormat("zzzPush cancelNotification the pushInfo %s %s", pushInfo.getNotifyId(), pushInfo.getChannelId());
    }

    /**
     * Returns a mutable list that is never null; a null or empty parse result becomes a new
     * ArrayList.
     */
    public static List<PushInfo> loadPushList() {
        List<PushInfo> pushList = JsonUtil.toList(PrefStore.getGlobalString("dialog_to_push", ""), PushInfo.class);
        if (pushList == null || pushList.size() <= 0) {
            pushList = new ArrayList<>();
        }
        return pushList;
    }

    /**
     * Skips "local_push" entries. Otherwise builds a high-importance notification on a channel
     * named after its own id (API 26+) that auto-cancels on tap and is posted under the entry's
     * notify id.
     */
    public static void showNotification(Context ctx, NotificationManager mNotifyManager, PushInfo push) {
        if (push.getType().equals("local_push")) {
            Logger.debugFormat("zzzPush local_push not showNotification", push.getNotifyId(), push.getChannelId());
            return;
        }

        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(push.getChannelId(), push.getChannelId(), NotificationManager.IMPORTANCE_HIGH);
            mNotifyManager.createNotificationChannel(channel);
            builder = new Notification.Builder(ctx, push.getChannelId());
        } else {
            builder = new Notification.Builder(ctx);
        }
        builder.setSmallIcon(ctx.getApplicationInfo().icon);
        builder.setContentTitle(push.getTitle());
        builder.setContentText(push.getContent());
        builder.setAutoCancel(true);

        Intent intent;
        // An empty uri opens the app's clean entry action, limited to this package; otherwise the
        // uri is parsed as an intent.
        if (push.getUri().isEmpty()) {
            intent = new Intent("wifi.intent.action.APP_CLEAN_ENTRY");
            intent.setPackage(ctx.getPackageName());
        } else {
            Logger.debugFormat("zzzPush uri is %s", push.getUri());
            intent = parseIntentUri(push.getUri());
        }
        // When parsing fails, the notification is still shown, but with no tap action.
        if (intent != null) {
            // The notify id doubles as the request code, so entries with different ids keep
            // separate pending intents, and FLAG_UPDATE_CURRENT refreshes one that already exists
            // for the same id.
            PendingIntent pendingIntent = PendingIntent.getActivity(ctx.getApplicationContext(), push.getNotifyId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);
        }

        Notification notification = builder.build();
        Logger.debugFormat("zzzPush showNotification %s %s", push.getNotifyId(), push.getChannelId());
        mNotifyManager.notify(push.getNotifyId(), notification);
    }

    /**
     * Parses an "intent:" scheme URI, then adds the BROWSABLE category and clears the explicit
     * component, the selector and the URI permission grant flags. The result can therefore resolve
     * only through browsable intent filters and carries no URI grants. Returns null for empty
     * input or a parse exception.
     */
    public static Intent parseIntentUri(String uri) {
        if (!TextUtils.isEmpty(uri)) {
            try {
                Intent intent = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                intent.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
                return intent;
            } catch (Exception e) {
                Logger.debugFormat("zzzPush %s", e.getMessage());
            }
        }
        return null;
    }


    //for alarm
    public static void scheduleLocalAlarm(Context ctx, JSONObject localNotification) {
        // Without a config there is no alarm, which matches isPushExpired never expiring entries
        // in that case.
        if (localNotification == null) {
            return;
        }
        // Uses the same hour limit as isPushExpired, so the alarm fires when the newest entry
        // would expire; the default is 6 hours.
        long intervalTime = 60 * 60 * 1000L * localNotification.optInt("pop_push_change_maxdur", 6);
        Intent intent = new Intent();
        intent.setClassName(ctx.getPackageName(), "com.elbebex.tools.clean.push.local.LocalNotifyReceiver");
        intent.putExtra("from", "dialog_to_push");
        AlarmManager alarm = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        // The fixed request code with FLAG_CANCEL_CURRENT replaces any earlier pending broadcast,
        // so only the latest alarm stays armed.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(ctx, 0x7b, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        long alarmTime = System.currentTimeMillis() + intervalTime;
        // On API 23+ setExactAndAllowWhileIdle lets the alarm fire even in Doze idle mode.
        if (Build.VERSION.SDK_INT >= 23) {
            alarm.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent);
        } else {
            alarm.setExact(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent);
        }
        Logger.debugFormat("zzzPush startAlarm dialog to push %s ", alarmTime);
    }

}
