/*
 * Holds a parsed surprise-benefit response: an activity flag plus an optional nested red-packet
 * record. parseData fills both from JSON, and hasRewardsTodayOrInvalid combines them to decide
 * whether today's reward is already taken or no longer available.
 */
package com.quararex.lstt.benefits.surprise.entity

import com.quararex.lstt.benefits.request.base.BenefitResp
import logging.Logger
import org.json.JSONObject

class BenefitSurpriseEntity: BenefitResp() {

    /**
     * 活动是否有效
     */
    private var activityHasEffective: Int = 0

    /**
     * 用户红包信息
     */
    var userRedPacketInfo: UserRedPacketInfo? = null

    /**
     * 当前是否有效
     */
    fun hasRewardsTodayOrInvalid(): Boolean {
        val canReceiveTime = userRedPacketInfo?.receiveDeadlineTime ?: 0L
        val currentTime = userRedPacketInfo?.serverCurrentTime ?: 0L
        // True when the activity flag is 1, when the packet's receive status is 1, or when both
        // times are positive and server time has passed the deadline. For example, a deadline of
        // 1000 and a server time of 1500 gives true. With no packet record, only the flag can make
        // it true.
        val result = activityHasEffective == 1 || userRedPacketInfo?.receiveStatus == 1 || (canReceiveTime > 0 && currentTime > 0 && currentTime > canReceiveTime)
        Logger.log("hasRewardsTodayOrInvalid : $result")
        return result
    }

    /**
     * 获取弹窗缓存时间戳
     */
    val showDialogCacheTimestamp: Long? get() {
        return userRedPacketInfo?.canReceiveTime
    }

    override fun parseData(json: JSONObject?) {
        if (json != null) {
            activityHasEffective = json.optInt("activity_has_effective")
            val redPacketJson = json.optJSONObject("user_red_packet_info")
            // A missing or non-object packet field leaves the earlier record in place, which is
            // null on a fresh instance.
            if (redPacketJson != null) {
                userRedPacketInfo = UserRedPacketInfo().apply { parseData(redPacketJson) }
            }
        }
    }

    override fun toString(): String {
        return "BenefitSurpriseEntity(activityHasEffective=$activityHasEffective, userRedPacketInfo=$userRedPacketInfo)"
    }


}
