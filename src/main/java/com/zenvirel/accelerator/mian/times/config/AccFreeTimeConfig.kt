/*
 * Holds the remote settings for the free acceleration time feature. getInstance asks ConfigManager
 * for the registered instance. If that call throws, returns null or gives an instance that never
 * parsed JSON, it builds a fresh one on an empty JSONObject so every field takes its default.
 * onLoad and onUpdate both route into parseJson. parseJson fills the read-only fields and also
 * pushes the time codes and duration into FreeTimeManager, so each parse changes that shared state
 * too.
 */
package com.zenvirel.accelerator.mian.times.config

import android.content.Context
import appconfig.BaseConfig
import appconfig.ConfigManager
import appcontext.AppContextHolder
import freetime.FreeTimeManager
import org.json.JSONObject
import utils.getAppName

class AccFreeTimeConfig(context: Context = AppContextHolder.getAppContext()) : BaseConfig(context) {
    var pageTitle: String? = null
        private set
    var cardTitle: String? = null
        private set
    var cardDescription: String? = null
        private set
    var resultPageEntrance: Boolean = false
        private set
    var freeTimePop: Boolean = false
        private set
    /**
     * Set only when parseJson receives non-null JSON; getInstance uses it to reject instances
     * whose config never arrived.
     */
    private var loaded: Boolean = false

    companion object {
        fun getInstance(): AccFreeTimeConfig {
            var config: AccFreeTimeConfig? = try {
                ConfigManager.getInstance(AppContextHolder.getAppContext())
                    .getConfig(AccFreeTimeConfig::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (config == null || !config.loaded) {
                config = AccFreeTimeConfig().apply {
                    // With an empty object each opt call falls back to its default, e.g. the codes
                    // 1, 3 and 24 and a free_time of 5.
                    parseJson(JSONObject())
                }
            }
            return config!!
        }
    }

    override fun onLoad(json: JSONObject?) {
        parseJson(json)
    }

    override fun onUpdate(json: JSONObject?) {
        parseJson(json)
    }

    private fun parseJson(json: JSONObject?) {
        // A null JSON leaves every field and FreeTimeManager untouched and loaded stays false.
        if (json != null) {
            loaded = true
            val mAppName = mContext.getAppName()
            pageTitle = json.optString("page_title", "获取${mAppName}时长")
            cardTitle = json.optString("card_title", "${mAppName}时长卡")
            cardDescription = json.optString("card_descri", "当前${mAppName}时长剩余")
            // A plain text split: "1,3" gives "1" and "3", with no trimming or number parsing
            // here.
            val freeCodes = json.optString("video_time", "1,3,24").split(",")
            // Only the value 1 turns the flag on; a missing key or any other number gives false.
            resultPageEntrance = json.optInt("resultpage_entrance", 0) == 1
            freeTimePop = json.optInt("free_time_pop", 0) == 1
            FreeTimeManager.setFreeTimeConfig(freeCodes, json.optInt("free_time", 5))
        }
    }
}
