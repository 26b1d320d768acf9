package com.quararex.lstt.benefits.request

/**
 * The 100-yuan withdrawal task on the benefit server: what the user has gathered (in fen), whether
 * the task is over, and when it expires.
 */
object Withdrawal100Request {
    const val PID_WITHDRAWAL100 = "03305001"

    fun requestUserInfo(callback: (BenefitResponse<Withdrawal100Info>) -> Unit) {
        BenefitPost.post(PID_WITHDRAWAL100, null, { json ->
            json.optJSONObject("data")?.let {
                Withdrawal100Info(it.optString("expireTime"), it.optBoolean("finished"), it.optLong("accumulateAmount"))
            }
        }, callback)
    }
}

/**
 * expireTime reads "yyyy-MM-dd HH:mm:ss"; accumulateAmount is in fen.
 */
data class Withdrawal100Info(val expireTime: String?, val finished: Boolean, val accumulateAmount: Long)
