/*
 * A loading indicator made of a spinning image, a title line and a circular progress bar that
 * advances on timers while an ad loads. startLoading shows it, starts the spin and, 200 ms later,
 * climbs the bar from 0 to a random 40–69 over thresholdMs. After that, advanceProgress climbs
 * toward maxCleanCount over the rest of the response timeout. A SplashTextTicker posts messages to
 * handler, which turns them into title text. finishLoading cuts the climbs short and either
 * reports that the maximum was reached or animates the remainder over cleanDelayMs, and release
 * removes pending posts.
 */
package com.bririnor.splash.home.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbebex.advertise.config.SplashCleanAdConfig;
import com.elbebex.widget.CircleProgressView;
import com.zennora.pro.launcher.R;

import java.util.Random;

import splashanim.SpinAnimation;
import app.splash.text.SplashCleanPolicy;
import app.splash.text.SplashTextTicker;

/**
 * 闪屏 动效加载控件
 */

public class SplashLoadingView extends RelativeLayout {
    public TextView titleView = null;
    public ImageView loadingImage = null;
    public CircleProgressView progressView = null;
    public SpinAnimation rotateAnimation = null;
    /**
     * Ceiling used by animateProgress: a climb whose start is at or above 100 is skipped;
     * finishLoading targets SplashCleanPolicy.maxCleanCount through a local of the same name.
     */
    public int maxProgress = 100;

    public int progress = 0;

    /**
     * Only messages whose what equals SplashTextTicker.MESSAGE_WHAT and whose obj is non-null
     * change the title; obj is cast to String.
     */
    public Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null && SplashTextTicker.MESSAGE_WHAT == msg.what) {
                Object obj = msg.obj;
                if (obj != null) {
                    String title = (String) obj;
                    setLoadingText(title);
                }
            }
        }
    };
    /**
     * Kept as one instance so finishLoading and release can remove exactly the pending second
     * climb.
     */
    public Runnable progressRunnable = () -> advanceProgress();
    public SplashTextTicker loadingTask = null;

    public SplashLoadingView(Context context) {
        this(context, null);
    }

    public SplashLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SplashLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void release() {
        handler.removeCallbacks(loadingTask);
        handler.removeCallbacks(progressRunnable);
        // Dropping the ticker means a later startLoading builds a new one.
        loadingTask = null;
    }

    public static String[] getLoadingTexts() {
        SplashCleanAdConfig config = SplashCleanAdConfig.getInstance();
        // Builds a fresh three-word array from the config on every call.
        return new String[]{
                config.getLoadingWord1(),
                config.getLoadingWord2(),
                config.getLoadingWord3()
        };
    }

    public final void initViews(Context context) {
        if (context == null) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        // The child views are looked up only if inflation returned a root; otherwise they stay
        // null and every user checks for that.
        if (inflater.inflate(R.layout.layout_splash_loading_view, this, true) != null) {
            loadingImage = findViewById(R.id.act_splash_loading_iv);
            titleView = findViewById(R.id.act_splash_loading_tv);
            progressView = findViewById(R.id.act_splash_loading_progress);
        }

        // Stays hidden until startLoading makes it visible.
        setVisibility(INVISIBLE);
    }

    /**
     * 获取当前进度
     */
    public int getProgress() {
        // Returns 0 when there is no progress view; a fractional reading is truncated.
        return progressView != null ? (int) progressView.getProgress() : 0;
    }

    /**
     * 动画到最大进度，并返回当前是否已达到最大进度
     */
    public boolean finishLoading() {
        handler.removeCallbacks(progressRunnable);
        handler.removeCallbacks(loadingTask);
        if (loadingTask != null) {
            loadingTask.scheduleNextTick();
        }
        stopProgressAnimation();
        // Example: if the bar reads 55 and maxCleanCount is higher, the bar animates from 55 to
        // maxCleanCount over cleanDelayMs and false is returned, so the activity waits that long
        // before acting.
        int currentProgress = getProgress();
        progress = currentProgress;
        int maxProgress = SplashCleanPolicy.maxCleanCount;
        if (currentProgress >= maxProgress) {
            return true;
        }
        animateProgress(currentProgress, maxProgress, (int) SplashCleanPolicy.cleanDelayMs);
        return false;
    }

    /**
     * 显示开始清理的加载之动画
     */
    public void startLoading() {
        if (getContext() == null) {
            return;
        }
        // An existing ticker is reused when startLoading is called again.
        if (loadingTask == null) {
            loadingTask = new SplashTextTicker(getContext(), handler, SplashLoadingView::getLoadingTexts);
        }
        showLoadingAnimation();
        handler.postDelayed(this::simulateProgress, 200L);
    }

    public void setLoadingText(String loadingText) {
        if (titleView != null) {
            titleView.setText(loadingText);
        }
    }

    private void advanceProgress() {
        progress = getProgress();

        // Example: a response timeout of 5000 and a thresholdMs of 2000 give a 3000 ms second
        // climb.
        long totalTime = SplashCleanAdConfig.getInstance().getResponseTimeout();
        long currentTime = SplashCleanPolicy.thresholdMs;
        long remainingTime = totalTime - currentTime;

        animateProgress(progress, SplashCleanPolicy.maxCleanCount, (int) remainingTime);
    }

    private void simulateProgress() {
        if (loadingTask != null) {
            loadingTask.scheduleInitialTicks();
        }
        // nextInt(30) yields 0–29, so the first target lies between 40 and 69.
        int targetProgress = 40 + new Random().nextInt(30);
        animateProgress(0, targetProgress, (int) SplashCleanPolicy.thresholdMs);
        // The field takes the target at the start of the climb, not as the bar moves;
        // advanceProgress re-reads the real value.
        progress = targetProgress;

        // Fires THRESHOLD_MS after this post, when the first climb ends; this post runs 200 ms
        // after startLoading was called.
        handler.postDelayed(progressRunnable, SplashCleanPolicy.thresholdMs);
    }

    public void animateProgress(int progress, int targetProgress, int duration) {
        // A start at or above maxProgress means the bar is full, so no climb starts.
        if (progress >= maxProgress) {
            return;
        }
        if (progressView != null) {
            progressView.startProgress(progress, targetProgress, duration);
        }
    }

    public void showLoadingAnimation() {
        try {
            setVisibility(VISIBLE);
            if (loadingImage == null) {
                return;
            }
            // A rotation that has already started is cleared and replaced, so each call restarts
            // an endless 360-degree spin lasting 1500 ms per turn.
            boolean hasStarted = rotateAnimation != null && rotateAnimation.hasStarted();
            if (hasStarted) {
                loadingImage.clearAnimation();
                rotateAnimation = null;
            }
            if (rotateAnimation == null) {
                rotateAnimation = new SpinAnimation(360, 1500L);
                rotateAnimation.setRepeatCount(Animation.INFINITE);
                rotateAnimation.setRepeatMode(Animation.RESTART);
                loadingImage.startAnimation(rotateAnimation);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops only the spin and visibility; the progress climb and ticker keep any pending posts
     * until release or finishLoading.
     */
    public void hideLoadingView() {
        if (loadingImage != null) {
            loadingImage.clearAnimation();
        }
        rotateAnimation = null;
        setVisibility(INVISIBLE);
    }

    public void stopProgressAnimation() {
        if (progressView != null) {
            progressView.stopProgress();
        }
    }
}
