/*
 * Wraps a GDT unified interstitial ad shown full screen. show forwards to showFullScreenAD once
 * material is set. The bidding callbacks log and, for bid type 3, send the SDK a loss notice.
 * release and ad close both destroy the material and null it, so later calls see no ad.
 */
package lanmetra;

import android.app.Activity;
import android.view.View;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import adlog.AdLog;

public class GdtFullScreenWrapper extends GdtBaseWrapper<UnifiedInterstitialAD, View, Object> {

    /**
     * Bid type 3 marks a GDT bidding ad, and both bidding callbacks below act only in that case.
     */
    public final boolean isGdtBidding() {
        return getBidType() == 3;
    }

    @Override
    public void show(Activity activity) {
        super.show(activity);
        // Calling show before loading, or after release or close has nulled the material, only
        // logs and returns.
        if (material == null) {
            AdLog.log(logTag, "GdtFullVideoAdWrapper context =" + activity + " iAd = null");
            return;
        }
        AdLog.log(logTag, "GdtFullVideoAdWrapper show di = " + getDi());
        material.showFullScreenAD(activity);
    }

    @Override
    public void onBiddingLoss(int lossPrice, String adnId, int reason) {
        super.onBiddingLoss(lossPrice, adnId, reason);
        // Every loss goes to the SDK as reason 1 (bidding_fail) with ecpm -1, whatever adnId
        // holds; lossPrice appears only in the log.
        if (isGdtBidding() && material != null) {
            //ecpm字段参数含义：（-1）代表默认值
            //0，bundle_fail（程序集下载失败），1，bidding_fail（竞价失败），2，timeout（竞价超时），3，low_price（低于底价），
            // 4，no_ad（无广告返回），5，bid_fair（bid格式异常），10001，other（其他）
            material.sendLossNotification(-1, 1, "");
            if (AdLog.isEnabled()) {
                AdLog.log(getTag(), "GdtFullVideoAdWrapper sendLossNotification reason = " + 1 + " ecpm = " + lossPrice);
            }
        }
    }

    @Override
    public void onBiddingWin(int ecpm, int reason) {
        super.onBiddingWin(ecpm, reason);
        if (isGdtBidding()) {
            if (AdLog.isEnabled() && material != null) {
                AdLog.log(getTag(), "GdtFullVideoAdWrapper sendWinNotification ecpm = " + material.getECPM() + "  不传");
            }
        }
    }

    @Override
    public void release() {
        super.release();
        // Because the material is destroyed and then nulled, whichever of release or onAdClosed
        // runs second finds null and skips destroy.
        if (material != null) {
            material.destroy();
            material = null;
        }
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        AdLog.log(logTag, "GdtFullVideoAdWrapper onADClosed ");
        if (material != null) {
            material.destroy();
            material = null;
        }
    }

    @Override
    public void onAdReady() {
        super.onAdReady();
    }
}
