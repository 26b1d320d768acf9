/*
 * Fetches the benefit task list from the server and hands the caller a BenefitResponse holding
 * TasksWrapper items. requestTaskListList checks the network first, then on an IO coroutine makes
 * sure a dhid exists, posts the signed parameters to IntegralHttpUtils.getUrl(), and switches to
 * the UI coroutine to deliver the outcome. An empty reply gives code 10, and anything else goes
 * through parseSignInList. The parser gives code 1 with the list when retCd is "0", code 0 with
 * the server message for any other retCd, and code 30 when the JSON fails to parse.
 */
package com.quararex.lstt.benefits.request

import android.text.TextUtils
import com.quararex.lstt.benefits.IntegralHttpUtils
import com.quararex.lstt.benefits.ext.launchIO
import com.quararex.lstt.benefits.ext.launchUI
import com.quararex.lstt.benefits.tasks.TasksWrapper
import org.json.JSONException
import org.json.JSONObject
import network.NetworkChecker
import util.FileUtils2
import util.Logger
import app.AppContext
import core.AppContextHolder

object TaskListRequest {
    const val PID_TASK_LIST = "03303007"

    fun requestTaskListList(callback: (BenefitResponse<ArrayList<TasksWrapper>>) -> Unit) {
        // With no network the callback runs at once on the caller's thread with code 10, while
        // every later result is delivered through launchUI.
        if (!NetworkChecker.isNetworkAvailable(AppContext.getContext())) {
            callback.invoke(BenefitResponse(10, null, null))
            return
        }
        launchIO {
            // Make sure a dhid exists before it goes into the request parameters
            if (TextUtils.isEmpty(AppContextHolder.userAccount.dhid)) {
                // This runs on the IO coroutine and finishes before dhid is read into the
                // parameters below.
                AppContextHolder.userAccount.refreshDhid(PID_TASK_LIST, false)
            }
            val url = IntegralHttpUtils.getUrl()
            val result = FileUtils2.post(
                url, AppContextHolder.userAccount.buildSignedParams(PID_TASK_LIST,
                    AppContextHolder.userAccount.baseParams.also {
                        it["pid"] = PID_TASK_LIST
                        it["dhid"] = AppContextHolder.userAccount.dhid
                        it["bizNo"] = "wz"
                    }
                )
            )
            // A null or empty body gives the same code 10 as having no network, so the caller
            // cannot tell the two apart.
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

    private fun parseSignInList(response: String): BenefitResponse<ArrayList<TasksWrapper>> {
        try {
            val jsonObject = JSONObject(response)
            val code = jsonObject.optString("retCd")
            val msg = jsonObject.optString("message")
            // retCd is compared as a string, so any value other than "0", including a missing
            // field, returns code 0 with the message and no list.
            if ("0" != code) {
                return BenefitResponse<ArrayList<TasksWrapper>>(0, msg, null)
            }
            val data: ArrayList<TasksWrapper> = arrayListOf()
            val datArray = jsonObject.optJSONArray("data")
            if (null != datArray) {
                val content: ArrayList<TasksWrapper> = arrayListOf()
                val count = datArray.length()
                for (i in 0 until count) {
                    // Entries of the data array that are not JSON objects are skipped, so the list
                    // can be shorter than the array.
                    val item = datArray.optJSONObject(i) ?: continue
                    val tasksWrapper = TasksWrapper().also {
                        it.completeTotal = item.optInt("completeTotal")
                        it.dayLimit = item.optInt("dayLimit")
                        it.id = item.optInt("id")
                        it.remainCount = item.optInt("remainCount")
                        it.taskCode = item.optString("taskCode")
                        it.taskDesc = item.optString("taskDesc")
                        it.taskName = item.optString("taskName")
                        it.total = item.optInt("total")
                        it.settleable = item.optBoolean("settleable")
                        it.goldCoins = item.optInt("goldCoins")
                        it.completeDayLimit = item.optInt("completeDayLimit")
                        it.icon = item.optString("icon")
                        it.returnUrl = item.optString("returnUrl")
                        it.buttonTxt = item.optString("buttonTxt")
                        it.buttonColour = item.optString("buttonColour")
                        // businessType falls back to 2 when the field is absent, while the other
                        // optInt fields fall back to 0.
                        it.businessType = item.optInt("businessType", 2)
                    }
                    // extParams is optional. Without it, rewardDoubleFrom and pointFrom keep
                    // whatever defaults TasksWrapper gives them.
                    val json = item.optJSONObject("extParams")
                    if (json != null) {
                        tasksWrapper.rewardDoubleFrom = json.optString("rewardDoubleFrom")
                        tasksWrapper.pointFrom = json.optString("pointFrom")
                    }
                    data.add(tasksWrapper)
                }
            }
            // A success reply with no data array still returns code 1, with an empty list rather
            // than null.
            return BenefitResponse(1, null, data)
        } catch (e: JSONException) {
            Logger.error(e)
            return BenefitResponse(30, null, null)
        }
    }
}
