/*
 * Holds ad strategy settings read from a JSON config. getInstance returns the instance from
 * ConfigCenter, or a fresh one with the field defaults. onLoad and onUpdate both pass the JSON to
 * parseJson, which overwrites the fields and the overdue entries for ad types 1 and 5. The getters
 * then read those fields, and getParallelStrategyConfig picks between two strategy strings by A/B
 * group.
 */
package com.elbebex.advertise.config

import abtest.StrategyAbTest
import adconfig.AdStrategyConfig
import android.content.Context
import android.text.TextUtils
import com.elbebex.adsdk.config.AbstractAdsConfig
import configcenter.ConfigCenter
import core.AppGlobals
import org.json.JSONObject

class BenefitsVideoTaskConfig(context: Context) : AbstractAdsConfig(context), AdStrategyConfig {

    @JvmField
    var wholeSwitch = 1
    @JvmField
    var oneToMultiNum = 1
    @JvmField
    var responseTimeTotal = 5000
    @JvmField
    val overdueMap = HashMap<Int, Int>()
    @JvmField
    var parallelStrategy: String = ""

    companion object {
        @JvmStatic
        fun getInstance(): BenefitsVideoTaskConfig {
            // When ConfigCenter has no instance, a new one with the built-in defaults is made on
            // each such call.
            return ConfigCenter.getInstance(AppGlobals.getAppContext())
                    .getConfig(BenefitsVideoTaskConfig::class.java)
                    ?: BenefitsVideoTaskConfig(AppGlobals.getAppContext())
        }
    }

    override fun isValid(from: String?): Boolean {
        return true
    }

    override fun getHighWeight(): Double {
        return 2.5
    }

    override fun getPriorityDelayTime(): Int {
        return 1000
    }

    override fun getMultiNum(from: String?): Int {
        // Clamps the value to at least 1, so a configured 0 or negative count gives 1.
        return Math.max(1, oneToMultiNum)
    }

    override fun getWholeSwitch(from: String?): Int {
        return wholeSwitch
    }

    override fun getParallelStrategyConfig(from: String?, taiChiValue: String?): String {
        // Group B gets parallelStrategyB only when it is non-empty; other groups, or an empty B
        // string, get parallelStrategy. The arguments are not used.
        return if (!StrategyAbTest.isGroupB() || TextUtils.isEmpty(parallelStrategyB)) {
            parallelStrategy
        } else {
            parallelStrategyB
        }
    }

    override fun getOverdue(adType: Int): Long {
        // Ad types 1, 2 and 5 default to 120 until a config has been parsed
        if (overdueMap.size <= 0) {
            overdueMap[1] = 120
            overdueMap[5] = 120
            overdueMap[2] = 120
        }
        // Any other ad type, such as 3, also gets 120.
        return if (overdueMap.containsKey(adType)) {
            overdueMap[adType]!!.toLong()
        } else {
            120L
        }
    }

    override fun getResponseTimeTotal(): Long {
        return responseTimeTotal.toLong()
    }

    /**
     * True only for exactly 1; any other configured value counts as off.
     */
    fun isWholeSwitch(): Boolean = wholeSwitch == 1

    override fun onLoad(`object`: JSONObject?) {
        parseJson(`object`)
    }

    fun parseJson(jsonObject: JSONObject?) {
        // A null object leaves every field as it was.
        if (jsonObject == null) {
            return
        }
        wholeSwitch = jsonObject.optInt("whole_switch", 1)
        oneToMultiNum = jsonObject.optInt("onetomulti_num", 1)
        val csjOverdue = jsonObject.optInt("csj_overdue", 120)
        val gdtOverdue = jsonObject.optInt("gdt_overdue", 120)
        responseTimeTotal = jsonObject.optInt("resptime_total", 5000)
        parallelStrategy =
            jsonObject.optString("parallel_strategy", "")
        // When the key is missing, this falls back to the same JSON as the field's initial value,
        // so an update without the key restores that default.
        parallelStrategyB = jsonObject.optString(
            "parallel_strategy_B",
            "{\"aSwitch\":1,\"adStrategies\":[{\"adCode\":\"AD_CODE_PLACEHOLDER_1\",\"adCount\":1," +
                    "\"adSrc\":\"C\",\"adType\":1,\"bidType\":2,\"ratio\":6000,\"ecpm\":1," +
                    "\"style\":\"reward\"},{\"adCode\":\"AD_CODE_PLACEHOLDER_2\",\"adCount\":1," +
                    "\"adSrc\":\"G\",\"adType\":5,\"bidType\":2,\"ratio\":3000,\"ecpm\":1," +
                    "\"style\":\"reward\"},{\"adCode\":\"AD_CODE_PLACEHOLDER_3\",\"adSrc\":\"B\",\"bidType\"" +
                    ":2,\"ecpm\":1,\"ratio\":1000,\"style\":\"reward\"}],\"timeout\":10000}"
        )
        // Key 1 takes csj_overdue and key 5 takes gdt_overdue, each 120 when absent; other keys
        // keep their values.
        overdueMap[1] = csjOverdue
        overdueMap[5] = gdtOverdue
    }

    override fun onUpdate(`object`: JSONObject?) {
        parseJson(`object`)
    }

    @JvmField
    var parallelStrategyB: String = "{\"aSwitch\":1,\"adStrategies\":[{\"adCode\":\"AD_CODE_PLACEHOLDER_1\",\"adCount\":1," +
            "\"adSrc\":\"C\",\"adType\":1,\"bidType\":2,\"ratio\":6000,\"ecpm\":1," +
            "\"style\":\"reward\"},{\"adCode\":\"AD_CODE_PLACEHOLDER_2\",\"adCount\":1," +
            "\"adSrc\":\"G\",\"adType\":5,\"bidType\":2,\"ratio\":3000,\"ecpm\":1," +
            "\"style\":\"reward\"},{\"adCode\":\"AD_CODE_PLACEHOLDER_3\",\"adSrc\":\"B\",\"bidType\"" +
            ":2,\"ecpm\":1,\"ratio\":1000,\"style\":\"reward\"}],\"timeout\":10000}"
}
