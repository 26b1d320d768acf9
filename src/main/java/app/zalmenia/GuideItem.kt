/*
 * Holds one guide's id and two image URLs, plus the feed item and local image paths that
 * GuideController fills in later.
 */
package app.zalmenia

import android.text.TextUtils
import dynamiclist.DynamicListItem
import org.json.JSONObject

/**
 * 描述：存储引导弹窗的配置信息及加载后的图片路径，伴生对象用于从JSON创建实例
 */
class GuideItem(val guideId: Int, val urlCenter: String, val urlBack: String) {
    var item: DynamicListItem? = null
    var centerImagePath: String? = null
    var backImagePath: String? = null

    /**
     * A guide is ready only once both images have local paths and a feed item is attached.
     */
    fun hasAllImages(): Boolean {
        return !TextUtils.isEmpty(centerImagePath)
                && !TextUtils.isEmpty(backImagePath) && item != null
    }

    companion object {
        private const val FIELD_ID = "id"
        private const val FIELD_URL_CENTER = "url_center"
        private const val FIELD_URL_BACK = "url_back"

        /**
         * Rejects null input, an id of 0 or less (a missing id reads as 0) and an empty URL; for
         * example, {"id":4,"url_center":"a"} yields null.
         */
        fun parse(jsonObject: JSONObject?): GuideItem? {
            jsonObject ?: return null
            val guideId = jsonObject.optInt(FIELD_ID, 0)
            val urlCenter = jsonObject.optString(FIELD_URL_CENTER)
            val urlBack = jsonObject.optString(FIELD_URL_BACK)

            return if (guideId > 0 && !TextUtils.isEmpty(urlCenter) && !TextUtils.isEmpty(urlBack)) {
                GuideItem(guideId, urlCenter, urlBack)
            } else {
                null
            }
        }
    }
}
