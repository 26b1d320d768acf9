package com.quararex.lstt.benefits;

import org.json.JSONObject;

import core.Analytics;

/**
 * Events of the old integral task popups.
 */
public class IntegralUtils {

    /**
     * A task popup was closed by the app rather than by the user; type tells which popup.
     */
    public static void eventForceClose(int type) {
        JSONObject param = new JSONObject();
        try {
            param.put("type", type);
        } catch (Exception ignored) {
        }
        Analytics.onEvent("eggs_task_pop_forceclose", param.toString());
    }
}
