/*
 * Builds and launches intents that move the user from the connect screens to in-app pages. URLs go
 * to the in-app browser, while hotspot, signal, speed test and sign-in screens are reached by
 * actions, and QR and permission pages by custom-scheme data URIs. Nearly every intent is pinned
 * to the app's own package with setPackage, so resolution stays inside the app. Launching goes
 * through startIntentSafely, which logs failures instead of propagating them; openHttpConnect and
 * openApInfo call ActivityLauncher directly. Some methods also clear red dots, mark configs as
 * shown or send statistics events as side effects.
 */
package app.connect.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import config.ConfigManager;

import com.elbebex.connect.R;
import com.elbebex.core.config.MasterCardTopEntranceConfig;
import com.elbebex.core.config.PresentBoxConf;
import com.elbebex.core.config.RecommendLinkConf;
import com.elbebex.core.manager.WkRedDotManager;
import com.zennora.connect.model.AccessPoint;
import com.zennora.connect.plugin.httpauth.ui.HttpConnectActivity;

import app.wifi.WifiUrls;

import pages.PageUrls;

import permission.AutoEnableUtil;

import common.ActivityLauncher;
import common.DeviceInfo;

import logging.Logger;

import core.LocalConfig;

import stats.StatisticsManager;

import apinfo.IntentFactory;

/**
 * 连接情况下操作跳转intent封装
 */

public class IntentJumpHelper {

    /**
     * Single launch point for most methods here; any exception from the launcher is logged and
     * dropped, so callers get no signal that nothing opened.
     */
    public static void startIntentSafely(Context context, Intent intent) {
        try {
            ActivityLauncher.startActivity(context, intent);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * 跳转评论
     */
    public static void openCommentPage(Context context, String wifiName,
                                       String tabName, String wifiCatg) {
        // The host comes from local config with a fixed fallback. The three arguments are
        // URI-encoded before being substituted into the fragment query, so spaces, '&' or '#' in a
        // network name cannot split the parameters. Order matters: wifiName fills address, tabName
        // fills poiurl and wifiCatg fills alias.
        String host = LocalConfig.getInstance(context)
                .getString("aphomehost", "http://static.example");
        StringBuffer spec = new StringBuffer();
        spec.append(host);
        spec.append("/wifi/dynamic/comment/index.html#!/?address=%s&poiurl=%s&alias=%s");
        String url = String.format(spec.toString(), Uri.encode(wifiName),
                Uri.encode(tabName), Uri.encode(wifiCatg));
        Intent intent = new Intent("wifi.intent.action.BROWSER", Uri.parse(url));
        intent.setPackage(context.getPackageName());
        Bundle extra = new Bundle();
        // Tells the in-app browser to hide its options menu; openOptClosePage passes the same key.
        extra.putBoolean("showoptionmenu", false);
        intent.putExtras(extra);
        startIntentSafely(context, intent);
    }

    /**
     * 打开WiFi详情页
     *
     * @param apsId
     */
    public static void openApsView(Context context, String apsId) {
        try {
            String from = "cnnt";
            StatisticsManager statistics = StatisticsManager.getInstance();
            // Logs a per-id click event before launching, so the event is counted even if the
            // launch fails.
            statistics.onEvent("sercli_" + apsId);
            Intent intent = new Intent("com.melrara.aps.action.VIEW");
            intent.setPackage(context.getPackageName());
            intent.putExtra("refer", from);
            intent.putExtra("aps_id", apsId);
            // NEW_TASK allows the start from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startIntentSafely(context, intent);
        } catch (Exception e) {
            Logger.error(e);
        }

    }

    /**
     * 跳转optcls页面
     */
    public static void openOptClosePage(Context context) {
        if (null == context) {
            Logger.debug("return due to null params");
            return;
        }
        // Builds base?lang=<language>&appid=A0028&source=optcls#&page1; the fragment is appended
        // last so it trails the query.
        StringBuilder spec = new StringBuilder();
        spec.append(PageUrls.OPT_CLOSE_URL);
        spec.append("?lang=").append(DeviceInfo.getLanguage());
        spec.append("&appid=").append("A0028");
        spec.append("&source=").append("optcls");
        spec.append("#&page1");
        Logger.debug("xxxx...." + spec.toString());
        Intent intent = new Intent("wifi.intent.action.BROWSER", Uri
                .parse(spec.toString()));
        intent.setPackage(context.getPackageName());
        Bundle extra = new Bundle();
        extra.putBoolean("showoptionmenu", false);
        extra.putBoolean("allowbannerad", false);
        intent.putExtras(extra);
        startIntentSafely(context, intent);
    }

    /**
     * 跳转自动开启权限页面
     */
    public static void openAutoEnablePermission(Context context) {
        try {
            Intent intent = new Intent();
            intent.setPackage(context.getPackageName());
            // Both variants are intents with no action, resolved by their data URI within the app
            // package; only the new style adds jump_from=icon.
            if (AutoEnableUtil.isNewStyle()) {
                String form = "icon";
                intent.putExtra("jump_from", form);
                intent.setData(Uri.parse("wk://autoenablepermission_new"));
            } else {
                intent.setData(Uri.parse("wk://autoenablepermission"));
            }
            startIntentSafely(context, intent);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * 跳转到已配置的WiFi页面
     */
    public static void openConfiguredPage(Context context) {
        try {
            String url = WifiUrls.getConfiguredPageUrl();
            Intent intent = new Intent("wifi.intent.action.BROWSER", Uri.parse(url));
            intent.setPackage(context.getPackageName());
            startIntentSafely(context, intent);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /************************
     * 跳转页面封装start
     ******************************/

    /**
     * 一键晒网
     */
    public static void openHotspotMain(Context context) {
        if (null == context) {
            Logger.debug("return due to null params");
            return;
        }
        Intent intent = new Intent("wifi.intent.action.HOTSPOT_MAIN");
        intent.setPackage(context.getPackageName());
        startIntentSafely(context, intent);
    }

    /**
     * 跳转推荐链接
     */
    public static void openLsbPage(Context context, String id) {
        if (null == context || null == id) {
            Logger.debug("return due to null params");
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("wklsb://").append(id);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sb
                .toString()));
        intent.setPackage(context.getPackageName());
        startIntentSafely(context, intent);
    }

    /**
     * 打开连接4.0认证页面(网页认证方式)
     *
     * @param url     ：ext参数
     * @return 返回true：如果使用的是新版本可以处理web认证的jar包; 否则返回false
     */
    public static boolean openHttpConnect(Context context, String url) {
        // A LinkageError such as NoClassDefFoundError is caught alongside Exception, and the
        // method returns false before any intent is built.
        try {
            // touches the class to check that the web auth page is available
            int flag = HttpConnectActivity.sFlag;
        } catch (Exception | LinkageError e) {
            Logger.error(e);
            return false;
        }
        // The launch calls ActivityLauncher directly instead of startIntentSafely, so that a
        // failed start can be reported as false; true means the start was issued without throwing.
        try {
            Intent intent = new Intent(context, HttpConnectActivity.class);
            intent.putExtra("ext", url);
            ActivityLauncher.startActivity(context, intent);
        } catch (Exception e) {
            Logger.error(e);
            return false;
        }
        return true;
    }

    /**
     * 跳转mastercard(master卡)
     */
    public static void openMasterCardPage(Context context) {
        try {
            MasterCardTopEntranceConfig config = ConfigManager.getInstance(context).getConfig(MasterCardTopEntranceConfig.class);
            String url = config.getUrl();
            Logger.debug("mastercard url from config " + url);
            // An empty configured URL falls back to the local-config value, which itself has a
            // fixed default.
            if (TextUtils.isEmpty(url)) {
                url = LocalConfig.getInstance(context).getString("mastercardurl",
                        "https://mastercard.example/apply/wificard/#/");
                Logger.debug("mastercard url from local config " + url);
            }
            Intent intent = new Intent("wifi.intent.action.BROWSER", Uri.parse(url));
            intent.setPackage(context.getPackageName());
            startIntentSafely(context, intent);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * show present box
     */
    public static boolean showPresentBox(Context context) {
        PresentBoxConf config = ConfigManager.getInstance(context).getConfig(PresentBoxConf.class);
        // The red dot is cleared and the config marked shown before the validity check, so even a
        // disabled or URL-less config consumes them. The method returns true on both paths.
        WkRedDotManager.getInstance().clearRedDot(WkRedDotManager.RedDotItem.CONNECTION_PRESENT);
        config.markShown();
        if (!config.isEnabled() || TextUtils.isEmpty(config.getUrl())) {
            Logger.debug("invalid data for present box");
            return true;
        }

        Intent intent = new Intent("wifi.intent.action.BROWSER");
        intent.setData(Uri.parse(config.getUrl()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(context.getPackageName());
        Bundle extra = new Bundle();
        // Suppresses banner ads in the browser page opened from this entry.
        extra.putBoolean("allowbannerad", false);
        intent.putExtras(extra);
        startIntentSafely(context, intent);
        return true;
    }

    /**
     * 二维码
     */
    public static void openQrCode(Context context, String data) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.putExtra("sec", data);
        intent.setData(Uri.parse("wk://qrcode"));
        startIntentSafely(context, intent);
    }

    /**
     * 二维码扫描
     */
    public static void openQrScan(Context context) {
        try {
            Intent i = new Intent();
            i.setPackage(context.getPackageName());
            i.setData(Uri.parse("wk://qrscan"));
            startIntentSafely(context, i);
        } catch (Exception e) {
            // Launch failures are already caught inside startIntentSafely, so this toast shows
            // only when building the intent throws, for example on a null context.
            Logger.error(e);
            ActivityLauncher.showToast(R.string.qr_scan_connect_error_tip);
        }
    }

    /**
     * 打开推荐链接
     */
    public static void openRecommendLink(Context context) {
        if (context == null) {
            Logger.debug("return due to null params");
            return;
        }
        RecommendLinkConf recommendConf = ConfigManager.getInstance(context)
                .getConfig(RecommendLinkConf.class);
        Intent intent = new Intent("wifi.intent.action.BROWSER");
        intent.setPackage(context.getPackageName());
        intent.setData(Uri.parse(recommendConf.getUrl()));
        startIntentSafely(context, intent);
        // The red dot is cleared after the launch attempt, whether or not a page opened.
        WkRedDotManager.getInstance().clearRedDot(
                WkRedDotManager.RedDotItem.CONNECTION_CUSTOM_RECOMMEND);
    }

    /**
     * 签到
     */
    public static void openApSign(Context context, AccessPoint accessPoint) {
        if (context == null || accessPoint == null) {
            Logger.debug("return due to null params");
            return;
        }
        Intent intent = new Intent("com.elbebex.core.AP_SIGN");
        intent.setPackage(context.getPackageName());
        // Passes src=1 along with the access point's SSID and BSSID.
        intent.putExtra("src", 1);
        intent.putExtra("ssid", accessPoint.mSSID);
        intent.putExtra("bssid", accessPoint.mBSSID);
        startIntentSafely(context, intent);
    }

    /**
     * 信号详情
     */
    public static void openSignalMain(Context context, AccessPoint accessPoint) {
        if (context == null || accessPoint == null) {
            Logger.debug("return due to null params");
            return;
        }
        Intent intent = new Intent("wifi.intent.action.SIGNAL_MAIN");
        intent.setPackage(context.getPackageName());
        intent.putExtra("ssid", accessPoint.mSSID);
        intent.putExtra("bssid", accessPoint.mBSSID);
        // Besides SSID and BSSID, the signal page receives the security type and the RSSI.
        intent.putExtra("security", accessPoint.mSecurity);
        intent.putExtra("rssi", accessPoint.mRSSI);
        startIntentSafely(context, intent);
    }

    /**
     * WiFi信息
     */
    public static void openApInfo(Context context, AccessPoint accessPoint) {
        // Unlike the other openers, there is no null check and no startIntentSafely wrapper here,
        // so an exception from building or starting the intent is not caught in this method.
        ActivityLauncher.startActivity(context, IntentFactory.createApInfoIntent(context, accessPoint));
    }

    /**
     * 网速检测
     */
    public static void openSpeedTest(Context context, AccessPoint accessPoint) {
        if (context == null || accessPoint == null) {
            Logger.debug("return due to null params");
            return;
        }
        Intent intent = new Intent("wifi.intent.action.SPEED_TEST");
        intent.setPackage(context.getPackageName());
        Bundle extras = new Bundle();
        // Only the SSID is passed, packed in a Bundle; NEW_TASK lets a non-Activity context start
        // it.
        extras.putString("ssid", accessPoint.mSSID);
        intent.putExtras(extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startIntentSafely(context, intent);
    }

    /**
     * 打开解决无法上网默认页面
     */
    public static void openDefaultPage(Context context) {
        if (null == context) {
            Logger.debug("return due to null params");
            return;
        }
        // The URL comes from WifiUrls instead of local config; openConfiguredPage follows the same
        // browser-intent pattern inside a try block.
        String url = WifiUrls.getDefaultPageUrl();
        Intent intent = new Intent("wifi.intent.action.BROWSER", Uri.parse(url));
        intent.setPackage(context.getPackageName());
        startIntentSafely(context, intent);
    }

}
