/*
 * Shows one full-screen video ad and controls how its screen is closed. showAd attaches a listener
 * that forwards show, click, close and completion to the base class, records the ad as shown, then
 * asks the SDK to show it. Each show also starts an optional countdown: it remembers the top
 * activity and, after the configured delay, closes the ad screen when tabName is "Connect". Ad
 * screens are found by matching an activity's class name against activityNames; closing one
 * finishes it and reports a dislike. Bidding losses reach the SDK with reason and winner codes
 * translated from the wrapper's values.
 */
package ad.wrapper;

import android.app.Activity;
import android.content.ComponentName;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import threading.ThreadHelper;
import adcore.AdDisplayManager;
import adutil.ActivityChecker;
import adutil.AdLog;
import app.adreport.AdReporter;
import config.TimeConfig;
import appstate.AppContextHolder;

public class FullScreenVideoAdWrapper extends AdWrapper<TTFullScreenVideoAd, View, Object> {
    /**
     * The top activity, remembered by startCloseCountDown while its countdown runs and cleared
     * when it fires; closeFullScreenAd checks it before the current top activity.
     */
    public Activity activity;
    /**
     * csj全屏代码位activity全类名
     */
    public final String activityNames =
            "com.bytedance.sdk.openadsdk.activity.base.TTFullScreenExpressVideoActivity|" +
                    "com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity";

    @Override
    public void showAd(Activity activity) {
        super.showAd(activity);
        if (ad == null) {
            AdLog.log(tag, "CsjFullVideoAdWrapper context =" + activity + " ad = null");
            return;
        }

        AdLog.log(tag, "CsjFullVideoAdWrapper show di = " + getAdId());
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                AdLog.log(tag, "CsjFullVideoAdWrapper onAdShow di = " + getAdId());
                FullScreenVideoAdWrapper.this.onAdShow();
                // Each show starts the countdown after the base class has handled the show.
                startCloseCountDown();
            }

            @Override
            public void onAdVideoBarClick() {
                AdLog.log(tag, "CsjFullVideoAdWrapper onAdVideoBarClick di = " + getAdId());
                if (ActivityChecker.isAvailable(activity)) {
                    // The SDK callback gives no view, so a new View built on the showAd activity,
                    // which shadows the field here, is passed to onAdClick; the click is dropped
                    // when that activity is not available.
                    onAdClick(new View(activity));
                }
            }

            // A skip is no click, so it is only logged.
            @Override
            public void onSkippedVideo() {
                AdLog.log(tag, "CsjFullVideoAdWrapper onSkippedVideo di = " + getAdId());
            }

            @Override
            public void onAdClose() {
                AdLog.log(tag, "CsjFullVideoAdWrapper onAdClose di = " + getAdId());
                FullScreenVideoAdWrapper.this.onAdClose();
            }

            @Override
            public void onVideoComplete() {
                AdLog.log(tag, "CsjFullVideoAdWrapper onVideoComplete di = " + getAdId());
                FullScreenVideoAdWrapper.this.onVideoComplete();
            }
        });
        ad.setDownloadListener(new DefaultDownloadListener());
        AdLog.log(tag, "CsjFullVideoAdWrapper onBidding setPrice(null) addi=" + getAdId());
        ad.setPrice(null);
        // The ad is recorded as shown before the SDK show call is made.
        AdDisplayManager.getInstance().markShown(getAdId());

        ad.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
    }

    @Override
    public void closeAd() {
        super.closeAd();

        // The top activity, and whether it is an ad screen, are read now rather than after the
        // delay, so the delayed task acts on the screen that was on top when closeAd ran.
        Activity topActivity = AppContextHolder.getTopActivity();
        boolean isCsjActivity = isFullScreenActivity(topActivity);

        ThreadHelper.postDelayed(new Runnable() {
            @Override
            public void run() {
                // When that screen was an ad screen that is not yet finishing, it is finished and
                // markClosed is skipped; in every other case the ad is marked closed after 400 ms.
                if(isCsjActivity) {
                    if (topActivity != null && !topActivity.isFinishing()) {
                        topActivity.finish();
                        return;
                    }
                }
                AdDisplayManager.getInstance().markClosed(getAdId());
            }
        }, 400);
    }

    public final boolean isFullScreenActivity(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            AdLog.log(tag, " CsjFullVideoAdWrapper getCurActivity = null || activity.isFinishing()");
            return false;
        }
        //校验当前页面是否是广告页
        ComponentName componentName = activity.getComponentName();
        if (componentName == null) {
            AdLog.log(tag, " CsjFullVideoAdWrapper checkCsjFullScreenActivity componentName = null");
            return false;
        }
        String fullClassName = componentName.getClassName();
        // contains runs a substring test on the pipe-joined names, so a class name equal to either
        // listed name matches.
        if (!activityNames.contains(fullClassName)) {
            AdLog.log(tag, " CsjFullVideoAdWrapper checkCsjFullScreenActivity fullClassName = "
                    + fullClassName + " mCsjPopDialogActivityName = " + activityNames);
            return false;
        }
        AdLog.log(tag, " CsjFullVideoAdWrapper checkCsjFullScreenActivity true");
        return true;
    }

    public final void closeFullScreenAd(boolean isAutoClose) {
        AdLog.log(tag, "closeFullScreenAd isAutoClose = " + isAutoClose);

        // The activity remembered by the countdown is tried first and the current top activity
        // second; nothing is finished when neither is an ad screen.
        if (isFullScreenActivity(activity)) {
            finishActivity(activity, isAutoClose);
        } else {
            Activity topActivity = AppContextHolder.getTopActivity();
            if (isFullScreenActivity(topActivity)) {
                finishActivity(topActivity, isAutoClose);
            }
        }
    }

    public final void finishActivity(Activity activity, boolean isAutoClose) {
        if (activity != null) {
            activity.finish();
            AdLog.log(tag, " CsjFullVideoAdWrapper checkCsjFullScreenActivity close it");
            AdReporter.markAndReportDislike(this);
        }
    }

    @Override
    public void notifyBiddingLoss(int eCPM, String reason, int winBidder) {
        super.notifyBiddingLoss(eCPM, reason, winBidder);

        // Reported only when an ad is held and the bid state is 3, the state isBiddingLoss checks.
        if(ad != null && isBiddingLoss()) {
            String reson = null;
            // For example, "timeout" becomes "2"; reasons other than "bidding_fail" and "timeout"
            // leave the code null, as winner values other than 5, 6 and 7 do for the bidder name.
            if(TextUtils.equals(reason, "bidding_fail")) {
                reson = "102";
            } else if(TextUtils.equals(reason, "timeout")) {
                reson = "2";
            }

            String winBidder2 = null;
            if(winBidder == 5) {
                winBidder2 = "ylh";
            } else if(winBidder == 6) {
                winBidder2 = "kuai";
            } else if(winBidder == 7) {
                winBidder2 = "bqt";
            }

            if (AdLog.isEnabled()) {
                AdLog.log(logTag(), "CsjFullVideoAdWrapper onBiddingLoss ecpm = " + (double) eCPM
                        + " reson = " + reson + " winBidder = " + winBidder2);
            }
            ad.loss(null, reson, winBidder2);
        }
    }

    public final boolean isBiddingLoss() {
        return getBidState() == 3;
    }

    @Override
    public void onBidLose(int biddingEcpmP, int serverCategory) {
        super.onBidLose(biddingEcpmP, serverCategory);
    }

    public final void startCloseCountDown() {
        // A delay of zero or less starts no countdown; a delay of 3 closes after 3000 ms because
        // the value is multiplied by 1000.
        if (TimeConfig.getCloseDelay() > 0) {
            activity = AppContextHolder.getTopActivity();
            // new Handler() binds to the looper of the thread calling this method.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AdLog.log(tag, "startCloseCountDown tabName = " + tabName);
                    if (TextUtils.equals("Connect", tabName)) {
                        closeFullScreenAd(true);
                    }
                    // The remembered activity is cleared after the check, whether or not the
                    // screen was closed.
                    activity = null;
                }
            }, TimeConfig.getCloseDelay() * 1000);
        } else {
            AdLog.log(tag, "startCloseCountDown mDuration = 5");
        }
    }

    @Override
    public void release() {
        // Only drops the reference; later showAd calls see a null ad and return early.
        ad = null;
    }

}
