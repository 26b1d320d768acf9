package com.zenvirel.alone.ui.splash;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import appcontext.AppContext;

import callback.SplashCallback;

import com.elbebex.daemon.DaemonUtils;
import com.webcamx666.clean.R;
import com.bririnor.splash.home.widget.SplashLoadingView;

import common.ActivityLauncher;
import common.PrefStore;

import delegate.AppDelegate;
import delegate.SplashHooks;

import app.splash.text.SplashCleanPolicy;

import route.RequestHelper;

import screen.StatusBarUtils;
import screen.WindowStyler;

import settings.ConfigManager;
import settings.DynamicPrefs;

import splashad.SplashHost;
import splashad.SplashAdController;
import splashad.SplashAdFactory;

import startup.StartupTasks;

import state.AppState;

import app.util.EventBuilder;
import app.util.PackageIconLoader;

/**
 * Splash entry. Shows the privacy agreement when it is not yet confirmed, then the loading bar and
 * splash ad, and finally jumps home.
 */
public class MainActivity extends AppCompatActivity implements SplashCallback, SplashHost {

    public SplashAdController adController;
    public SplashLoadingView loadingView = null;
    public boolean loadingReady = false; // 加载进度条是否完成
    public boolean loadingStarted = false; // 是否开始显示加载进度条
    public Handler handler = new Handler(Looper.myLooper());
    public boolean agreementNeeded;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 非根activity，finish掉
        if (!isTaskRoot()) {
            finish();
            return;
        }
        WindowStyler.apply(this, getWindow());
        StatusBarUtils.init(this);
        setContentView(R.layout.activity_main);
        // Both paths run initLoadingView before showSplashAd, because the ad callbacks read
        // loadingStarted. With the dialog, nothing starts until the user agrees. agreementNeeded
        // then stays true for this launch.
        if (!DynamicPrefs.isAgreementConfirmed()) {
            //隐私协议
            agreementNeeded = true;
            // 未同意隐私协议，弹出对话框
            com.zenvirel.alone.ui.splash.AgreementDialog.getInstance().showAgreement(this, new com.zenvirel.alone.ui.splash.AgreementDialog.OnAgreeListener() {
                @Override
                public void onAgree() {
                    AppDelegate.getInstance().onPrivacyAgreed(agreementNeeded);
                    initLoadingView();
                    showSplashAd();
                }
            });
        } else {
            initLoadingView();
            showSplashAd();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adController != null) {
            adController.onDestroy();
        }
        hideLoadingView();

        if (loadingView != null) {
            loadingView.release();
        }
        loadingReady = false;
        loadingStarted = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adController != null) {
            adController.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad resumes only once the agreement is confirmed.
        if (adController != null && DynamicPrefs.isAgreementConfirmed()) {
            adController.onResume();
        }
    }

    public final void onSplashFinished() {
        // 此处可以加开屏后执行的代码
    }

    /**
     * With no loading bar running it goes straight home. Otherwise the jump waits on the loading
     * state, either at once or after cleanDelayMs.
     */
    @Override
    public void onAdFinished() {

        if (adController == null) {
            return;
        }
        if (!loadingStarted) {
            jumpToHome();
            return;
        }
        tryShowAd(false);
    }

    @Override
    public void onAdShown() {
        hideLoadingView();
    }

    @Override
    public void onAdLoaded(int netMode) {
        if (adController == null) {
            return;
        }
        // Only full-screen ads change the bottom layout here. It shows for netMode 7 and is hidden
        // for any other value.
        if (adController.isFullScreen()) {
            View view = findViewById(R.id.layout_bottom);
            if (view != null) {
                view.setVisibility(netMode == 7 ? View.VISIBLE : View.GONE);
            }
        }
        // With no loading bar, the ad is told to finish with zero delay.
        if (!loadingStarted) {
            adController.finishAfter(0L);
            return;
        }
        tryShowAd(true);
    }

    @Override
    public void onAdFailed(int netMode) {
        hideLoadingView();
    }

    /**
     * 获取默认启动页Intent
     */
    public final Intent getFirstJumpIntent() {
        // Returns null when "first_jump" is empty. Otherwise the value goes through
        // PackageIconLoader.resolve before the intent is built.
        ConfigManager configManager = ConfigManager.getInstance(AppContext.get());
        String component = configManager.getString("first_jump");
        if (TextUtils.isEmpty(component)) {
            return null;
        }
        component = PackageIconLoader.resolve(component);
        return RequestHelper.buildIntent(this, component);
    }

    /**
     * 获取二跳跳转页面Intent
     */
    public final Intent getAlwaysJumpIntent(boolean first) {
        // A stored value always wins. The config is read only when the store is empty and first is
        // true, and a non-empty result is cached. Later launches then reuse it even with first
        // false.
        String component = PrefStore.getString(this, "sdk_device", "always_jump", "");
        if (TextUtils.isEmpty(component) && first) {
            ConfigManager configManager = ConfigManager.getInstance(AppContext.get());
            component = configManager.getString("always_jump");
            if (!TextUtils.isEmpty(component)) {
                component = PackageIconLoader.resolve(component);
                PrefStore.putString(this, "sdk_device", "always_jump", component);
            }
        }
        if (TextUtils.isEmpty(component)) {
            return null;
        }
        return RequestHelper.buildIntent(this, component);
    }

    /**
     * 显示开屏广告
     */
    public final void showSplashAd() {
        // Event and hooks fire before any ad. onFirstLaunch runs only on the launch that showed
        // the agreement.
        EventBuilder.onEvent("cl_splash_show");
        SplashHooks.onSplashShow(this);
        if (agreementNeeded) {
            StartupTasks.onFirstLaunch(this);
        }
        StartupTasks.instance.onSplash(this);
        AppState.getInstance().setEnabled(true);
        adController = SplashAdFactory.create();
        // With no usable ad it jumps home at once. onSplashFinished still runs on both paths.
        if (adController == null || !adController.isAvailable()) {
            jumpToHome();
            onSplashFinished();
            return;
        }
        // Full-screen ads hide the bottom layout.
        findViewById(R.id.layout_bottom).setVisibility(adController.isFullScreen() ? View.GONE : View.VISIBLE);
        // The callback is set before show, so every ad event reaches this activity.
        adController.setCallback(this);
        adController.show(this, getIntent());
        onSplashFinished();
    }

    /**
     * 跳转首页，跳转页面有两个：
     * 1. 本次启动弹出过隐私协议，跳转sdkintent或默认的启动页面
     * 2. 否则或取不到时，跳转到二跳页面
     */
    @Override
    public void jumpToHome() {
        // Target order: sdkintent (only on the agreement launch, and only if it passes
        // checkForwardIntent), then first_jump, then always_jump. The entry intent is always
        // started.
        if (adController != null) {
            adController.stop();
        }
        Intent firstJump = null;
        // 隐私未被同意之前用默认的跳转路由跳转sdk和app
        if (agreementNeeded) {
            firstJump = checkForwardIntent(getIntent().getParcelableExtra("sdkintent"));
            if (firstJump == null) {
                // 默认的启动页
                firstJump = getFirstJumpIntent();
            }
        }
        if (firstJump == null) {
            //获取后台设置的二跳的启动页
            firstJump = getAlwaysJumpIntent(agreementNeeded);
        }

        //如果获取不到intent就默认拼装启动intent

        Intent sdk = new Intent("wifi.intent.action.APP_CLEAN_ENTRY");
        sdk.putExtra("source", "icon");
        sdk.setPackage(getPackageName());
        if (firstJump == null) {
            ActivityLauncher.start(this, sdk);
        } else {
            try {
                Intent[] intents = new Intent[2];
                intents[0] = sdk;
                intents[1] = firstJump;
                // startActivities puts firstJump on top, with the entry activity beneath it in the
                // back stack. If that throws, only the entry is started.
                startActivities(intents);
            } catch (Exception e) {
                ActivityLauncher.start(this, sdk);
            }
        }
        overridePendingTransition(0, 0);
        // finish is posted 300 ms after the launch rather than called directly.
        new Handler().postDelayed(this::finish, 300L);
        DaemonUtils.initSyncAccount(getApplicationContext());
    }

    private void jumpToNextPage() {
        jumpToHome();
    }

    /**
     * Null in gives null out. URI grant flags are removed so a forwarded intent carries none of
     * this app's URI permissions. Intents that don't resolve to an exported activity are dropped.
     */
    private Intent checkForwardIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        intent.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        ActivityInfo info = intent.resolveActivityInfo(getPackageManager(), 0);
        if (info == null || !info.exported) {
            return null;
        }
        return intent;
    }


    /**
     * loadingReady records whether the bar reports it has finished. With no view it keeps its old
     * value, which is false unless set earlier.
     */
    public final void tryShowAd(boolean netAdapt) {
        if (loadingView != null) {
            loadingReady = loadingView.finishLoading();
            dispatchAdOrJump(netAdapt);
        } else {
            dispatchAdOrJump(netAdapt);
        }
    }

    public final void hideLoadingView() {
        if (loadingView != null) {
            loadingView.hideLoadingView();
        }
    }

    /**
     * loadingStarted is true only when cleaning is allowed and startLoading succeeds. Any
     * exception, such as a missing view, leaves it false, so the callbacks go straight home.
     */
    public final void initLoadingView() {
        try {
            loadingView = findViewById(R.id.act_splash_loading_view);
            boolean isCleanAllowed = SplashCleanPolicy.isCleanAllowed(false);
            if (isCleanAllowed) {
                loadingStarted = true;
                loadingView.startLoading();
            } else {
                loadingStarted = false;
            }
        } catch (Exception e) {
            loadingStarted = false;
            e.printStackTrace();
        }
    }

    /**
     * Does nothing without a controller. netAdapt true ends the ad, false jumps home. Either
     * happens at once if loading is ready, otherwise after cleanDelayMs.
     */
    public final void dispatchAdOrJump(boolean netAdapt) {
        if (adController != null) {
            if (netAdapt) {
                if (loadingReady) {
                    adController.finishAfter(0L);
                } else {
                    adController.finishAfter(SplashCleanPolicy.cleanDelayMs);
                }
            } else {
                if (loadingReady) {
                    jumpToHome();
                } else {
                    MainActivity activity = this;
                    // Posted on the handler tied to the looper that created the activity.
                    handler.postDelayed(() -> activity.jumpToNextPage(), SplashCleanPolicy.cleanDelayMs);
                }
            }
        }
    }
}
