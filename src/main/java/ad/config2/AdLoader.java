/*
 * Turns a scene's show request into an ad load by logging the scene id and asking AdLoadManager to
 * load ads with a new AdLoadCallback bound to this loader, callback and activity.
 */
package ad.config2;

import android.app.Activity;

import ff.SceneAd.Callback;
import ff.SceneLogger;
import adloader.AdLoadManager;
import pe.LoaderListener;

public final class AdLoader implements LoaderListener {

    @Override
    public void showAd(Activity activity, String sceneId, Callback callback) {
        SceneLogger.log(sceneId);

        AdLoadManager
                .getInstance()
                .loadAds(
                        activity,
                        sceneId,
                        new AdLoadCallback(this, callback, activity)
                );
    }
}
