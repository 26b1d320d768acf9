package adshow;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.quararex.lstt.benefits.ad.RewardAdListener;

/**
 * Plays the reward video that a web page asks for (placement "reward") over the page's activity;
 * hands on to the benefits' RewardAdHelper. A null listener hears nothing.
 */
public class RewardAdHelper {

    public static void showRewardVideoAd(WebView webView, RewardAdListener<Object> listener) {
        Context context = webView.getContext();
        com.quararex.lstt.benefits.ad.RewardAdHelper.loadRewardAd(context, "reward",
                listener != null ? listener : new RewardAdListener<Object>() {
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
                });
    }
}
