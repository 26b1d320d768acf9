/*
 * Holds the display data for one defragmentation scan: counts, titles, durations, the split random
 * numbers and the leftover items. It can rebuild an instance from the JSON string that toJson
 * writes. DefragmentationManager creates and caches instances, and its clearCache calls reset to
 * blank the count, the title and the number list. The getters for tempTitle, completeTitle and
 * both durations substitute defaults for stored values, so readers of those properties never get
 * null.
 */
package app.defrag

import app.context.AppContextHolder
import app.media.ResourceUtils
import com.elbebex.tools.clean.R
import com.ralvetix.defragmentation.model.DeFragmentationItemInfo
import org.json.JSONObject
import java.util.PriorityQueue

/**
 * 碎片整理信息缓存
 */
class DefragmentationInfo {
    /** 临时文件数量 */
    var tempCount: Long = 0
    /** 临时文件名 */
    var tempTitle: String? = ""
        get() {
            // The fallback applies only to null, which reset sets. An empty string is returned as
            // is, and that covers both the initial value and what optString yields for a missing
            // key.
            return field ?: AppContextHolder.getContext().getString(R.string.wifitools_clean_defragmentation_complete_title)
        }
    /** 冷却文件名称 */
    var coolingOffTitle: String? = ResourceUtils.getString(R.string.wifitools_clean_defragmentation_cooling_off_title)
    /** 扫描完成标题 */
    var completeTitle: String? = ""
        get() {
            return field ?: AppContextHolder.getContext().getString(R.string.wifitools_clean_defragmentation_default_title)
        }
    /** 承载所有已预测的随机文件数 */
    val randomResultList = ArrayList<Long>()
    /** 扫描时长 */
    var scanDuration: Int? = 0
        get() {
            // Null or negative maps to 3, while zero and positive values pass through. For
            // example, -1 reads as 3 and 0 reads as 0.
            return if (field == null || field!! < 0)
                3
            else
                field
        }
    /** 清理时长 */
    var cleanDuration: Int? = 0
        get() {
            // Same rule as scanDuration: null or below zero reads as 3.
            return if (field == null || field!! < 0)
                3
            else
                field
        }
    /** 是否从SP中读取 */
    var fromSp = false
    /** 是否完成动画 */
    var animComplete = false
    /** 扫描时间戳 */
    var scanTimestamp = 0L
    /** 剩余项目列表 */
    var unSelectedList: List<DeFragmentationItemInfo>? = null

    /** 设置显示的文案类型（非存储字段） */
    var showType = 0

    /**
     * 转换 priorityQueue -> list.
     */
    fun fillRandomResults(queue: PriorityQueue<Long>) {
        // Copies the elements without polling, so the manager's queue keeps its contents. The
        // shuffle then discards the heap's iteration order.
        randomResultList.clear()
        randomResultList.addAll(queue)
        randomResultList.shuffle()
    }

    /**
     * Clears only the title, the count and the number list. Durations, flags, the timestamp and
     * unSelectedList keep their values.
     */
    fun reset() {
        tempTitle = null
        tempCount = 0
        randomResultList.clear()
    }

    companion object {

        /**
         * 存储重要的扫描信息
         * - 临时文件数
         * - 承载所有随机文件数的字段(JSONArray)
         */
        fun fromJson(str: String?): DefragmentationInfo? {
            if (str.isNullOrEmpty()) {
                return null
            }

            // Parsed outside the try, so a malformed string throws JSONException to the caller
            // instead of returning null.
            val json = JSONObject(str)
            return try {
                val info = DefragmentationInfo()
                // 简单解析信息
                info.tempCount = json.optLong("tempCount")
                info.tempTitle = json.optString("tempTitle")
                info.completeTitle = json.optString("completeTitle")
                info.coolingOffTitle = json.optString("coolingOffTitle")
                // optInt yields 0 for a missing key, and the getter keeps 0, so an absent duration
                // reads as 0 rather than 3.
                info.scanDuration = json.optInt("scanDuration")
                info.cleanDuration = json.optInt("cleanDuration")
                info.fromSp = json.optBoolean("fromSp")
                info.animComplete = json.optBoolean("animComplete")
                // showType is neither written by toJson nor read here, so a restored instance
                // always has showType 0.
                info.scanTimestamp = json.optLong("scanTimestamp")

                // 解析list类型字段
                val randomList = json.optJSONArray("randomResultList")
                val randomListTemp = ArrayList<Long>()
                randomList?.also {
                    val size = it.length()

                    // Entries that are not numbers become 0, which keeps the list the same length
                    // as the array.
                    repeat(size) { index ->
                        randomListTemp.add(it.optLong(index, 0))
                    }
                }
                info.randomResultList.clear()
                info.randomResultList.addAll(randomListTemp)

                // 剩余列表 可能为空
                val unSelectedList = json.optJSONArray("unSelectedList")
                val selectedListTemp = ArrayList<DeFragmentationItemInfo>()
                unSelectedList?.also {
                    val size = it.length()
                    // getJSONObject throws for a non-object entry, and the catch turns that into a
                    // null result for the whole parse.
                    repeat(size) { index ->
                        val element = it.getJSONObject(index)
                        selectedListTemp.add(DeFragmentationItemInfo(
                            element.optString("title"),
                            element.optString("subTitle"),
                            element.optInt("imageDrawable"),
                            element.optLong("pieceCounts")).apply {
                            isCheck = element.optBoolean("isCheck")
                            isLoading = element.optBoolean("isLoading")
                        })
                    }

                }
                // Set even when the key is missing, so a parsed instance has an empty list rather
                // than null.
                info.unSelectedList = selectedListTemp
                info
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
