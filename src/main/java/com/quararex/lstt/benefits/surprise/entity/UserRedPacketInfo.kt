/*
 * Parses the user's red-packet timing and reward fields. It then snaps server time to the device
 * clock when the two are within a minute of each other, so leftWaitTime gives a countdown in
 * milliseconds until the packet can be received.
 */
package com.quararex.lstt.benefits.surprise.entity

import com.quararex.lstt.benefits.request.base.BenefitResp
import convert.toLongSafely
import org.json.JSONObject
import kotlin.math.abs

class UserRedPacketInfo: BenefitResp() {

    var joinActivityTime = 0L

    var canReceiveTime = 0L

    var serverCurrentTime = 0L

    var actualReceiveTime = 0L

    var receiveDeadlineTime = 0L

    var rewards = 0L

    var rewardType = 1

    var receiveStatus = 1

    var localTime = 0L

    private fun parseTimeInfo(timeStr : String?) : Long {
        if (timeStr.isNullOrEmpty()) {
            return -1
        } else {
            return timeStr.toLongSafely() ?: -1L
        }
    }

    fun correctTimeByLocal() {
        localTime = System.currentTimeMillis()
        // Within 60000 ms the local clock replaces server time. For example, server 100000 and
        // local 130000 sets server time to 130000. Larger gaps keep the server value.
        if (abs(localTime - serverCurrentTime) < 60 * 1000) {
            serverCurrentTime = localTime
        }
    }

    // 获取奖励倒计时，毫秒
    val leftWaitTime: Long get() {
        // Negative once the receive time has passed. For example, 160000 minus 130000 leaves 30000
        // ms.
        return canReceiveTime - serverCurrentTime;
    }


    override fun parseData(json: JSONObject?) {
        if (json != null) {
            joinActivityTime = parseTimeInfo(json.optString("join_activity_time"))
            canReceiveTime = parseTimeInfo(json.optString("can_receive_time"))
            serverCurrentTime = parseTimeInfo(json.optString("server_current_time"))
            actualReceiveTime = parseTimeInfo(json.optString("actual_receive_time"))
            receiveDeadlineTime = parseTimeInfo(json.optString("receive_deadline_time"))
            // Unlike the time fields, missing keys here fall back to the optLong/optInt default of
            // 0, which replaces the initial value of 1.
            rewards = json.optLong("rewards")
            rewardType = json.optInt("reward_type")
            receiveStatus = json.optInt("receive_status")

            correctTimeByLocal()
        }
    }

    override fun toString(): String {
        return "UserRedPacketInfo(joinActivityTime=$joinActivityTime, canReceiveTime=$canReceiveTime, serverCurrentTime=$serverCurrentTime, actualReceiveTime=$actualReceiveTime, receiveDeadlineTime=$receiveDeadlineTime, rewards=$rewards, rewardType=$rewardType, receiveStatus=$receiveStatus)"
    }


}
