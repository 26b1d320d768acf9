package com.quararex.lstt.benefits.request

import org.json.JSONObject

/**
 * The user's benefit account on the benefit server, and the WeChat binding that withdrawals go to.
 */
object UserInfoRequest {
    const val PID_USER_INFO = "03302001"
    const val PID_BIND_WX = "03302002"
    const val PID_UNBIND_WX = "03302003"

    @JvmStatic
    fun requestUserInfo(callback: (BenefitResponse<BenefitUserInfo>) -> Unit) {
        BenefitPost.post(PID_USER_INFO, null, { json ->
            json.optJSONObject("data")?.let {
                BenefitUserInfo(it.optInt("curCoins"), it.optString("exchangeMoney", "0"),
                    it.optInt("withdrawDays"), it.optBoolean("bindWx"))
            }
        }, callback)
    }

    /**
     * Binds the WeChat account of the authorization code; the data is the server's answer.
     */
    @JvmStatic
    fun requestBindWx(code: String?, callback: (BenefitResponse<JSONObject>) -> Unit) {
        BenefitPost.post(PID_BIND_WX, mapOf("wxCode" to (code ?: "")), { json -> json.optJSONObject("data") }, callback)
    }

    @JvmStatic
    fun requestUnBindWx(callback: (BenefitResponse<JSONObject>) -> Unit) {
        BenefitPost.post(PID_UNBIND_WX, null, { json -> json.optJSONObject("data") }, callback)
    }
}
