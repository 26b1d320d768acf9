package ld;

import android.content.Context;

/**
 * Stand-in for the in-house ad SDK's request-parameter API (an ad service, not rebuilt): what the
 * app tells the SDK to put into each ad request.
 */
public abstract class AdParamsProvider {
    public abstract String getAppId(int appIdType);

    public abstract String getTestGroup(String sceneId);

    public abstract String getExtraInfo(String adSource);

    public abstract String getSceneCategory(String sceneId);

    public abstract String getRequestId();

    public abstract String getPositionId(String sceneId);

    public abstract String getEncodedUid();

    public abstract int[] getNetworkInfo(Context context);

    public abstract boolean isInterstitialScene(String adSource);

    public abstract int getPushType(String pushSource);
}
