package app.adapi;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Shows the shop ads: prepares them, puts one up over an activity, or one in a banner container.
 */
public interface AdProvider {
    void prepare();

    void showActivityAd(Activity activity, String positionId);

    void showBannerAd(FrameLayout adContainer, String positionId);
}
