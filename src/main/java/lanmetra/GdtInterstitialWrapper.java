/*
 * Wraps a GDT unified interstitial ad used by the take-turns popup flow. onAdReady starts a timer
 * that, after the configured close duration, closes the ad and reports a dislike if turnsState is
 * still "connect". For bid type 3 the bidding callbacks turn the loss reason into an SDK loss
 * notice. closeAds and onAdClosed destroy the material and null it, and release does so only when
 * a remote switch allows.
 */
package lanmetra;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import adlog.AdLog;
import app.adreport.AdReporter;
import turns.TakeTurnsConfig;
import app.util.TaiChiUtil;

public class GdtInterstitialWrapper extends GdtBaseWrapper<UnifiedInterstitialAD, View, Object> {

    public final void closeAdInternal() {
        AdLog.log(logTag, "closeGdtInterstitialAd = ");
        // Any exception from close is caught and printed, including the NullPointerException
        // thrown when material is already null, so the timer callback does not throw.
        try {
            material.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean isGdtBidding() {
        return getBidType() == 3;
    }

    /**
     * 开启倒计时关闭广告
     */
    public final void startCloseCountDown() {
        AdLog.log("TakeTurnsPopManager", "`startCloseCountDown` mDuration = " + TakeTurnsConfig.getCloseDuration());
        // A duration of 5 posts the task 5000 ms ahead, and zero or less starts no timer. The
        // no-argument Handler posts to the calling thread's Looper, so this must run on a thread
        // that has one.
        if (TakeTurnsConfig.getCloseDuration() > 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The state is checked when the timer fires, not when it is posted. An ad that
                    // has left the connect state by then stays open and reports no dislike.
                    if (TextUtils.equals("connect", turnsState)) {
                        closeAdInternal();
                        AdReporter.markAndReportDislike(GdtInterstitialWrapper.this);
                    }
                }
            }, TakeTurnsConfig.getCloseDuration() * 1000);
        } else {
            AdLog.log(logTag, "closeAdShow mDuration = " + 5);
        }
    }

    @Override
    public void show(Activity activity) {
        super.show(activity);
        if (material == null) {
            AdLog.log(logTag, "GdtInterstitialAdWrapper context =" + activity + " iAd = null");
            return;
        }
        AdLog.log(logTag, "GdtInterstitialAdWrapper show di = " + getDi());
        material.show(activity);
    }

    @Override
    public void closeAds() {
        super.closeAds();
        AdLog.log(logTag, "GdtInterstitialAdLoader closeAds materialObj di= " + getDi());
        // Closes and destroys, then drops the reference.
        if (material != null) {
            material.close();
            material.destroy();
            material = null;
        }
    }

    @Override
    public void onBiddingLoss(int lossPrice, String adnId, int reason) {
        super.onBiddingLoss(lossPrice, adnId, reason);
        if (isGdtBidding() && material != null) {
            if (AdLog.isEnabled()) {
                AdLog.log(logTag, "gdt onBiddingLoss = " + adnId + " materialObj = " + material);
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
    }

    @Override
    public void onBiddingWin(int myPrice, int reason) {
        super.onBiddingWin(myPrice, reason);
        if (isGdtBidding() && material != null) {
            if (AdLog.isEnabled()) {
                AdLog.log(logTag, "gdt onBiddingWin = " + getBidPrice() + " materialObj = " + material + "  不传");
            }
        }
    }

    @Override
    public void release() {
        super.release();
        String type = TaiChiUtil.getString("V1_LSKEY_103199", "A");
        // Only switch values A and F destroy the material here; any other value keeps it after
        // release, leaving closeAds or onAdClosed to destroy it.
        if (TextUtils.equals("A", type) || TextUtils.equals("F", type)) {
            if (material != null) {
                material.destroy();
                material = null;
            }
        }
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        AdLog.log(logTag, "GdtInterstitialAdLoader onADClosed ");
        if (material != null) {
            material.destroy();
            material = null;
        }
    }

    @Override
    public void onAdReady() {
        super.onAdReady();
        // Each ready callback posts a new timer, and nothing cancels timers posted earlier.
        startCloseCountDown();
    }
}
