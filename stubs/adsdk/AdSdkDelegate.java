package adsdk;

import android.content.Context;

import java.util.Map;

import adconfig.AdConfigController;
import loader.BidListener;

/**
 * Stand-in for the in-house ad SDK's delegate API (an ad service, not rebuilt): what the app gives
 * the SDK at its start (scene rules, per-placement configs, JSON helper, listener wrapper,
 * reporter).
 */
public interface AdSdkDelegate {
    SceneStrategy getSceneStrategy();

    Map<String, String> getExtraParams();

    String getSlot(String placementId);

    JsonConverter getJsonConverter();

    AdCustomOptions getCustomOptions();

    BidListener wrapListener(Context context, BidListener listener, String slotId, boolean isPrefetch);

    AdReporter getReporter();

    AdConfigController getAdConfig(String placementId);
}
