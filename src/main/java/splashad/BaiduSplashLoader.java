/*
 * Holds a Baidu splash ad with its AdSplashData, reports a bidding loss by passing a loss-reason
 * string resource to biddingFail, and shows the ad in a given container.
 */
package splashad;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.SplashAd;
import com.elbebex.advertise.R;
import com.bririnor.splash.AdSplashData;

import adconfig.AdConfigManager;

import adlog.AdLog;

public class BaiduSplashLoader {

    public AdSplashData adData;
    public SplashAd splashAd;
    public boolean shown;

    /**
     * Bid type 3 marks a bidding ad; a null adData counts as not bidding, so no loss is sent.
     */
    public final boolean isBiddingAd() {
        if (adData == null) {
            return false;
        }
        return adData.getBidType() == 3;
    }

    public void onBiddingLoss(int lossPrice, String reason, int sdkType) {
        if (!isBiddingAd() || splashAd == null) {
            return;
        }
        if (AdLog.isDebug()) {
            AdLog.log("splash",
                    "BDSplashLoader onBiddingLoss ecpm = " + lossPrice + " reson=" + reason);
        }
        // blocked, bidding_fail and timeout each have their own string resource; any other reason,
        // null included, uses the 900 string. lossPrice is only logged.
        if (TextUtils.equals(reason, "ad_blocked")){
            splashAd.biddingFail(AdConfigManager.getContext().getString(R.string.bd_bidding_loss_303));
        } else if (TextUtils.equals(reason, "bidding_fail")) {
            splashAd.biddingFail(AdConfigManager.getContext().getString(R.string.bd_bidding_loss_203));
        } else if (TextUtils.equals(reason, "timeout")) {
            splashAd.biddingFail(AdConfigManager.getContext().getString(R.string.bd_bidding_loss_100));
        } else {
            splashAd.biddingFail(AdConfigManager.getContext().getString(R.string.bd_bidding_loss_900));
        }
    }

    /**
     * shown is set even when no ad is loaded and nothing is displayed.
     */
    public void showAd(ViewGroup container) {
        shown = true;
        if (splashAd != null) {
            splashAd.show(container);
        }
    }
}
