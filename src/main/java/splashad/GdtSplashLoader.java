/*
 * Holds a GDT splash ad, reports bidding losses with a numeric reason code, and shows the ad in
 * full-screen or normal mode.
 */
package splashad;

import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.qq.e.ads.splash.SplashAD;
import com.bririnor.splash.AdSplashData;
import com.bririnor.splash.SplashSdkHelper;

import adlog.AdLog;

public class GdtSplashLoader {
    public AdSplashData adData;
    public SplashAD gdtSplashAd = null;
    public boolean shown;

    public final boolean isBiddingAd() {
        if (adData == null) {
            return false;
        }
        return adData.getBidType() == 3;
    }

    public void onBiddingLoss(int lossPrice, String reason, int sdkType) {
        if (!isBiddingAd() || gdtSplashAd == null) {
            return;
        }
        // The price argument is always -1 whatever lossPrice is. Blocked and unrecognised reasons
        // both send 10001, bidding_fail sends 1 and timeout sends 2.
        if (TextUtils.equals(reason, "ad_blocked")) {
            gdtSplashAd.sendLossNotification(-1, 10001, "");
        } else if (TextUtils.equals(reason, "bidding_fail")) {
            gdtSplashAd.sendLossNotification(-1, 1, "");
        } else if (TextUtils.equals(reason, "timeout")) {
            gdtSplashAd.sendLossNotification(-1, 2, "");
        } else {
            gdtSplashAd.sendLossNotification(-1, 10001, "");
        }

        AdLog.log("splash", "GDTSplashLoader sendLossNotification reason = 1 ecpm = " + -1);
    }

    /**
     * gdtSplashAd is used directly here, so it must be set before showAd is called;
     * SplashSdkHelper decides the display mode.
     */
    public void showAd(RelativeLayout container) {
        shown = true;
        if (SplashSdkHelper.useFullScreen()) {
            gdtSplashAd.showFullScreenAd(container);
        } else {
            gdtSplashAd.showAd(container);
        }
    }
}
