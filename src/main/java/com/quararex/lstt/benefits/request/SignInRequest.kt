package com.quararex.lstt.benefits.request

import com.quararex.lstt.benefits.signin.SignInModel
import com.quararex.lstt.benefits.signin.SignInModelWrapper
import com.quararex.lstt.benefits.signin.SignInResult
import org.json.JSONObject

/**
 * The daily sign-in on the benefit server: the 7-day list, the sign-in itself and its doubling.
 */
object SignInRequest {
    const val PID_SIGN_IN_LIST = "03301001"
    const val PID_SIGN_IN = "03301002"
    const val PID_SIGN_IN_DOUBLE = "03301005"

    fun requestSignInList(callback: (BenefitResponse<SignInModelWrapper>) -> Unit) {
        BenefitPost.post(PID_SIGN_IN_LIST, null, { json ->
            json.optJSONObject("data")?.let { data ->
                SignInModelWrapper().also { wrapper ->
                    wrapper.continueDay = data.optInt("continueDay")
                    wrapper.todaySignStatus = data.optInt("todaySignStatus")
                    wrapper.receiveDoubleRewards = data.optInt("receiveDoubleRewards")
                    val list = data.optJSONArray("list")
                    if (list != null) {
                        for (i in 0 until list.length()) {
                            val item = list.optJSONObject(i) ?: continue
                            wrapper.data.add(SignInModel().also {
                                it.day = item.optInt("day")
                                it.rewardExp = item.optString("rewardExp")
                                it.isSignIn = item.optInt("signIn") == 1
                                it.isToday = item.optInt("today") == 1
                            })
                        }
                    }
                }
            }
        }, callback)
    }

    fun requestSignIn(callback: (BenefitResponse<SignInResult>) -> Unit) {
        BenefitPost.post(PID_SIGN_IN, null, ::readResult, callback)
    }

    fun requestSignInRewardDouble(callback: (BenefitResponse<SignInResult>) -> Unit) {
        BenefitPost.post(PID_SIGN_IN_DOUBLE, null, ::readResult, callback)
    }

    private fun readResult(json: JSONObject): SignInResult? {
        val data = json.optJSONObject("data") ?: return null
        return SignInResult(data.optInt("dateSignStatus"), data.optString("rewardsExp"), data.optString("rewardsType"))
    }
}
