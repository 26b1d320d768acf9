package adshow;

import android.content.Context;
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
                listener != null ? listener : new ad.RewardAdListener() {
                });
    }
}
