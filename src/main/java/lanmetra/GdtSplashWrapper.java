/*
 * Wraps a GDT splash ad. Its InteractionListener forwards show, click and skip events to
 * adListener and reports clicks. On each show it may ask the SDK to preload the next splash,
 * limited by an interval and a daily count stored through Preloader and read from the splash_sdkAd
 * config, and every show then calls onAdReady. showInGroup draws the ad full screen or in a
 * container at least 82% of screen height. onBiddingLoss maps loss reasons to SDK notices.
 */
package lanmetra;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.qq.e.ads.splash.SplashAD;
import com.bririnor.splash.SplashSdkHelper;

import java.util.HashMap;

import org.json.JSONObject;

import adcore.AdDisplayInfo;
import adlog.AdLog;
import app.adreport.AdReporter;
import appcore.Analytics;
import appcore.AppContextHolder;
import config.ConfigManager;
import logutil.Logger;
import preload.Preloader;
import uiutil.ActivityLauncher;
import app.util.DateChecker;

public class GdtSplashWrapper extends GdtBaseWrapper<SplashAD, View, Object> {

    public AdDisplayInfo.InteractionListener listener = new AdDisplayInfo.InteractionListener() {
        @Override
        public void onAdShow() {
            if (GdtSplashWrapper.this.adListener != null) {
                GdtSplashWrapper.this.adListener.onAdShow();
                // Preloading is considered only when adListener is set and material is loaded,
                // because the two checks are nested.
                if (GdtSplashWrapper.this.material != null) {
                    //如果需要预加载下一条广告，SDK中提供预加载的接口。
                    long lastPreloadTime = Preloader.getLastPreloadTime(AppContextHolder.getAppContext());
                    int adTheDayForPreload = Preloader.getAdTheDayForPreload(AppContextHolder.getAppContext());
                    // The stored daily count is reset to zero when the last preload was not today,
                    // so the limit starts over each day; a count of 1 left from yesterday becomes
                    // 0 here.
                    if (adTheDayForPreload > 0 && !DateChecker.isToday(lastPreloadTime)) {
                        Preloader.setAdTheDayForPreload(AppContextHolder.getAppContext(), 0);
                        adTheDayForPreload = 0;
                    }
                    //获取服务端配置
                    JSONObject config = ConfigManager.getInstance(AppContextHolder.getAppContext()).getConfig("splash_sdkAd");
                    int gdtPreloadInterval = 2;
                    int gdtPreloadLimit;
                    if (config != null) {
                        gdtPreloadInterval = config.optInt("gdt_preload_interval", 2);
                        gdtPreloadLimit = config.optInt("gdt_preload_limit", 1);
                    } else {
                        gdtPreloadLimit = 1;
                    }
                    // With the defaults of a 2 hour interval (7,200,000 ms) and a limit of 1, a
                    // show three hours after the last preload with count 0 preloads and stores
                    // count 1. Later shows that day then skip until the count resets.
                    if (System.currentTimeMillis() - lastPreloadTime > gdtPreloadInterval * 60 * 60 * 1000L
                            && adTheDayForPreload < gdtPreloadLimit) {
                        GdtSplashWrapper.this.material.preLoad();
                        Preloader.setLastPreloadTime(AppContextHolder.getAppContext(), System.currentTimeMillis());
                        Preloader.setAdTheDayForPreload(AppContextHolder.getAppContext(), adTheDayForPreload + 1);
                        Logger.info("zzzSpalsh the gdt is preload");
                        //打印提前下一条广告加载的日志
                        HashMap<String, Object> maps = new HashMap<>();
                        maps.put("priv_addi", GdtSplashWrapper.this.getDi());
                        maps.put("idpreload_time", System.currentTimeMillis());
                        Analytics.onExtEvent("da_thirdsdk_preload", maps);
                    }
                }
            }
            //广告展示通知加载成功
            GdtSplashWrapper.this.onAdReady();
        }

        @Override
        public void onAdClicked() {
            if (GdtSplashWrapper.this.adListener != null) {
                GdtSplashWrapper.this.adListener.onAdClicked();
            }
            // Click reporting does not depend on a listener being set.
            AdReporter.reportClick(GdtSplashWrapper.this);
        }

        @Override
        public void onAdSkip() {
            if (GdtSplashWrapper.this.adListener != null) {
                GdtSplashWrapper.this.adListener.onAdSkip();
            }
        }
    };

    public AdDisplayInfo.InteractionListener getListener() {
        return listener;
    }

    @Override
    public void showInGroup(ViewGroup group) {
        super.showInGroup(group);
        if (material == null) {
            return;
        }
        //全面屏展示形式
        if (SplashSdkHelper.isFullScreen()) {
            material.showFullScreenAd(group);
        } else {
            ViewGroup.LayoutParams params = group.getLayoutParams();
            // For a screen 2000 px tall the minimum is 1640 px. A group not yet laid out reports a
            // height of 0, so it is always resized.
            int height = (int) (ActivityLauncher.getScreenHeight(group.getContext()) * 0.82f);
            if (group.getHeight() < height) {
                params.height = height;
                group.setLayoutParams(params);
                ViewGroup.LayoutParams params1 = new
                        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                // This call replaces the params set just above, leaving a
                // LinearLayout.LayoutParams with full width and the computed height.
                group.setLayoutParams(params1);
            }
            material.showAd(group);
        }
    }

    @Override
    public void onBiddingLoss(int lossPrice, String adnId, int reason) {
        super.onBiddingLoss(lossPrice, adnId, reason);
        if (AdLog.isEnabled()) {
            AdLog.log(logTag, "gdt onBiddingLoss = " + adnId + " materialObj = " + material);
        }
        if (material == null) {
            return;
        }
        //ecpm字段参数含义：（-1）代表默认值
        if (TextUtils.equals(adnId, "ad_blocked")) {
            material.sendLossNotification(-1, 10001, "");
        } else if (TextUtils.equals(adnId, "bidding_fail")) {
            material.sendLossNotification(-1, 1, "");
        } else if (TextUtils.equals(adnId, "timeout")) {
            material.sendLossNotification(-1, 2, "");
        } else {
            material.sendLossNotification(-1, 10001, "");
        }
    }

    @Override
    public void onBiddingWin(int myPrice, int reason) {
        super.onBiddingWin(myPrice, reason);

    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        AdLog.log(logTag, "GdtInterstitialAdLoader onADClosed ");
        // The reference is dropped without calling destroy on the SplashAD.
        if (material != null) {
            material = null;
        }
    }

    @Override
    public void onAdReady() {
        super.onAdReady();
    }
}
