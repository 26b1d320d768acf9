package pe;

import android.app.Activity;

import ff.SceneAd;

/**
 * Stand-in for the in-house ad SDK's loader registry (an ad service, not rebuilt): the app
 * registers its scene-ad loader at its start, and each scene ad asked for goes to it.
 */
public class AdRegistry {
    private static LoaderListener loader;

    public static void register(LoaderListener listener) {
        loader = listener;
    }

    /** Shows the scene's ad through the registered loader; with none, the scene fails. */
    public static void showAd(Activity activity, String sceneId, SceneAd.Callback callback) {
        if (loader == null) {
            if (callback != null) {
                callback.onFailed("-1", "no ad loader registered");
            }
            return;
        }
        loader.showAd(activity, sceneId, callback);
    }
}
