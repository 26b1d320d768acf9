package pe;

import android.app.Activity;

import ff.SceneAd;

/**
 * Stand-in for the in-house ad SDK's scene-ad loader API (an ad service, not rebuilt): the app's
 * loader that loads and shows the ad of a scene.
 */
public interface LoaderListener {
    void showAd(Activity activity, String sceneId, SceneAd.Callback callback);
}
