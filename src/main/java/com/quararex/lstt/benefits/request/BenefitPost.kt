package com.quararex.lstt.benefits.request

import android.text.TextUtils
import app.AppContext
import com.quararex.lstt.benefits.IntegralHttpUtils
import com.quararex.lstt.benefits.ext.launchIO
import com.quararex.lstt.benefits.ext.launchUI
import core.AppContextHolder
import network.NetworkChecker
import org.json.JSONException
import org.json.JSONObject
import util.FileUtils2
import util.Logger

/**
 * One signed form POST to the benefit server, as the task list request makes it: pid, dhid and
 * bizNo "wz" over the public parameters, then the request's own. The callback runs on the main
 * thread with code 10 (no network, empty reply), 0 (refused, with the server's message), 1 (the
 * data read by read) or 30 (not JSON).
 */
internal object BenefitPost {

    fun <T> post(
        pid: String,
        params: Map<String, String>?,
        read: (JSONObject) -> T?,
        callback: (BenefitResponse<T>) -> Unit
    ) {
        if (!NetworkChecker.isNetworkAvailable(AppContext.getContext())) {
            callback.invoke(BenefitResponse(10, null, null))
            return
        }
        launchIO {
            val account = AppContextHolder.userAccount
            if (TextUtils.isEmpty(account.dhid)) {
                account.refreshDhid(pid, false)
            }
            val requestParams = account.baseParams
            requestParams["pid"] = pid
            requestParams["dhid"] = account.dhid
            requestParams["bizNo"] = "wz"
            params?.let { requestParams.putAll(it) }
            val result = FileUtils2.post(IntegralHttpUtils.getUrl(), account.buildSignedParams(pid, requestParams))
            if (result.isNullOrEmpty()) {
                launchUI { callback.invoke(BenefitResponse(10, null, null)) }
                return@launchIO
            }
            Logger.debug("JSON:$result")
            val response = parse(result, read)
            launchUI { callback.invoke(response) }
        }
    }

    private fun <T> parse(result: String, read: (JSONObject) -> T?): BenefitResponse<T> {
        return try {
            val json = JSONObject(result)
            if ("0" != json.optString("retCd")) {
                BenefitResponse(0, json.optString("retMsg", json.optString("message")), null)
            } else {
                BenefitResponse(1, null, read(json))
            }
        } catch (e: JSONException) {
            Logger.error(e)
            BenefitResponse(30, null, null)
        }
    }
}
