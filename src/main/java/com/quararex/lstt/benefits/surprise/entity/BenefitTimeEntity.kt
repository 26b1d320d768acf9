/*
 * Parses only the server's current time from a response. It stores -1 when the field is absent,
 * empty or not convertible by toLongSafely.
 */
package com.quararex.lstt.benefits.surprise.entity

import com.quararex.lstt.benefits.request.base.BenefitResp
import convert.toLongSafely
import logging.Logger
import org.json.JSONObject

class BenefitTimeEntity: BenefitResp() {

    /**
     * Stays 0 until parseData runs with a non-null object.
     */
    var serverCurrentTime: Long? = 0

    private fun parseTimeInfo(timeStr : String?) : Long {
        if (timeStr.isNullOrEmpty()) {
            return -1
        } else {
            return timeStr.toLongSafely() ?: -1L
        }
    }

    override fun parseData(json: JSONObject?) {
        Logger.log("parseData ${json?.toString()}")
        if (json != null) {
            serverCurrentTime = parseTimeInfo(json.optString("server_current_time"))
        }
    }
}
