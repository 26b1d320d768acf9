/*
 * Promotes another app in two ways: it opens it through a configurable intent URL, or it downloads
 * and installs its APK. Texts, URLs and the package name come from ConfigReader under the "clean"
 * group, each with a built-in default. A jump appends a from tag to the URL, tries the configured
 * URL and then a fallback URL, and always reports an analytics event. bindDownloadView wires a
 * download layout and a closable app-info line and reports a show event. startDownloadPoll
 * registers a main-looper handler that, three seconds after message 128030, starts or resumes the
 * download through DownloadHelper, installs when it completes, and unregisters itself on
 * completion or error.
 */
package com.ralvetix;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbebex.tools.clean.R;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import ci.ConfigReader;
import ni.AppInfo;
import ni.AppInfoDialog;
import qi.DownloadCenter;
import qi.DownloadListener;
import v5.CodedMessageHandler;
import vh.Analytics;
import vh.AppContextHolder;

import z5.ImageRequestManager;

public class CleanPromoUtils {

    /**
     * Codes handed to CodedMessageHandler for this handler; handleMessage reacts to 128030 from
     * this list and to its own message 1.
     */
    public static final int[] messageIds = new int[]{128030};
    /**
     * Static, so one flag is shared by every bound diversion line: bindDiversionLine resets it to
     * false and its close icon sets it to true.
     */
    public static boolean diversionClosed;

    /**
     * Run after the close icon of a diversion line is tapped, once the close event has been
     * reported.
     */
    public interface CloseListener {
        void onClose();
    }

    public static int[] getMessageIds() {
        return messageIds;
    }

    /**
     * The DownloadHelper and the DownloadCenter listener are created lazily on the first message
     * 1, so download callbacks only arrive after the first delayed start.
     */
    public static class DownloadPollHandler extends CodedMessageHandler implements DownloadListener {
        public Runnable pollTask;
        public DownloadHelper.DownloadRequest request;
        public DownloadHelper downloadHelper;

        public DownloadPollHandler(DownloadHelper.DownloadRequest request) {
            super(Looper.getMainLooper(), CleanPromoUtils.getMessageIds());
            // Unregisters this handler from AppContextHolder and DownloadCenter; the listener
            // callbacks post it to the handler's looper instead of calling it inline.
            pollTask = () -> release();
            this.request = request;
        }

        private void release() {
            AppContextHolder.removeHandler(this);
            DownloadCenter.getInstance().removeListener(this);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // 128030 schedules message 1, which starts or resumes the download
            switch (msg.what) {
                case 1:
                    // The helper and listener are created only once, so repeated start messages
                    // reuse them and do not register this handler twice.
                    if (request != null && downloadHelper == null) {
                        downloadHelper = new DownloadHelper(AppContextHolder.getContext());
                        DownloadCenter.getInstance().addListener(this);
                    }
                    if (request != null) {
                        // pause is false, so a download in status 192 is left running; if the APK
                        // already exists, handleDownload installs it straight away.
                        downloadHelper.handleDownload(request, false);
                    }
                    break;

                case 128030:
                    // Each 128030 schedules its own message 1 after 3000 ms, so two 128030
                    // messages inside that delay lead to two handleDownload calls.
                    sendMessageDelayed(Message.obtain(this, 1), 3000L);
                    break;
            }
        }

        @Override
        public void onStart(long downloadId) {
        }

        @Override
        public void onProgress(long downloadId, long total, long current) {
        }

        @Override
        public void onError(long downloadId, Throwable cause) {
            // Events for other downloads are ignored by comparing against the id the helper chose
            // in its last handleDownload.
            if (downloadId == downloadHelper.getDownloadId()) {
                post(pollTask);
            }
        }

        @Override
        public void onPause(long downloadId) {
        }

        @Override
        public void onComplete(long downloadId) {
            if (downloadId == downloadHelper.getDownloadId()) {
                // Looks the record up again by the request URL and installs only if the finished
                // file exists, then unregisters the handler.
                downloadHelper.installIfDownloaded(request.url);
                post(pollTask);
            }
        }

        @Override
        public void onRemove(long downloadId) {
        }

        @Override
        public void onResume(long downloadId) {
        }
    }

    /**
     * Only registers the handler; no download starts until a 128030 message is delivered to it.
     */
    public static void startDownloadPoll(DownloadHelper.DownloadRequest request) {
        DownloadPollHandler handler = new DownloadPollHandler(request);
        AppContextHolder.addHandler(handler);
    }

    public static Intent buildJumpIntent(String jumpUrl, String funcName, String fromTag) throws URISyntaxException {
        // append the "from" tag as a query parameter
        Uri oldUri = Uri.parse(jumpUrl);

        String fragment = oldUri.getFragment();
        // When the URI has a fragment, only a '?' inside the fragment decides between '&' and '?';
        // a '?' at index 0 counts as absent because the test is greater than zero.
        boolean hasParam = !TextUtils.isEmpty(fragment) ? fragment.indexOf("?") > 0 : jumpUrl.indexOf("?") > 0;

        jumpUrl = hasParam ? jumpUrl + "&from=" + buildFromTag(funcName, fromTag) : jumpUrl + "?from=" + buildFromTag(funcName, fromTag);

        Intent intent = Intent.parseUri(jumpUrl, Intent.URI_INTENT_SCHEME);
        return intent;
    }

    public static String buildFromTag(String funcName, String fromTag) {
        // Locale.ROOT keeps upper-casing independent of the device language; a null argument is
        // formatted as "null", giving for example "DAOLIU_NULL_HOME".
        return String.format("DAOLIU_%s_%s", funcName, fromTag).toUpperCase(Locale.ROOT);
    }

    public static String getJumpButtonText(Context context) {
        // Each getter returns the configured value or the default shown; the URL and package
        // getters trim surrounding whitespace from whichever is returned.
        return ConfigReader.getString("clean", "jump_btn_txt", context.getString(R.string.wifitools_clean_v3_btn_optimize));
    }

    public static String getDownloadButtonText(Context context) {
        return ConfigReader.getString("clean", "down_btn_txt1", context.getString(R.string.wifitools_clean_download1));
    }

    public static String getJumpFallbackUrl() {
        return ConfigReader.getString("clean", "jump_fallback", "market://details?id=com.example.cleaner").trim();
    }

    public static String getDownloadPackage() {
        return ConfigReader.getString("clean", "down_pkg", "com.example.cleaner").trim();
    }

    public static String getDownloadTrackUrl() {
        // The double-underscore placeholders are returned unchanged; nothing in this class
        // substitutes them.
        return ConfigReader.getString("clean", "down_track_url",
                "https://tracker.example/wsba/and/clickNotify.do?appid=YOUR_APP_ID&chanId=__CHANID__&api=2&stime=__STIME__&os=__OS__&muid=__IMEI__&aiddo=__OAID__&ddai=__ANDROID_ID__").trim();
    }

    public static String getJumpUrl() {
        return ConfigReader.getString("clean", "jump_url", "wkcleanc://com.elbebex.tools.clean.main.CleanMainActivity/wifi.intent.action.clean?openstyle=200").trim();
    }

    public static String getDownloadDescText(Context context) {
        return ConfigReader.getString("clean", "down_btn_clmaintxt", context.getString(R.string.wifitools_clean_diversion_desc2));
    }

    public static String getDownloadPicUrl(Context context) {
        // Defaults to an empty string, so callers must cope with having no picture URL.
        return ConfigReader.getString("clean", "down_btn_clpic", "");
    }

    public static String getDownloadApkUrl() {
        return ConfigReader.getString("clean", "down_url_clean", "https://downloads.example/download/cleanapp/wificleandl.apk").trim();
    }

    /**
     * Sends status and source only; reportSceneEvent and reportJumpEvent add scene or url to the
     * same map shape.
     */
    public static void onEvent(String event, String source, int status) {
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("source", source);
        Analytics.onExtEvent(event, map);
    }

    /**
     * An empty jumpUrl is replaced by the configured one; if that is also empty nothing is started
     * and no fallback is tried, because the fallback runs only when something throws.
     */
    public static void jumpToTarget(Context context, String source, int status, String fromTag, String jumpUrl) {
        try {
            if (TextUtils.isEmpty(jumpUrl)) {
                jumpUrl = CleanPromoUtils.getJumpUrl();
            }
            if (!TextUtils.isEmpty(jumpUrl)) {
                Intent intent = CleanPromoUtils.buildJumpIntent(jumpUrl, source, fromTag);
                context.startActivity(intent);
            }
        } catch (Throwable e) {
            // Any Throwable from parsing or startActivity switches to the fallback URL; failures
            // of the fallback are swallowed.
            try {
                jumpUrl = CleanPromoUtils.getJumpFallbackUrl();
                if (!TextUtils.isEmpty(jumpUrl)) {
                    Intent intent = CleanPromoUtils.buildJumpIntent(jumpUrl, source, fromTag);
                    context.startActivity(intent);
                }
            } catch (Throwable e1) {
            }
        }
        // Reported whether or not an activity started, with the URL last tried, which is the
        // fallback URL after a failure.
        reportJumpEvent("cl_cleanbutton_nextbtn_cli", source, status, jumpUrl);
    }

    public static void hideView(View view) {
        // GONE also removes the view from layout, so the space it took is released.
        view.setVisibility(View.GONE);
    }

    public static void jumpFromButton(Context context, String source, int status, String fromTag, String jumpUrl) {
        jumpToTarget(context, source, status, fromTag, jumpUrl);
    }

    public static void reportSceneEvent(String event, String source, int status, String fromTag) {
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("scene", fromTag);
        map.put("source", source);
        Analytics.onExtEvent(event, map);
    }

    public static void reportJumpEvent(String event, String source, int status, String url) {
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("source", source);
        map.put("url", url);
        Analytics.onExtEvent(event, map);
    }

    public static void setDiversionClosed(boolean flag) {
        diversionClosed = flag;
    }

    /**
     * Bind logo, title and desc.
     */
    public static void bindPromoView(View view, String logoUrl, int placeholderRes, String title, String desc) {
        // Each child is looked up and skipped when absent, so layouts without a logo, title or
        // description still bind.
        Context context = view.getContext();
        ImageView logo = view.findViewById(R.id.iv_logo);
        if (logo != null) {
            // The placeholder is shown both while the logo loads and when it fails.
            ImageRequestManager.with(context)
                    .load(logoUrl)
                    .placeholder(placeholderRes)
                    .error(placeholderRes)
                    .into(logo);
        }
        TextView titleV = view.findViewById(R.id.tv_title);
        // An empty title keeps the view's existing text, while the description is always set.
        if (titleV != null && !TextUtils.isEmpty(title)) {
            titleV.setText(Html.fromHtml(title));
        }
        TextView descV = view.findViewById(R.id.tv_desc);
        if (descV != null) {
            descV.setText(Html.fromHtml(desc));
        }
    }

    /**
     * tv_line1, tv_line2 and iv_close must exist in the container, since they are used without
     * null checks.
     */
    public static void bindDiversionLine(View container, boolean canClose, final String source, final int status,
                                         final String scene, final CloseListener listener) {
        Context context = container.getContext();
        TextView tvLine1 = container.findViewById(R.id.tv_line1);
        TextView tvLine2 = container.findViewById(R.id.tv_line2);
        View ivClose = container.findViewById(R.id.iv_close);
        ivClose.setVisibility(canClose ? View.VISIBLE : View.GONE);
        JSONObject apkError = ConfigReader.getJson("clean", "dnla");
        if (apkError == null) {
            try {
                // Built-in app info used when the "dnla" config is absent; a parse failure leaves
                // apkError null and the empty AppInfo below is used.
                apkError = new JSONObject(
                        "{\"appName\":\"万能清理管家\",\"developer\":\"示例开发者\",\"privacy\":\"https://cleaner.example/apps-static/cleanmaster/a/privacy/cn.html\",\"version\":\"1.0.0\",\"perms\":[{\"name\":\"修改或删除存储卡中的内容\",\"desc\":\"允许应用修改或删除存储卡上的照片、媒体内容和文件\"},{\"name\":\"读取存储卡中的内容\",\"desc\":\"允许应用读取存储卡上的照片、媒体内容和文件\"},{\"name\":\"访问确切位置信息（使用 GPS 和网络进行定位）\",\"desc\":\"允许应用基于GPS、基站、 Wi-Fi 等网络源获取位置信息。这可能会增加耗电量\"},{\"name\":\"访问大致位置信息（使用网络进行定位）\",\"desc\":\"允许应用基于基站、 Wi-Fi 等网络源获取位置信息\"},{\"name\":\"查找设备上的帐号\",\"desc\":\"允许应用获取设备已安装应用的帐户列表\"},{\"name\":\"电话\",\"desc\":\"允许应用读取设备通话状态和识别码\"}]}");
            } catch (JSONException ignore) {
            }
        }
        AppInfo appInfo = AppInfo.fromJson(apkError);
        // Empty strings stop the line-one format from printing "null" for name, version or
        // developer.
        if (appInfo == null) {
            appInfo = new AppInfo();
            appInfo.appName = "";
            appInfo.developer = "";
            appInfo.version = "";
        }
        final AppInfo finalAppInfo = appInfo;
        // Reset on every bind, so a line bound again counts as open until its close icon is
        // tapped.
        setDiversionClosed(false);
        // One listener serves both views: the close icon reports and closes, and any other tap on
        // the container opens the app-info dialog.
        View.OnClickListener listener2 = v -> {
            if (v.getId() == R.id.iv_close) {
                setDiversionClosed(true);
                reportSceneEvent("cl_cvt_ntv_dlclose", source, status, scene);
                if (listener != null) listener.onClose();
            } else {
                new AppInfoDialog(context, finalAppInfo, null).show(v);
            }
        };

        tvLine1.setText(context.getString(R.string.wifitools_clean_diversion_line1, finalAppInfo.appName, finalAppInfo.version, finalAppInfo.developer));
        tvLine2.setText(R.string.wifitools_clean_diversion_line2);

        container.setOnClickListener(listener2);
        ivClose.setOnClickListener(listener2);
    }

    /**
     * The diversion line is always closable and reports close with status 0 rather than the
     * caller's status; closing hides the whole root view.
     */
    public static void bindDownloadView(View root, String scene, String source, int status, String title,
                                        String downloadUrl, String jumpUrl, String packageName, String button,
                                        boolean showClose) {
        Context context = root.getContext();
        DownloadLayout downloadView = root.findViewById(R.id.layout_download);

        View decisionLayout = root.findViewById(R.id.layout_dnla);
        bindDiversionLine(decisionLayout, true, source, 0, scene, () -> hideView(root));

        // The button callback jumps to jumpUrl with scene as the from tag; layout_download must
        // exist in root.
        downloadView.bind(source, scene, title, downloadUrl, packageName, button, () -> jumpFromButton(context, source, status,
                scene, jumpUrl), showClose);
        // Reported on every bind, so rebinding the same root counts as another show.
        reportSceneEvent("cl_cvt_ntv_dlshow", source, status, scene);
    }
}
