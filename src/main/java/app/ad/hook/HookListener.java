/*
 * Callbacks a hook receives for an ad's source, load and close events, and for the lifecycle of
 * the activity showing it.
 */
package app.ad.hook;

import android.app.Activity;

import adsdk.AdEvent;

public interface HookListener {
    public void setSource(String source);
    public void onAdClosed(AdSlot2 adSlot);
    public void onAdLoaded(AdEvent adError);
    public void onActivityCreated(Activity activity);
    public void onActivityResumed(Activity activity);
    public void onActivityPaused(Activity activity);
    public void onActivityStopped(Activity activity);
    public void onActivityDestroyed(Activity activity);

}
