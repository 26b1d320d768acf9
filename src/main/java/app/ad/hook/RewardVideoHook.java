/*
 * Overlays a close button on a reward-video activity and lets the user finish that activity early.
 * The first onActivityResumed posts showCloseButton to the content view and schedules
 * hideCloseButton after the configured close time, so the button exists only for that window.
 * onActivityCreated must run first for the click to work, because the click finishes the activity
 * held in activityRef.
 */
package app.ad.hook;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elbebex.advertise.bririnor.config.AdHookConfig;
import com.zennora.pro.launcher.R;

import java.lang.ref.WeakReference;

import ui.ActivityLauncher;

import base.Logger;

import analytics.Analytics;

import adsdk.AdEvent;
import debug.DebugFlags;

public class RewardVideoHook implements HookListener {
    public String source;
    /**
     * Weak so the hook does not keep a finished activity from being collected.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Guards onActivityResumed so the button is added once per hook, not on every resume.
     */
    public boolean started = false;
    public long startTime = 0;
    public View closeButton = null;
    public boolean closeHidden;

    @Override
    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public void onAdLoaded(AdEvent adError) {

    }

    @Override
    public void onAdClosed(AdSlot2 adSlot) {

    }

    @Override
    public void onActivityCreated(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onActivityResumed(final Activity activity) {
        if (!started) {
            startTime = System.currentTimeMillis();
            started = true;
            FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
            if (content != null) {
                // Posting defers creation until the current main-thread work on the content view's
                // queue has run.
                content.post(new Runnable() {
                    @Override
                    public void run() {
                        showCloseButton(activity);
                    }
                });
                // The hide timer starts at the first resume, so with a close time of 5000 ms the
                // button disappears about five seconds after the activity first resumed.
                content.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideCloseButton();
                    }
                }, AdHookConfig.getInstance().getCloseTimeMillis());
            }
        }
    }

    /**
     * Acts only on the most recently created button; does nothing before showCloseButton has run.
     */
    public final void hideCloseButton() {
        if (closeButton != null && closeButton.getVisibility() != View.GONE) {
            closeButton.setVisibility(View.GONE);
        }
    }

    public final void showCloseButton(final Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
            closeButton = new ImageView(activity);
            ImageView iv = (ImageView) closeButton;
            iv.setImageResource(R.drawable.ad_icon_close);
            iv.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (DebugFlags.isDebug()) {
                            Logger.debug("AdTouchClickHelp close D");
                        }
                        // If activityRef was never set or the activity is no longer alive, the
                        // click does nothing.
                        if (activityRef != null) {
                            Activity activity = activityRef.get();
                            if (ActivityLauncher.isActivityAlive(activity)) {
                                Analytics.onEvent("wf_rewardvideo_hook_click");
                                activity.finish();
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });

            // Pinned top-right with a 15 dp top margin and a 2 dp right margin.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.RIGHT;
            lp.topMargin = ActivityLauncher.dpToPx(activity, 15f);
            lp.rightMargin = ActivityLauncher.dpToPx(activity, 2f);

            content.addView(closeButton, lp);
            Analytics.onEvent("wf_rewardvideo_hook_show");
        } catch (Exception ex) {
            Logger.error(ex);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Hides the current button immediately; a button not yet shown is unaffected and will still
     * appear later.
     */
    public void setCloseHidden(boolean closeHidden) {
        this.closeHidden = closeHidden;
        hideCloseButton();
    }

}
