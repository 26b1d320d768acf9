package com.quararex.lstt.benefits.request.base

import org.json.JSONObject

/**
 * The data of a benefit server reply, read from its "data" object; a subclass needs a public
 * constructor without arguments.
 */
abstract class BenefitResp {
    abstract fun parseData(json: JSONObject?)
}
