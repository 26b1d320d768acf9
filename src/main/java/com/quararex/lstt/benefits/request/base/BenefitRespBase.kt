/*
 * Holds the return code, message and typed data of a benefit reply, fills them from a JSON string,
 * and reports success from the code.
 */
package com.quararex.lstt.benefits.request.base

import org.json.JSONObject

open class BenefitRespBase<T : BenefitResp>(
    var retCode: Int? = null,//"返回值代码：0-访问正常"
    var retMsg: String? = null,//"返回值提示内容"
    var data: T? = null
) {
    fun parseData(jsonStr: String?, clazz: Class<T>): BenefitRespBase<T>{
        try {
            val respJson = JSONObject(jsonStr)
            retMsg = respJson.optString("retMsg")
            // The code comes from key retCd; optInt yields 0 when the key is absent, which
            // success() counts as success.
            retCode = respJson.optInt("retCd")
            respJson.optJSONObject("data")?.let { dataJson ->
                data = clazz.getConstructor().newInstance()?.apply {
                    this.parseData(dataJson)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A parse or reflection failure sets retCode to 30, so success() returns false.
            retCode = 30
        }
        return this
    }

    fun success(): Boolean {
        return retCode != null && (retCode == 0)
    }

}
