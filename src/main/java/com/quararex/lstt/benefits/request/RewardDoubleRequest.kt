package com.quararex.lstt.benefits.request

/**
 * Doubles today's reward of a task on the benefit server; the data is the coins it added.
 */
class RewardDoubleRequest {

    fun requestRewardDouble(taskCode: String, callback: (BenefitResponse<String>) -> Unit) {
        BenefitPost.post(PID_REWARD_DOUBLE, mapOf("taskCode" to taskCode), { json ->
            json.optJSONObject("data")?.optString("rewards")
        }, callback)
    }

    companion object {
        const val PID_REWARD_DOUBLE = "03301006"
    }
}
