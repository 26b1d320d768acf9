/*
 * Adds bidding-loss handling for the GDT ad wrappers on top of the generic display info. When the
 * superclass reports a bidding ad, onBiddingLoss turns the loss reason string into a numeric code
 * and passes it to sendBiddingLoss, which here only writes a log line.
 */
package lanmetra;

import android.text.TextUtils;

import adcore.AdDisplayInfo;
import adlog.AdLog;

public class GdtBaseWrapper<T, K, V> extends AdDisplayInfo<T, K, V> {

    public void sendBiddingLoss(int losePrice, int reason, String adnId) {
        if (AdLog.isEnabled()) {
            AdLog.log(logTag, "gdt biddingLoss ecpm = " + losePrice + ", reason=" + reason + " msg = " + adnId);
        }
    }

    @Override
    public void onBiddingLoss(int lossPrice, String adnId, int reason) {
        super.onBiddingLoss(lossPrice, adnId, reason);
        // ad_blocked and any unrecognised string both map to 10001 (other), bidding_fail maps to 1
        // and timeout to 2, and lossPrice passes through unchanged.
        if (isBiddingAd()) {
            //bidding_fail(竞价失败),bundle_fail(程序集下载失败),timeout(竞价超时), ad_blocked(广告屏蔽）undefined(其他)
            if (TextUtils.equals(adnId, "ad_blocked")) {
                sendBiddingLoss(lossPrice, 10001, "");
            } else if (TextUtils.equals(adnId, "bidding_fail")) {
                sendBiddingLoss(lossPrice, 1, "");
            } else if (TextUtils.equals(adnId, "timeout")) {
                sendBiddingLoss(lossPrice, 2, "");
            } else {
                sendBiddingLoss(lossPrice, 10001, "");
            }
        }
    }

    @Override
    public void onBiddingWin(int myPrice, int reason) {
        super.onBiddingWin(myPrice, reason);
        isBiddingAd();
    }
}
