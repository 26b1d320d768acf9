package ad;

import android.view.View;

/**
 * A reward video listener that hears nothing until a method is overridden.
 */
public abstract class RewardAdListener implements com.quararex.lstt.benefits.ad.RewardAdListener<Object> {

    @Override
    public void onAdCreativeClick(View view, Object ad) {
    }

    @Override
    public void onAdClick(View view, Object ad) {
    }

    @Override
    public void onAdShow(Object ad) {
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onError(int code, String message) {
    }

    @Override
    public void onReward(boolean rewarded) {
    }

    @Override
    public void onClose() {
    }
}
