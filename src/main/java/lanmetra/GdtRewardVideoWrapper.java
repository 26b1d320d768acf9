/*
 * Wraps a GDT reward video ad and relies on the SDK's isValid. show plays the ad only while it is
 * valid, and isExpired returns the inverse of isValid, falling back to the superclass once no
 * material is set. The BiddingHelper gets the same callback as the wrapper each time setListener
 * runs.
 */
package lanmetra;

import android.app.Activity;
import android.view.View;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

import adcore.AdDisplayInfo;
import adcore.BiddingHelper;
import logutil.Logger;

public class GdtRewardVideoWrapper extends GdtBaseWrapper<RewardVideoAD, View, Object> {
    /**
     * Built during field initialisation, after the superclass constructor has run, so it receives
     * whatever adParams that constructor left.
     */
    public final BiddingHelper bidding = new BiddingHelper(adParams, this);

    @Override
    public void onAdPrepared() {

    }

    @Override
    public void setListener(AdDisplayInfo.AdCallback listener) {
        super.setListener(listener);
        bidding.setCallback(listener);
    }

    public BiddingHelper getBidding() {
        return bidding;
    }


    @Override
    public void show(Activity activity) {
        super.show(activity);
        if (material != null && material.isValid()) {
            try {
                material.showAD(activity);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.debug("GdtExpressRewardAdWrapper check reward video ad error => " + e.toString());
            }
        }
    }

    @Override
    public boolean isExpired() {
        if (material != null) {
            return !material.isValid();
        }
        return super.isExpired();
    }

}
