/*
 * Holds a CSJ splash ad with its load and show flags, and reports bidding losses with a reason
 * code and the name of the winning network.
 */
package splashad;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bririnor.splash.AdSplashData;

import adlog.AdLog;

public class CsjSplashLoader {
    public AdSplashData adData;
    public CSJSplashAd csjSplashAd;
    public boolean loaded = false;
    public boolean shown = false;

    public final boolean isBiddingAd() {
        if (adData == null) {
            return false;
        }
        return adData.getBidType() == 3;
    }

    /**
     * bidding_fail maps to "102" and timeout to "2"; ad_blocked and other reasons leave the code
     * null. sdkType 5, 6 and 7 name the winner; other types leave it null. lossPrice is only
     * logged, and the first argument to loss is always null.
     */
    public void onBiddingLoss(int lossPrice, String reason, int sdkType) {
        if (!isBiddingAd() || csjSplashAd == null) {
            return;
        }
        String code = null;
        String bidder = null;
        if (TextUtils.equals(reason,"bidding_fail")) {
            //竞价失败
            code = "102";
        } else if (TextUtils.equals(reason,"timeout")) {
            //超时
            code = "2";
        }

        if (sdkType == 5) {
            bidder = "ylh";
        } else if (sdkType == 6) {
            bidder = "kuai";
        } else if (sdkType == 7) {
            bidder = "bqt";
        }

        if (AdLog.isDebug()) {
            AdLog.log("splash",
                    "CSJSplashLoader onBiddingLoss ecpm = " + lossPrice + " reson = " + code
                            + " winBidder = " + bidder);
        }
        csjSplashAd.loss(null, code, bidder);
    }
}
