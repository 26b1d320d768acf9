/*
 * Sends named events to Analytics, with or without JSON parameters, and defines the strings used
 * for the scene and state fields.
 */
package com.zenvirel.accelerator.module.statistic

import org.json.JSONObject
import analytics.Analytics

object AccStatisticManager {

    /**
     * Null or empty ids are dropped, and any exception from Analytics is printed rather than
     * rethrown.
     */
    fun onEvent(id: String?, obj: JSONObject?) {
        try {
            if (id != null && !id.isEmpty()) {
                if (obj != null) {
                    Analytics.onEvent(id, obj)
                } else {
                    Analytics.onEvent(id)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    enum class Scene(val scene: String){
        MAIN("main"),
        APPSELECT("appselect"),
        BOOSTER_PROCESSING("booster_processing"),
        BOOSTER("booster"),
        BOOSTER_FINISHED("booster_finished"),
        BOOSTER_FAILED("booster_failed"),
        SETTING("setting")
    }

    enum class State(val state: String){
        BOOSTING("boosting"),
        NONE("none"),
        FAILED("failed")
    }
}
