/*
 * Title-and-URL item with optional extra strings; extJson parses into a JSONObject on request.
 */
package com.melrara.browser.bean

import android.text.TextUtils
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

data class SpiderItem(
        var title: String,
        var url: String
) : Serializable {
    /**
     * Body properties stay out of equals, hashCode, toString and copy.
     */
    var img = ""
    var dec = ""
    var ext = ""
    var extJson = ""//json串

    @Throws(JSONException::class)
    fun getExtJSON(): JSONObject? {
        // Empty extJson gives null; malformed text throws JSONException.
        return if (!TextUtils.isEmpty(extJson)) {
            JSONObject(extJson)
        } else {
            null
        }
    }
}
