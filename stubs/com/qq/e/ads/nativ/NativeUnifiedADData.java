package com.qq.e.ads.nativ;

/**
 * Stand-in for the GDT (Tencent YLH) SDK's native ad data (an ad service, not rebuilt); the app
 * only passes it to its reporter.
 */
public interface NativeUnifiedADData {
}
