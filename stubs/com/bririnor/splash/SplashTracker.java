package com.bririnor.splash;

import org.json.JSONException;
import org.json.JSONObject;

import core.Analytics;

/**
 * Stand-in for the splash ad SDK's tracker: its events go to the analytics stand-in.
 */
public class SplashTracker {

    /**
     * A splash that is already showing got a new intent: the source it was asked from and the
     * source it shows for.
     */
    public static void trackNewIntent(String newSource, String source) {
        JSONObject ext = new JSONObject();
        try {
            ext.put("newSource", newSource);
            ext.put("source", source);
        } catch (JSONException e) {
            // put fails only for non-finite numbers
        }
        Analytics.onEvent("splash_new_intent", ext);
    }
}
