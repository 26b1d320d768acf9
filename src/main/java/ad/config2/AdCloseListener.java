/*
 * Forwards an interstitial ad's close event to the scene callback held by the owning
 * AdLoadCallback, and does nothing when that callback is null.
 */
package ad.config2;

import adcore.AdDisplayInfo;
import ff.SceneAd.Callback;

public class AdCloseListener implements AdDisplayInfo.CloseListener {

    public final AdLoadCallback owner;

    public AdCloseListener(AdLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClose() {
        Callback sceneCallback = owner.sceneCallback;
        if (sceneCallback != null) {
            sceneCallback.onClosed();
        }
    }
}
