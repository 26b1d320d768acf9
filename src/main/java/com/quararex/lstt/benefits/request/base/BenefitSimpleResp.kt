package com.quararex.lstt.benefits.request.base

import org.json.JSONObject

/**
 * A reply's data kept as it came.
 */
class BenefitSimpleResp : BenefitResp() {
    var json: JSONObject? = null

    override fun parseData(json: JSONObject?) {
        this.json = json
    }
}
