/*
 * Parses the surprise sign-in response into an activity flag, the user's sign record and a per-day
 * reward list. It also stamps the moment of parsing so timeValid can tell whether the data was
 * fetched today. todayRewardInfo picks a reward by the consecutive-day count and links the
 * following day's entry to it.
 */
package com.quararex.lstt.benefits.surprise.entity

import com.quararex.lstt.benefits.request.base.BenefitResp
import dateutil.isSameDay
import org.json.JSONObject
import java.util.Date

class BenefitSurpriseSignEntity: BenefitResp() {

    /**
     * 活动是否有效
     */
    private var activityHasEffective: Int = 0

    /**
     * 用户签到记录
     */
    var userSignRecord: UserSignRecord? = null

    /**
     * 签到奖励信息
     */
    private var signRewardInfoList: ArrayList<DaySignRewardInfo>? = null

    private var createTimeStamp = 0L

    /**
     * 用户累计签到天数
     */
    val continueDay: Int get() {
        // -1 stands for "no sign record", so callers can tell it apart from a real count of 0.
        return userSignRecord?.continuityDay ?: -1
    }

    /**
     * 是否当天签到
     */
    fun hasSignToday() : Boolean {
        // A missing record counts as signed, so this returns true when no sign data arrived.
        return (userSignRecord?.hasSign ?: 1) == 1
    }

    /**
     * 今日签到奖励信息
     */
    val todayRewardInfo: DaySignRewardInfo? get() {
        if (signRewardInfoList.isNullOrEmpty()) {
            return null
        }
        return userSignRecord?.let {
            // continuityDay is used as a zero-based index. With 2 days, entry 2 is returned and
            // entry 3 becomes its nextDayInfo. Out-of-range indexes yield null, and each read sets
            // nextDayInfo on the stored list item.
            val info = signRewardInfoList?.getOrNull(it.continuityDay)
            info?.nextDayInfo = signRewardInfoList?.getOrNull(it.continuityDay + 1)
            info
        }
    }

    fun isValid(): Boolean {
        return activityHasEffective == 0
    }

    /**
     * 判断当前日期是否有效
     */
    fun timeValid(): Boolean {
        return Date(System.currentTimeMillis()).isSameDay(Date(createTimeStamp))
    }

    override fun parseData(json: JSONObject?) {
        if (json != null) {
            // Taken from the device clock at parse time, not from the server, so timeValid
            // compares today against when this response was parsed.
            createTimeStamp = System.currentTimeMillis()
            activityHasEffective = json.optInt("activity_has_effective")
            val recordJson = json.optJSONObject("sign_record")
            if (recordJson != null) {
                userSignRecord = UserSignRecord().apply { parseData(recordJson) }
            }

            val jsonArray = json.optJSONArray("reward_info")
            if (jsonArray != null) {
                signRewardInfoList = ArrayList()
                for (i in 0 until jsonArray.length()) {
                    // getJSONObject throws JSONException for an item that is not an object, which
                    // aborts the rest of parsing.
                    val item = jsonArray.getJSONObject(i)
                    item?.let { signRewardInfoList?.add(DaySignRewardInfo().apply { parseData(it) }) }
                }
            }
        }
    }

    override fun toString(): String {
        return "BenefitSurpriseSignEntity(activityHasEffective=$activityHasEffective, userSignRecord=$userSignRecord, signRewardInfoList=$signRewardInfoList)"
    }


}
