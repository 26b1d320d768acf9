package com.quararex.lstt.benefits.surprise.entity

import com.quararex.lstt.benefits.request.base.BenefitResp
import org.json.JSONObject

/**
 * One day of the surprise sign: its number and its coins; nextDayInfo is the day after it.
 */
class DaySignRewardInfo : BenefitResp() {
    var day = 0
    var rewards = 0L
    var nextDayInfo: DaySignRewardInfo? = null

    override fun parseData(json: JSONObject?) {
        if (json != null) {
            day = json.optInt("day")
            rewards = json.optLong("rewards")
        }
    }

    override fun toString(): String {
        return "DaySignRewardInfo(day=$day, rewards=$rewards)"
    }
}
