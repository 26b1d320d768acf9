/*
 * Holds three tip texts and three image values read from a JSON object; parse returns null for
 * null input.
 */
package app.jalrivio

import org.json.JSONObject

class JalriVioTips {
    var tips0: String? = null
    var tips1: String? = null
    var tips2: String? = null

    var img0: String? = null
    var img1: String? = null
    var img2: String? = null

    companion object {
        fun parse(jsonObject: JSONObject?): JalriVioTips? {
            if (jsonObject == null) {
                return null
            }
            return JalriVioTips().apply {
                // optString returns an empty string for a missing key, so every field is non-null
                // after parsing.
                tips0 = jsonObject.optString("tips0")
                tips1 = jsonObject.optString("tips1")
                tips2 = jsonObject.optString("tips2")
                img0 = jsonObject.optString("img0")
                img1 = jsonObject.optString("img1")
                img2 = jsonObject.optString("img2")
            }
        }
    }
}
