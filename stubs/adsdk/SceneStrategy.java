package adsdk;

/**
 * Stand-in for the in-house ad SDK's scene strategy API (an ad service, not rebuilt): the rules
 * the app gives the SDK for each placement.
 */
public interface SceneStrategy {
    String getEventName(String placement);

    String getSceneType(String placement);

    String getIdList(String placement);

    boolean isSceneAllowed(String placement);

    boolean isLimitedScene(String placement);

    boolean shouldHandleScene(String placement);

    boolean isInterstitial(String placement);

    boolean isExtraScene(String placement);

    boolean isEventBlocked(String placement);

    boolean isBlockedScene(String placement);

    int getPreloadType(String placement);

    long getExpireTime(int hour, String caseKey, String placementId);

    boolean isListedScene(String placementId);

    boolean isAdEnabled(String placement);

    boolean isNonInterstitial(String placement);

    boolean isSdkScene(String placement);

    String mapPlacement(String placement);
}
