/*
 * Posts a benefit request and parses the JSON reply into a typed response. When there is no
 * network it returns a response with retCode 10. Otherwise it builds the account's public params
 * plus pid, dhid, bizNo and the caller's params, signs them with the account, posts them to the
 * integral URL and parses the reply into the requested data class. postSimpleRequest takes the
 * same path with BenefitSimpleResp.
 */
package com.quararex.lstt.benefits.request.base

import android.text.TextUtils
import com.quararex.lstt.benefits.IntegralHttpUtils
import network.NetworkChecker
import util.FileUtils2
import util.Logger
import app.AppContext
import account.AppContextHolder

class BenefitRequest : IBenefitRequest {
    override fun <T : BenefitResp> postRequest(pid: String, clazz: Class<T>, params: HashMap<String, String>?): BenefitRespBase<T> {
        //网络是否可用
        if (!NetworkChecker.isNetworkConnected(AppContext.getContext())) {
            return BenefitRespBase(10)
        }
        // If the account has no dhid yet, one is requested for this pid before the parameters are
        // built.
        if (TextUtils.isEmpty(AppContextHolder.getAccount().getDhid())) {
            AppContextHolder.getAccount().requestDhid(pid, false)
        }

        val url = IntegralHttpUtils.getUrl()
        val contextExtend = AppContextHolder.getAccount()
        val requestParams = AppContextHolder.getAccount().getPublicParams()
        requestParams["pid"] = pid
        requestParams["dhid"] = AppContextHolder.getAccount().getDhid()
        requestParams["bizNo"] = "wz"
        try {
            // Caller params are copied last, so a caller key such as pid overwrites the value set
            // above; a null or empty map adds nothing.
            params?.takeIf { it.isNotEmpty() }?.run {
                this.entries.forEachIndexed { _, entry ->
                    requestParams[entry.key] = entry.value
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val jsonStr = FileUtils2.post(url, contextExtend.signParams(pid, requestParams))
        // A null or empty reply is not parsed and gets retCode 10, as when offline.
        if (jsonStr.isNullOrEmpty()) {
            return BenefitRespBase(10)
        }
        Logger.debug("BENEFIT_JSON:$jsonStr")
        return BenefitRespBase<T>().parseData(jsonStr, clazz)
    }

    override fun postSimpleRequest(pid: String, params: HashMap<String, String>?): BenefitRespBase<BenefitSimpleResp> {
        return postRequest(pid, BenefitSimpleResp::class.java, params)
    }


}
