/*
 * Serializable cache record of a string value, a timestamp and a count, which toJson writes as one
 * JSON object under the same key names.
 */
package com.melrara.browser.preference

import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable

data class LocalCacheInfo(
        val value: String,
        val timeStamp: Long,
        val num: Int) : Serializable {

    @Throws(JSONException::class)
    fun toJson():String{
        val jsonObj = JSONObject()
        jsonObj.put("value", value)
        jsonObj.put("timeStamp", timeStamp)
        jsonObj.put("num", num)
        return jsonObj.toString()
    }
}
