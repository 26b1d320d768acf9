/*
 * Wires the ad module into app startup. onCreate sets up the ad config layer, registers each
 * config class under its key, makes this object the feed traffic callback and initialises the
 * splash SDK. It then registers a message handler, the splash service, the install monitor and the
 * two broadcast receivers. Feed ads arrive through onItem or onList: onItem wraps a single ad in a
 * list, and both drop null or empty input before handing off to AdDispatcher. A message with code
 * 158034000 reaches AdMessageHandler, which re-runs splash SDK initialisation through refreshAd.
 */
package com.elbebex.advertise;

import android.app.Application;
import android.os.Message;

import bluefay.app.AppModule;

import ci.ConfigManager;

import com.elbebex.advertise.config.AppTreasureAdConfig;
import com.elbebex.advertise.config.SplashCleanAdConfig;
import com.elbebex.feed.WkFeedCdsTrafficBridge;
import com.bririnor.splash.SplashSdkHelper;
import com.bririnor.splash.SplashService;
import com.ralvetix.config.CleanConfig;

import garvitia.InstallMonitor;

import java.util.ArrayList;
import java.util.List;

import app.ad.bridge.ApStateReceiver;
import app.bridge.LinkParams;
import app.outpop.OutPopReceiver;

import r5.Logger;

import ad.config2.AdConfigRegistrar;
import ad.config2.AppBootstrap;

import tf.AdDispatcher;

import v5.CodedMessageHandler;

import vh.AppContextHolder;

import we.ServiceRegistry;

public class AdVertiseApp extends AppModule implements WkFeedCdsTrafficBridge.TrafficCallback {

    /**
     * Message codes passed to AdMessageHandler's constructor. handleMessage only acts on
     * 158034000, so a code added here does nothing until handleMessage checks for it too.
     */
    public static int[] messageIds = new int[]{
            158034000,
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // mContext is cast to Application here, so the cast throws if the module context is any
        // other kind of Context.
        AppBootstrap.init((Application) mContext);
        AdConfigRegistrar.registerAdConfigs();
        // 注册应用宝广告配置 aio_wifilist_ad
        ConfigManager.of(AppContextHolder.getContext())
                .register("aio_wifilist_ad", AppTreasureAdConfig.class);
        // The splash ads' config: its key "splash_sdkAd" is also read as JSON by GdtSplashWrapper.
        ConfigManager.of(AppContextHolder.getContext())
                .register("splash_sdkAd", SplashCleanAdConfig.class);
        // Registering this object routes feed ad results into onList and onItem below.
        WkFeedCdsTrafficBridge.getInstance().setCallback(this);
        // refreshAd calls this same method, so startup and a message-driven refresh share one
        // initialisation path.
        initAdSdk();
        AppContextHolder.registerHandler(new AdMessageHandler());

        // 注册开屏服务
        ServiceRegistry.register(SplashService.class);
        // The install guide of downloaded ad apps follows installs from here on.
        new InstallMonitor();
        // The out-of-app pop-ups: their config ("clean") and the device events that trigger them.
        ConfigManager.of(AppContextHolder.getContext()).register("clean", CleanConfig.class);
        OutPopReceiver.register(mContext);
        // Wi-Fi connections reach the AP state listeners (the connected interstitial).
        ApStateReceiver.register(mContext);
    }

    /**
     * Called from AdMessageHandler; it only delegates to initAdSdk.
     */
    public static void refreshAd() {
        initAdSdk();
    }

    public static void initAdSdk() {
        SplashSdkHelper.init();
    }

    @Override
    public void onList(String type, int pos, List<LinkParams> adsLoaded) {
        // Null or empty lists stop here, so AdDispatcher always receives at least one ad.
        if (null == adsLoaded || adsLoaded.isEmpty()) {
            return;
        }
        AdDispatcher.dispatch(type, pos, adsLoaded);
    }

    @Override
    public void onItem(String type, int pos, LinkParams wkFeedNewsAd) {
        if (null == wkFeedNewsAd) {
            return;
        }

        Logger.log("where=" + type + ",sdkType=" + pos);

        // The single ad goes into a fresh one-element list so it takes the same path as a list
        // result through onList. A null ad has already returned before the log line.
        List<LinkParams> ads = new ArrayList<>();
        ads.add(wkFeedNewsAd);

        onList(type, pos, ads);
    }

    /**
     * 刷新广告
     */
    public static class AdMessageHandler extends CodedMessageHandler {
        public AdMessageHandler() {
            super(messageIds);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only code 158034000 triggers a refresh; any other message gets only the superclass
            // handling.
            if (msg.what == 158034000) {
                AdVertiseApp.refreshAd();
            }
        }
    }
}
