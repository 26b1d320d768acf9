/*
 * Reports a task by its taskCode and returns the reward and progress counts from the server as a
 * TasksReportWrapper. reportTask checks the login state first and then the network, answering
 * synchronously with code 0 or code 10 when either check fails. Otherwise it posts the signed
 * parameters on an IO coroutine and delivers the result on the UI coroutine. Code 10 means an
 * empty reply, and the rest comes from parseSignInList.
 */
package com.quararex.lstt.benefits.request

import com.quararex.lstt.benefits.IntegralHttpUtils
import com.quararex.lstt.benefits.ext.launchIO
import com.quararex.lstt.benefits.ext.launchUI
import com.quararex.lstt.benefits.taskreport.TasksReportWrapper
import org.json.JSONException
import org.json.JSONObject
import network.NetworkChecker
import util.FileUtils2
import util.Logger
import app.AppContext
import core.AppContextHolder

object TaskReportRequest {
    const val PID_TASK_REPORT = "03301003"

    @JvmStatic
    fun reportTask(taskCode: String, callback: (BenefitResponse<TasksReportWrapper>) -> Unit) {
        // The login check comes first, so a logged-out user gets code 0 even when offline.
        if (!AppContextHolder.userAccount.isLoggedIn()) {
            callback.invoke(BenefitResponse(0, null, null))
            return
        }
        if (!NetworkChecker.isNetworkAvailable(AppContext.getContext())) {
            callback.invoke(BenefitResponse(10, null, null))
            return
        }
        launchIO {
            val url = IntegralHttpUtils.getUrl()
            val result = FileUtils2.post(
                url,
                AppContextHolder.userAccount.buildSignedParams(
                    PID_TASK_REPORT,
                    AppContextHolder.userAccount.baseParams.also {
                        it["pid"] = PID_TASK_REPORT
                        it["dhid"] = AppContextHolder.userAccount.dhid
                        it["bizNo"] = "wz"
                        // taskCode is the only parameter that varies per call. It goes into the
                        // map before signing, so it is covered by the signature.
                        it["taskCode"] = taskCode
                    }
                )
            )
            if (result == null || result.isEmpty()) {
                launchUI {
                    callback.invoke(BenefitResponse(10, null, null))
                }
                return@launchIO
            }
            Logger.debug("JSON:$result")
            launchUI {
                callback.invoke(parseSignInList(result))
            }
        }
    }

    private fun parseSignInList(response: String): BenefitResponse<TasksReportWrapper> {
        try {
            val jsonObject = JSONObject(response)
            val code = jsonObject.optString("retCd")
            val msg = jsonObject.optString("message")
            // A non-"0" retCd returns code 0 with the server message. That is the same code used
            // for a logged-out user, which has a null message.
            if ("0" != code) {
                return BenefitResponse<TasksReportWrapper>(0, msg, null)
            }
            val data = TasksReportWrapper().also {
                // The return inside the inline also block leaves parseSignInList itself. A success
                // reply without a data object therefore yields code 30, the same code as malformed
                // JSON.
                val dataJson = jsonObject.optJSONObject("data") ?: return BenefitResponse(30, null, null)
                it.rewardsGoldCoin = dataJson.optInt("rewardsGoldCoin")
                it.onceCompleteTotal = dataJson.optInt("onceCompleteTotal")
                it.onceCompleteFinished = dataJson.optInt("onceCompleteFinished")

                it.taskDayLimit = dataJson.optInt("taskDayLimit")
                it.taskCompleteCount = dataJson.optInt("taskCompleteCount")
            }
            return BenefitResponse(1, null, data)
        } catch (e: JSONException) {
            Logger.error(e)
            return BenefitResponse(30, null, null)
        }
    }
}
