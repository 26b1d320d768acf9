/*
 * Shows a splash-screen ad when the activity opens and closes the activity once the ad is clicked,
 * skipped, fails or its display time runs out. onCreate styles the window, inflates the layout,
 * starts the optional loading animation and requests ads. The first ad returned to onSuccess gets
 * an interaction listener. It is then either shown at once with a timeout, or routed through
 * onAdReady, while failures go through onLoadFailed. Those two methods wait for the loading view's
 * progress bar to finish before showing the ad or closing. The finished flag makes finishSplash
 * act at most once, however many timers or listeners call it.
 */
package com.bririnor.splash.home;

import app.util3.MainThreadHandler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import adloader.AdLoadManager;

import com.elbebex.advertise.config.SplashCleanAdConfig;
import com.zennora.pro.launcher.R;
import com.bririnor.splash.home.widget.SplashLoadingView;
import com.bririnor.splash.SplashTracker;
import com.bririnor.splash.SplashSdkHelper;

import java.util.List;

import logging.Logger;

import app.splash.text.SplashCleanPolicy;

import statusbar.StatusBarUtils;
import screen.WindowStyler;

import prefs.DynamicPrefs;

import page.SplashPage;

import ads.callback.CallbackHolder;

import loader.BidListener;
import splash.SplashConstants;
import adcore.AdDisplayInfo;
import stat.StatReporter;

public class HomeSplashActivity extends Activity implements SplashPage {

    /**
     * Guards finishSplash: once true, later calls from timeouts, clicks, skips or failures do
     * nothing.
     */
    public boolean finished = false;
    public FrameLayout container;
    public SplashLoadingView loadingView;
    /**
     * The ad chosen in onSuccess; onAdReady and the delayed show steps skip showing it while it is
     * null, and onDestroy releases it.
     */
    public AdDisplayInfo adManager;
    public String source = "home";
     public Handler handler = new Handler(Looper.myLooper());
    public Context context;
    /**
     * True when the loading view already reported full progress in handleAdResult; scheduleFinish
     * then acts at once instead of waiting cleanDelayMs.
     */
    public boolean loadingDone;
    /**
     * Set by initLoadingView; when false, onAdReady and onLoadFailed show the ad or close without
     * waiting for the loading animation.
     */
    public boolean loadingEnabled;

    @Override
    public void finish() {
        // 不要动画
        overridePendingTransition(0, 0);
        super.finish();
    }

    public final void loadAd() {
        Intent intent = getIntent();
        if (intent != null) {
            String stringExtra = intent.getStringExtra("source");
            // The "source" extra replaces the default "home" only when it is non-empty;
            // onNewIntent later reports incoming sources against this value.
            if (!TextUtils.isEmpty(stringExtra)) {
                source = stringExtra;
            }
        }
        AdLoadManager.getInstance().loadAds(this, SplashConstants.PLACEMENT,
                new BidListener<AdDisplayInfo>() {

                    @Override
                    public void onSuccess(List<AdDisplayInfo> list) {
                        // Only the first ad of a non-empty list is used, and a null ad or missing
                        // container ends the callback without showing anything.
                        if (list != null && list.size() > 0) {
                            final AdDisplayInfo manager = list.get(0);
                            if (manager == null || container == null) {
                                return;
                            }
                            // The last splash time is stored only once an ad is actually going to
                            // be used.
                            DynamicPrefs.setLastSplashTime(context, System.currentTimeMillis());
                            manager.setInteractionListener(new AdDisplayInfo.InteractionListener() {
                                @Override
                                public void onAdClicked() {
                                    Logger.debug("zzzAd homesplash onAdClicked" + finished);
                                    // Click and skip both close through finishSplash, so whichever
                                    // event comes second is ignored.
                                    finishSplash();
                                }


                                @Override
                                public void onAdShow() {
                                    hideLoadingView();
                                    Logger.debug("zzzAd homesplash onAdShow");
                                }


                                @Override

                                public void onAdSkip() {
                                    finishSplash();
                                    Logger.debug("zzzAd homesplash onAdSkip" + finished);
                                }
                            });
                            Logger.debug("zzzAd homesplash showAd");
                            adManager = manager;

                            // When isSplashReady() is true the ad goes through onAdReady and may
                            // wait for the loading view; otherwise it is shown now and the splash
                            // closes after getShowTimeWhole milliseconds.
                            if (SplashCleanPolicy.isSplashReady()) {
                                // The display type is passed as shownTime: onAdReady shows the
                                // bottom layout only when this value is 7.
                                onAdReady(manager.getDisplayType());
                            } else {
                                // 展示广告，倒计时展示结束
                                manager.show(container);

                                int showTime = SplashCleanAdConfig.getInstance().getShowTimeWhole();
                                MainThreadHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finishSplash();
                                    }
                                }, showTime);
                            }

                        }
                    }

                    @Override
                    public void onFail(String adxCode, String msg) {
                        // Uses the same branch as onSuccess: with isSplashReady() true the failure
                        // may wait for the loading animation in onLoadFailed, otherwise the splash
                        // closes at once.
                        if (SplashCleanPolicy.isSplashReady()) {
                            onLoadFailed();
                        } else {
                            finishSplash();
                        }
                    }
                });
    }


    public final void finishSplash() {
        if (!finished) {
            // Set before finish so that a re-entrant call made during finishing or the callback
            // returns immediately.
            finished = true;
            finish();
            CallbackHolder.invokeCallback();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for the ad callback, which passes it to DynamicPrefs.
        this.context = this;
        Window window = getWindow();
        WindowStyler.apply(this, window);
        StatusBarUtils.setTranslucent(this);
        setContentView(R.layout.launcher_welcome);
        container = findViewById(R.id.container);
        initLoadingView();
        // The bottom layout starts hidden when hideBottomByDefault() is true; onAdReady may make
        // it visible again.
        findViewById(R.id.layout_bottom)
                .setVisibility(SplashSdkHelper.hideBottomByDefault() ? View.GONE : View.VISIBLE);
        // initLoadingView runs first so loadingEnabled is already set when any ad callback reads
        // it.
        loadAd();
        StatReporter.report(135);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing and clearing the ad makes any show step that runs later skip adManager.show.
        if (adManager != null) {
            adManager.release();
            adManager = null;
        }

        hideLoadingView();

        if (loadingView != null) {
            loadingView.release();
        }

        loadingDone = false;
        loadingEnabled = false;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            SplashTracker.trackNewIntent(intent.getStringExtra("source"), source);
        }
    }


    @Override
    public void onRestart() {
        super.onRestart();
        // Returning to this stopped activity closes it instead of showing the splash again; finish
        // is called directly, so finished stays false and CallbackHolder is not invoked here.
        if (!isFinishing()) {
            finish();
        }
    }

    /* 广告加载失败 */
    public void onLoadFailed() {
        // Without a loading animation there is nothing to wait for, so the splash closes at once.
        if (!loadingEnabled) {
            finishSplash();
            return;
        }
        handleAdResult(false);
    }

    public void onAdReady(int shownTime) {
        if (adManager == null || container == null) {
            finishSplash();
            return;
        }

        // Only when the bottom is hidden by default does the display type decide it: type 7 shows
        // it, any other value hides it.
        if (SplashSdkHelper.hideBottomByDefault()) {
            View bottom = findViewById(R.id.layout_bottom);
            if (bottom != null) {
                bottom.setVisibility(shownTime == 7 ? View.VISIBLE : View.GONE);
            }
        }

        // No loading view to wait for: show the ad now and start the close timer.
        if (!loadingEnabled) {
            adManager.show(container);
            scheduleTimeout();
            return;
        }
        handleAdResult(true);
    }

    public final void initLoadingView() {
        try {
            // The view is looked up before the policy check so hideLoadingView and release can
            // reach it even when loading stays disabled.
            loadingView = findViewById(R.id.act_splash_loading_view);
            if (!SplashCleanPolicy.isCleanAllowed(true)) {
                loadingEnabled = false;
                return;
            }
            loadingEnabled = true;

            loadingView.startLoading();
        } catch (Exception e) {
            loadingEnabled = false;
            e.printStackTrace();
        }
    }

    public final void handleAdResult(boolean success) {
        if (loadingView != null) {
            // finishLoading returns true only if the bar already reached maxCleanCount; otherwise
            // it animates the rest over cleanDelayMs.
            loadingDone = loadingView.finishLoading();
            scheduleFinish(success);
        } else {
            scheduleFinish(success);
        }
    }

    public final void scheduleFinish(boolean success) {
        // Four outcomes: success shows the ad now or after cleanDelayMs, failure closes now or
        // after cleanDelayMs, the delay matching the last climb started in finishLoading.
        if (success) {
            if (loadingDone) {
                // 已显示为 100%，立即展示广告
                handler.post(this::showAdOnMain);
            } else {
                // 100% 动画完成后准备展示广告
                handler.postDelayed(this::showAdDelayed, SplashCleanPolicy.cleanDelayMs);
            }
        } else {
            if (loadingDone) {
                finishSplash();
            } else {
                handler.postDelayed(this::finishDelayed, SplashCleanPolicy.cleanDelayMs);
            }
        }
    }

    private void showAdOnMain() {
        if (adManager != null) {
            resetLoadingView();
            adManager.show(container);
        }
        // The close timer starts even when the ad was released, so the splash still closes.
        scheduleTimeout();
    }

    private void showAdDelayed() {
        if (adManager != null) {
            resetLoadingView();
            adManager.show(container);
        }
        scheduleTimeout();
    }

    private void finishDelayed() {
        finishSplash();
    }

    public final void hideLoadingView() {
        if (loadingView == null) {
            return;
        }

        loadingView.hideLoadingView();
    }

    public final void resetLoadingView() {
        hideLoadingView();
    }

    /**
     * getShowTimeWhole is used as milliseconds; the posted runnable is never removed, but
     * finishSplash ignores it once the splash has closed.
     */
    public final void scheduleTimeout() {
        int showTime = SplashCleanAdConfig.getInstance().getShowTimeWhole();
        MainThreadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishSplash();
            }
        }, showTime);
    }

}
