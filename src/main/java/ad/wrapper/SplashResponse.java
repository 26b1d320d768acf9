package ad.wrapper;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * Wraps a CSJSplashAd: puts its splash view in the container, which reports the ad shown.
 */
public class SplashResponse extends AdWrapper<CSJSplashAd, View, Object> {

    @Override
    public void showInGroup(ViewGroup group) {
        super.showInGroup(group);
        if (ad == null || group == null) {
            return;
        }
        View view = ad.getSplashView();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        group.removeAllViews();
        group.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        onAdShow();
    }
}
