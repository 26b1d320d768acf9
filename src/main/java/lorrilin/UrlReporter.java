/*
 * Fills placeholders in a report URL with the ad id, OS name, lowercase digests of the IMEI and
 * Android ID, the OAID and the current time, then requests the URL on an executor.
 */
package lorrilin;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.util.Locale;
import java.util.concurrent.Executor;

import common.ActivityLauncher;
import common.DeviceInfo;

import core.AppContextHolder;
import core.UserAccount;

import infra.FileUtils2;

/**
 * class 链接上报
 */

public class UrlReporter {

    public static void reportUrl(String url, String adId) {
        reportUrlOn(url, adId, null);
    }

    /**
     * Empty URLs are dropped. replaceAll treats each placeholder as a regex and interprets '$' or
     * '\' in a replacement value, so such characters in adId, the OS name or the OAID are not
     * copied literally.
     */
    public static void reportUrlOn(String url, String adId, Executor executor) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // account
        UserAccount account = AppContextHolder.getUserAccount();

        // 处理url
        url = url.replaceAll("__CHANID__", adId)
                .replaceAll("__OS__", DeviceInfo.getOsName())
                .replaceAll("__IMEI__", ActivityLauncher.digest(account.getImei()).toLowerCase(Locale.ROOT))
                .replaceAll("__OAID__", account.getOaid())
                .replaceAll("__ANDROID_ID__", ActivityLauncher.digest(account.getAndroidId()).toLowerCase(Locale.ROOT))
                .replaceAll("__STIME__", String.valueOf(System.currentTimeMillis()));

        // A null executor falls back to the shared AsyncTask thread pool, so the request never
        // runs on the caller's thread by default.
        if (null == executor) {
            executor = AsyncTask.THREAD_POOL_EXECUTOR;
        }
        executor.execute(new UrlReportTask(url));
    }

    /**
     * Holds the finished URL and sends it through FileUtils2.requestUrl when run.
     */
    public static class UrlReportTask implements Runnable {
        public String url;

        public UrlReportTask(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            //发送
            FileUtils2.requestUrl(this.url);
        }
    }
}
