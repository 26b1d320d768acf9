package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the CSJ (Pangle) ad SDK's older splash ad type (an ad service, not rebuilt).
 */
public interface TTSplashAd extends TTClientBidding {
}
