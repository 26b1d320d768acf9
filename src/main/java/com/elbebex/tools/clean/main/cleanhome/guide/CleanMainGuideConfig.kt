/*
 * Holds the remote settings and entry list for the clean-home guide, starting from defaults and an
 * entry list read from an asset file. ConfigBase calls onLoad and onUpdate, and both run the same
 * parse. Each parse resets absent keys to their defaults but keeps the current entries unless the
 * payload brings a non-empty list. GuideController reads entries through findGuide and
 * getGuideIds.
 */
package com.elbebex.tools.clean.main.cleanhome.guide

import android.content.Context
import appcore.AppContextHolder
import app.zalmenia.GuideItem
import config.ConfigBase
import org.json.JSONArray
import org.json.JSONObject
import utils.FileUtils

class CleanMainGuideConfig(
    context: Context = AppContextHolder.getAppContext()
) : ConfigBase(context) {

    var enabled: Boolean = false

    /**
     * Defaults to 24 * 60 = 1440. parseJson falls back to the same value when the key is missing.
     */
    var intervalTime: Long = 24 * 60L

    var showTimes: Int = 1

    var targetSection: String = "two_span"

    private var guideList: ArrayList<GuideItem>? = null

    init {
        // If the asset text is not a valid JSON array, the JSONArray constructor throws. Because
        // of the elvis fallback, guideList is never null after init.
        guideList = parseGuideList(JSONArray(FileUtils.readAssetText(AppContextHolder.getAppContext(), "clean_main_guide_list.json"))) ?: arrayListOf()
    }

    fun findGuide(id: Int): GuideItem? {
        return guideList?.firstOrNull { it.guideId == id }
    }

    fun getGuideIds(): List<Int> {
        // An empty list gives an empty result. The ids keep list order, and duplicates are not
        // removed.
        return guideList?.takeIf { it.isNotEmpty() }?.map { it.guideId } ?: arrayListOf()
    }

    /**
     * A null array gives null, so the caller's elvis or non-empty check decides what to use
     * instead.
     */
    private fun parseGuideList(targetList: JSONArray?): ArrayList<GuideItem>? {
        return targetList?.let { array ->
            ArrayList<GuideItem>().apply {
                for (i in 0 until array.length()) {
                    // Entries that parse rejects are skipped.
                    val item = GuideItem.parse(array.optJSONObject(i))
                    if (item != null) {
                        add(item)
                    }
                }
            }
        }
    }

    override fun onLoad(json: JSONObject?) {
        parseJson(json)
    }

    override fun onUpdate(json: JSONObject?) {
        parseJson(json)
    }

    private fun parseJson(json: JSONObject?) {
        json?.also {
            enabled = it.optInt("switch", 0) == 1
            intervalTime = it.optLong("interval_time", 24 * 60L)
            showTimes = it.optInt("show_times", 1)
            targetSection = it.optString("target_section", "two_span")
            val list = parseGuideList(targetList = it.optJSONArray("target_list"))
            // A missing or empty target_list, or one whose entries all fail to parse, leaves the
            // asset or earlier entries in place.
            if (list != null && list.isNotEmpty()) {
                guideList?.clear()
                guideList?.addAll(list)
            }
        }
    }
}
