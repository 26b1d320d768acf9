/*
 * Decides when to fetch weather data and when to post three kinds of notification: a weather
 * alert, a today summary and a tomorrow summary. Static entry points delegate to a lazily created
 * PelvaNorController, which holds the cached live weather and forecast, the queued result
 * listeners and the one in-flight WeatherRequestTask. Each request's callback clears requestTask,
 * refreshes the caches, may post an alert gated by config switches, time windows and a
 * FrequencyLimiter, then flushes the listener queue. The daily summaries are picked by
 * pickNotificationType from the cached data and share one notification id, separate from the alert
 * id.
 */
package pelvanor;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.elbebex.tools.weather.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.AppOpsHelper;
import app.util.DateChecker;
import app.util.FrequencyLimiter;
import app.util.TaiChiStringUtil;

import weatherutil.JumpUrlBuilder;
import weatherutil.NotificationHelper;
import weatherutil.WeatherDataStore;

import org.json.JSONException;
import org.json.JSONObject;

import storage.PrefStore;

import base.Callback2;
import base.Logger;

import timeutil.TimeRangeUtil;

import config.ConfigReader;

import appcore.Analytics;
import appcore.AppContextHolder;

import app.view.model.ViewResult;
import weathermodel.WeatherAlert;
import weathermodel.DailyForecast;

import weatherapi.WeatherResponse;

import weathertask.WeatherRequestTask;

import messaging.CodedMessageHandler;

public class PelvaNorManager {
    /**
     * Runs on the main looper and listens for code 128201; it is registered only from the
     * controller constructor, and only when the TaiChiStringUtil check there passes.
     */
    @SuppressLint("HandlerLeak")
    public static CodedMessageHandler handler = new CodedMessageHandler(Looper.getMainLooper(), new int[]{128201}) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 收到消息 128201 时刷新天气通知
            if (msg.what == 128201) {
                refreshNotification();
            }
        }
    };

    public static CodedMessageHandler getHandler() {
        return handler;
    }

    public static PelvaNorController controller;

    /**
     * Created on first use; the lock and second null check keep two racing callers from each
     * building a controller.
     */
    public static PelvaNorController getController() {
        if (controller == null) {
            synchronized (PelvaNorManager.class) {
                if (controller == null) {
                    controller = new PelvaNorController();
                }
            }
        }

        return controller;
    }

    /**
     * 获取预警信息（默认间隔3600s），在推送时段内（默认7-21点）有预警信息时推送通知
     */
    public static void refreshAlert() {
        getController().requestAlert();
    }

    /**
     * 也要能保证在不重复请求weather数据
     */
    public static void refreshLive(final Callback2<ViewResult> resultListener) {
        getController().refreshLive(resultListener);
    }

    /**
     * 明天天气（默认16-21点）
     * 今天天气（默认7-12点）
     */
    public static void refreshNotification() {
        getController().refreshNotification();
    }

    public static class PelvaNorController {
        public List<Callback2<ViewResult>> listeners;
        public ViewResult liveWeather;
        public DailyForecast forecast;
        public FrequencyLimiter pushLimiter;

        /**
         * Seeds the caches from WeatherDataStore so refreshLive can answer from them before any
         * network request completes.
         */
        public PelvaNorController() {
            listeners = new ArrayList<>();
            liveWeather = WeatherDataStore.getLiveWeather();
            forecast = WeatherDataStore.getForecast();

            // 限制预警推送频率
            int limit = ConfigReader.getInt("weather_push", "maxTimes", 5);
            // Config gives the interval in seconds, so the default 1800 becomes 1,800,000 ms here.
            long interv = ConfigReader.getLong("weather_push", "interval", 1800L) * 1000L;
            pushLimiter = new FrequencyLimiter("wk_weather", "pushAlertTimes", "pushAlertLast", 1, limit, interv);

            boolean isJbdms2 = TaiChiStringUtil.isEmptyValue("V1_LSKEY_113354");
            if (isJbdms2) {
                AppContextHolder.registerHandler(PelvaNorManager.getHandler());
            }
        }

        public WeatherRequestTask requestTask;
        /**
         * Skips entirely while any request is in flight, so it never cancels a refreshLive
         * request.
         */
        public void requestAlert() {
            if (requestTask != null) {
                return;
            }
            Logger.info("Weather refreshAlert check switch");
            if (ConfigReader.getInt("weather_push", "switch", 0) != 1) {
                return;
            }
            Logger.info("Weather refreshAlert checkPushTime");
            if (!isInTimeRange("weather_push", "timeList", new String[]{"0700-2100"})) {
                return;
            }
            Logger.info("Weather refreshAlert check request_time");
            long nowMillis = System.currentTimeMillis();
            long lastRequestTime = WeatherDataStore.getLastRequestTime();
            long requestMills = ConfigReader.getLong("weather_push", "request_time", 3600L) * 1000L;
            // Math.abs also rejects a stored time in the future; with the default 3600 s, a
            // request made 20 minutes ago gives 1,200,000 < 3,600,000 and returns early.
            if (Math.abs(nowMillis - lastRequestTime) < requestMills) {
                return;
            }

            Logger.info("Weather refreshLive start request");
                // The start time is captured so the limiter in onAlertResponse checks against the
                // moment the request was made, not when the answer came back.
                requestTask = new WeatherRequestTask((rc, msg, response) -> onAlertResponse(nowMillis, rc, msg, response));
                requestTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        /**
         * 获取实时天气，缓存未过期时直接返回缓存
         */
        public void refreshLive(Callback2<ViewResult> listener) {
            Logger.info("Weather refreshLive");
            long nowMillis = System.currentTimeMillis();
            long lastRequestTime = WeatherDataStore.getLastRequestTime();
            long requestMills = ConfigReader.getLong("weather", "main_interval", 300L) * 1000L;

            // Refetches when nothing is cached or the last request is older than main_interval,
            // 300 s by default, i.e. 300,000 ms.
            if (liveWeather == null || Math.abs(nowMillis - lastRequestTime) > requestMills) {
                Logger.info("Weather refreshLive start request");
                if (requestTask != null) {
                    // A newer live request replaces whatever is running, including one started by
                    // requestAlert, so only one task exists at a time.
                    requestTask.cancel(true);
                }

                if (listener != null) {
                    listeners.add(listener);
                }

                requestTask = new WeatherRequestTask(this::onLiveResponse);
                requestTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else if (listener != null) {
                // Cache is fresh but a request is still running: the listener is queued so it
                // receives the newer data instead of the cache.
                if (requestTask != null) {
                    listeners.add(listener);
                } else {
                    // Fresh cache and nothing in flight: answers at once with rc 1, an empty
                    // message and the cached live weather; with no listener nothing happens.
                    listener.onResult(1, "", liveWeather);
                }
            }
        }

        /**
         * Shared by the today and tomorrow notifications and used as their PendingIntent request
         * code, so posting one replaces the other.
         */
        private static final int NOTIFICATION_ID = 86666952;
        /**
         * Kept only in memory and reset to 0 once the shown notification belongs to an earlier
         * day.
         */
        public long lastShownTime;
        /**
         * 常规推送，两段时间才推送
         * 明天天气（默认16-21点）
         * 今天天气（默认7-12点）
         */
        public void refreshNotification() {
            // reset
            if (lastShownTime != 0 && !DateChecker.isSameDay(System.currentTimeMillis(), lastShownTime)) {
                NotificationManager manager = (NotificationManager) AppContextHolder.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(NOTIFICATION_ID);
                lastShownTime = 0L;
            }

            int picked = pickNotificationType();
            Logger.infof("Weather refreshNotification %d", picked);
            // Each type needs its matching cache; when it is null nothing is posted and no push
            // time is stored, so the next call tries again.
            if ( picked == 1 && liveWeather != null) {
                showTodayNotification(liveWeather);
                // Storing the push time makes pickNotificationType return 0 for the rest of that
                // day.
                PrefStore.putLong("wk_weather", "pushToday", lastShownTime = System.currentTimeMillis());
            } else if (picked == 2 && forecast != null) {
                showTomorrowNotification(forecast);
                PrefStore.putLong("wk_weather", "pushTomorrow", lastShownTime = System.currentTimeMillis());
            }
        }

        private void onLiveResponse(int rc, String msg, WeatherResponse response) {
            // Cleared first so later requestAlert or refreshLive calls may start a new request.
            requestTask = null;
            Logger.info("Weather refreshLive on response");
            if (rc == 1 && response != null) {
                // 更新缓存变量
                liveWeather = response.getLiveWeather();
                forecast = response.getForecast();

                List<WeatherAlert> alerts = response.getAlerts();
                WeatherAlert alert = pickAlert(alerts);
                // check alert
                if (alert != null && shouldAlert()) {
                    pushLimiter.recordPush();
                    showWeatherAlert(alert);
                }
            }

            // Runs on failure too; listeners then get the error code with whatever live weather
            // was cached before.
            notifyListeners(rc, msg);
        }

        private void notifyListeners(int rc, String msg) {
            // Copying and clearing first means a listener that calls refreshLive from its callback
            // is queued for the next round rather than modifying the list being iterated.
            List<Callback2<ViewResult>> pending = new ArrayList<>(listeners);
            listeners.clear();
            for (Callback2<ViewResult> listener : pending) {
                listener.onResult(rc, msg, liveWeather);
            }
        }

        /**
         * Same flow as onLiveResponse, except switch and time window were already checked in
         * requestAlert, so only the limiter is consulted, at the request time.
         */
        private void onAlertResponse(long requestTime, int rc, String msg, WeatherResponse response) {
            requestTask = null;
            Logger.info("Weather refreshLive on response");
            if (rc == 1 && response != null) {
                // 更新缓存变量
                liveWeather = response.getLiveWeather();
                forecast = response.getForecast();

                List<WeatherAlert> alerts = response.getAlerts();
                WeatherAlert alert = pickAlert(alerts);
                // check alert
                if (alert != null && pushLimiter.remainingTimes(requestTime) > 0) {
                    pushLimiter.recordPush();
                    showWeatherAlert(alert);
                }
            }
            notifyListeners(rc, msg);
        }

        /**
         * Returns true only when the alert switch is 1, the current time falls in a configured
         * window (default 0700-2100) and the limiter still has pushes left.
         */
        public final boolean shouldAlert() {
            Logger.info("Weather checkAlert");
            if (ConfigReader.getInt("weather_push", "switch", 0) != 1) {
                return false;
            }

            Logger.info("Weather checkAlert timeList");
            if (!isInTimeRange("weather_push", "timeList", new String[]{"0700-2100"})) {
                return false;
            }

            Logger.info("Weather checkAlert times and interval");
            long time = System.currentTimeMillis();
            return pushLimiter.remainingTimes(time) > 0;
        }

        /**
         * 今日天气：在今日推送时段内（默认7-12点），每天推送一次
         *
         * 明日天气：在明日推送时段内（默认16-21点），每天推送一次
         *
         * @return 0-不推，1-推送今日天气，2-推送明日
         */
        public final int pickNotificationType() {
            Logger.info("Weather refreshNotification");
            if (ConfigReader.getInt("local_weather_push", "switch", 0) != 1) {
                return 0;
            }

            long time = System.currentTimeMillis();
            // The today window is tested first, so if configured windows overlap, the today
            // summary wins. At 08:30 with defaults this returns 1 unless pushToday is already
            // today; a stored 0 is the epoch, not today.
            boolean inTodayRange = isInTimeRange("local_weather_push", "todaytimeList", new String[]{"0700-1200"});
            if (inTodayRange) {
                return !DateChecker.isSameDay(time, PrefStore.getLong("wk_weather", "pushToday", 0L)) ? 1 : 0;
            }

            boolean inTomorrowRange = isInTimeRange("local_weather_push", "tomorrowtimeList", new String[]{"1600-2100"});
            // At 17:00 with defaults this returns 2 unless pushTomorrow is already today; at 13:00
            // neither window matches and 0 is returned.
            if (inTomorrowRange) {
                return !DateChecker.isSameDay(time, PrefStore.getLong("wk_weather", "pushTomorrow", 0L)) ? 2 : 0;
            }

            return 0;
        }

        public final boolean isInTimeRange(String from, String attr, String[] dft) {
            // Uses the default array when the config value gives no ranges.
            String[] ranges = ConfigReader.parseStringArray(ConfigReader.getRawString(from, attr), dft);
            if (ranges != null && ranges.length > 0) {
                for (String range : ranges) {
                    // Each range is "HHmm-HHmm": "0700-2100" splits into "0700" and "2100"; an
                    // entry that does not split into exactly two parts is skipped.
                    String[] bound = range.split("-");
                    if (bound.length == 2 && TimeRangeUtil.isInRange("HHmm", bound[0], bound[1])) {
                        return true;
                    }
                }
            }

            return false;
        }

        /**
         * 获取alert
         */
        public final WeatherAlert pickAlert(List<WeatherAlert> alerts) {
            if (alerts != null && alerts.size() > 0) {
                // Sort the list in reverse order of the sort key,
                // pick the first alert whose city code differs from the stored one.
                Collections.sort(alerts, (o1, o2) -> compareAlerts(o1, o2));

                String lastLocation = WeatherDataStore.getCurrentCity();
                for (WeatherAlert alert : alerts) {
                    String city = alert.getCityCode();
                    // TextUtils.equals treats two nulls as equal, so an alert with no city code is
                    // skipped when no city is stored; if every alert matches, null is returned.
                    if (!TextUtils.equals(city, lastLocation)) {
                        return alert;
                    }
                }
            }
            return null;
        }

        /**
         * 按 sortKey 倒序
         */
        public static int compareAlerts(WeatherAlert o1, WeatherAlert o2) {
            String key1 = o1.getSortKey();
            String key2 = o2.getSortKey();
            // Reversed string order, so keys compare by characters, not numbers: "9" comes before
            // "10" because '9' > '1'. A null sort key on o1 makes compareTo throw.
            return key2.compareTo(key1);
        }

        public static RemoteViews buildNotificationView(Context context, CharSequence title, CharSequence cont1, CharSequence cont2, String icon) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.wkwe_notification_live);
            views.setTextViewText(R.id.tvTitle, title);
            views.setTextViewText(R.id.tvDesc1, cont1);
            views.setTextViewText(R.id.tvDesc2, cont2);
            // The icon is looked up by name through WeatherDataStore and drawn as a bitmap.
            views.setImageViewBitmap(R.id.ivLogo, WeatherDataStore.loadIcon(context, icon));
            return views;
        }

        /**
         * Alerts use their own id so they neither replace nor are replaced by the daily summaries.
         */
        private static final int PUSH_ID1 = 86666951; // alert

        /**
         * "source", "nativepush"
         *  "scene", pushType
         *  "type", "weather2"
         *  "location", location
         */
        public final void showNotification(Context context, CharSequence title, CharSequence cont1, CharSequence cont2, String icon,
                    String pushType, String location, String adCode) {
            Logger.info("Weather showNotification");
            JSONObject jo = new JSONObject();
            try {
                jo.put("source", "nativepush");
                jo.put("scene", pushType);
                jo.put("type", "weather2");
                jo.put("location", location);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String payload = jo.toString();
            // The qualified event is sent before the permission check, so it is counted even when
            // posting is not allowed; the sent event comes only after notify.
            Analytics.onEvent("inn_nativepush_qualified", payload);

            if (!AppOpsHelper.isPostNotificationAllowed(context)) {
                return;
            }

            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Intent clickIntent = NotificationHelper.buildClickIntent(context, JumpUrlBuilder.buildJumpUrl(ConfigReader.getString(
                    "weather_push", "jump_uri", JumpLinks.cleanJumpUrl), adCode), "inn_nativepush_click", payload);
            // FLAG_UPDATE_CURRENT makes a repeat post under the same request code replace the old
            // intent's extras with this payload.
            PendingIntent clickPI = PendingIntent.getActivity(context, NOTIFICATION_ID, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder builder = NotificationHelper.createBuilder(context, manager);
            builder.setSmallIcon(context.getApplicationInfo().icon);
            builder.setCustomContentView(buildNotificationView(context, title, cont1, cont2, icon));
            builder.setContentIntent(clickPI);
            Notification notification = builder.build();
            manager.notify(NOTIFICATION_ID, notification);

            Analytics.onEvent("inn_nativepush_sent", payload);
            Logger.info("Weather showNotification send");
        }

        public final void showWeatherAlert(WeatherAlert alert) {
            if (alert == null) {
                return;
            }
            Logger.info("Weather showNotification");
            String payload = "";
            try {
                // If serialization throws, the analytics events go out with an empty payload.
                payload = WeatherAlert.toJson(alert);
            } catch (JSONException e) {
            }
            Analytics.onEvent("inn_pelvanor_qualified", payload);

            final Context context = AppContextHolder.getContext();
            if (!AppOpsHelper.isPostNotificationAllowed(context)) {
                return;
            }

            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Intent clickIntent = NotificationHelper.buildClickIntent(context, JumpUrlBuilder.buildJumpUrl(ConfigReader.getString(
                    "weather_push", "jump_uri", JumpLinks.cleanJumpUrl), alert.getLocation()), "inn_pelvanor_click", payload);
            NotificationCompat.Builder builder = NotificationHelper.createBuilder(context, manager);
            // Alerts use the standard title and text rather than the custom RemoteViews layout of
            // the daily summaries.
            builder.setContentTitle(alert.getTitle());
            builder.setContentText(alert.getDescription());
            builder.setSmallIcon(context.getApplicationInfo().icon);
            PendingIntent clickPI = PendingIntent.getActivity(context, PUSH_ID1, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(clickPI);
            Notification notification = builder.build();
            manager.notify(PUSH_ID1, notification);

            // Recorded only after the notification is posted, so a denied permission leaves
            // nothing marked.
            WeatherDataStore.markAlertShown(alert.getCityCode());
            Analytics.onEvent("inn_pelvanor_sent", payload);
            Logger.info("Weather showNotification send");
        }

        public final void showTomorrowNotification(DailyForecast forecast) {
            if (forecast == null) {
                return;
            }

            Context context = AppContextHolder.getContext();

            String tomorrow = context.getString(R.string.wkwe_notification_tomorrow);
            CharSequence title = context.getString(R.string.wkwe_notification_title, tomorrow);
            CharSequence cont1 = context.getString(R.string.wkwe_notification_desc1, forecast.getCity(), forecast.getWeatherText());
            // Temperatures pass through toIntString so decimals from the data are dropped before
            // formatting.
            CharSequence cont2 = context.getString(R.string.wkwe_notification_desc2, toIntString(forecast.getMaxTemp()),
                    toIntString(forecast.getMinTemp()), forecast.getWindText(), forecast.getAqiText());
            showNotification(context, title, cont1, cont2, forecast.getIconName(), "tomorrow", forecast.getCity(), forecast.getAdCode());
        }

        public final String toIntString(String temp) {
            try {
                // The cast truncates toward zero: "23.7" gives "23", "-3.5" gives "-3".
                // Unparseable text, or null, is returned unchanged via the catch.
                int t = (int) Double.parseDouble(temp);
                return String.valueOf(t);
            } catch (Throwable e) {
                return temp;
            }
        }

        public final void showTodayNotification(ViewResult today) {
            if (today == null) {
                return;
            }

            Context context = AppContextHolder.getContext();

            String tday = context.getString(R.string.wkwe_notification_today);
            CharSequence title = context.getString(R.string.wkwe_notification_title, tday);
            CharSequence cont1 = context.getString(R.string.wkwe_notification_desc1, today.getCity(), today.getWeatherText());
            CharSequence cont2 = context.getString(R.string.wkwe_notification_desc2, toIntString(today.getMaxTemp()),
                    toIntString(today.getMinTemp()), today.getWindText(), today.getAqiText());
            // Same layout and click handling as the tomorrow summary, built from live weather and
            // tagged with scene "today".
            showNotification(context, title, cont1, cont2, today.getIconName(), "today", today.getCity(), today.getAdCode());
        }

    }
}
