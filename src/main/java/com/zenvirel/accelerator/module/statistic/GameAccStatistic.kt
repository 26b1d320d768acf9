/*
 * Holds one event's fields as mutable properties and reports them through AccStatisticManager
 * under the event id fixed at construction.
 */
package com.zenvirel.accelerator.module.statistic

import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable

class GameAccStatistic(private val eventId: String) : Serializable {
    var requestid = ""
    // 功能入口
    var source = ""
    // 场景
    var scene = ""
    // 类型
    var type = ""
    // 状态(boosting，none，failed)
    var state = ""
    // 按钮类型
    var buttonType = 0
    var code = ""
    var msg = ""
    /**
     * Builds a new JSONObject on each call, with button_type as a number and the other fields as
     * strings; if a put fails, the fields already added are still sent.
     */
    fun onEvent(){
        val jsonObject = JSONObject()
        try {
            jsonObject.put("requestid", requestid)
            jsonObject.put("source", source)
            jsonObject.put("scene", scene)
            jsonObject.put("type", type)
            jsonObject.put("state", state)
            jsonObject.put("code", code)
            jsonObject.put("msg", msg)
            jsonObject.put("button_type",buttonType)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        AccStatisticManager.onEvent(eventId,jsonObject)
    }
}
