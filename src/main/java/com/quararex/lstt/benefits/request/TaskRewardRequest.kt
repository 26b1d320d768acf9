package com.quararex.lstt.benefits.request

/**
 * Claims the coins of a finished task on the benefit server.
 */
object TaskRewardRequest {
    const val PID_TASK_REWARD = "03301004"

    fun reportTaskReward(taskCode: String, callback: (BenefitResponse<TaskReward>) -> Unit) {
        BenefitPost.post(PID_TASK_REWARD, mapOf("taskCode" to taskCode), { json ->
            json.optJSONObject("data")?.let { TaskReward(it.optInt("rewardsGoldCoins")) }
        }, callback)
    }
}

/**
 * The coins a claimed task gave.
 */
class TaskReward(val rewardsGoldCoins: Int)
