package splashad;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import callback.SplashCallback;

import com.bririnor.splash.AdSplashData;
import com.bririnor.splash.SplashSdkHelper;
import com.elbebex.advertise.config.SplashCleanAdConfig;
import com.webcamx666.clean.R;

/**
 * One cold-start splash ad. show() loads it, within the configured response time; the screen
 * then says when to put it up (finishAfter), and it stays up for the configured show time or
 * until it is skipped. The callback hears each step, and onAdFinished once at the end.
 */
public class SplashAdController {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public SplashCallback callback;
    public Activity activity;
    public AdSplashData ad;
    public boolean shown;
    public boolean paused;
    public boolean finished;

    public final Runnable timeout = () -> {
        if (ad == null) {
            fail();
        }
    };

    public boolean isAvailable() {
        return SplashSdkHelper.isAvailable();
    }

    public boolean isFullScreen() {
        return SplashSdkHelper.isFullScreen();
    }

    public void setCallback(SplashCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, Intent intent) {
        this.activity = activity;
        handler.postDelayed(timeout, SplashCleanAdConfig.getInstance().getResponseTimeout());
        SplashSdkHelper.loadSplashAd(activity, new SplashSdkHelper.SplashAdListener() {
            @Override
            public void onLoaded(AdSplashData data) {
                if (finished || ad != null) {
                    return;
                }
                handler.removeCallbacks(timeout);
                ad = data;
                if (callback != null) {
                    callback.onAdLoaded(data.getSdkType());
                }
            }

            @Override
            public void onFailed(String message) {
                fail();
            }

            @Override
            public void onShown() {
                if (!finished && callback != null) {
                    callback.onAdShown();
                }
            }

            @Override
            public void onClosed() {
                finish();
            }
        });
    }

    /** The loaded ad goes up after the delay, for the configured show time. */
    public void finishAfter(long delayMs) {
        handler.postDelayed(this::display, delayMs);
    }

    public void stop() {
        finished = true;
        handler.removeCallbacksAndMessages(null);
    }

    public void onPause() {
        paused = true;
    }

    /** Back from the ad's landing page: the splash is over. */
    public void onResume() {
        if (paused && shown) {
            finish();
        }
        paused = false;
    }

    public void onDestroy() {
        stop();
        if (ad != null && ad.getAdObject().getParent() instanceof ViewGroup) {
            ((ViewGroup) ad.getAdObject().getParent()).removeView(ad.getAdObject());
        }
        activity = null;
    }

    public final void display() {
        if (finished || shown || ad == null || activity == null) {
            return;
        }
        ViewGroup container = activity.findViewById(R.id.container);
        if (container == null) {
            finish();
            return;
        }
        shown = true;
        View view = ad.getAdObject();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        handler.postDelayed(this::finish, SplashCleanAdConfig.getInstance().getShowTimeWhole());
    }

    public final void fail() {
        if (finished) {
            return;
        }
        if (callback != null) {
            callback.onAdFailed(0);
        }
        finish();
    }

    public final void finish() {
        if (finished) {
            return;
        }
        finished = true;
        handler.removeCallbacksAndMessages(null);
        if (callback != null) {
            callback.onAdFinished();
        }
    }
}
