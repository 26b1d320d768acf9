/*
 * Decides whether a recommendation popup may show and which content item it offers. Its state
 * survives restarts as one JSON string, read and written through the two constructor functions.
 * load runs at construction and on reload, and restores state only when the stored completion time
 * is on the current day. shouldShow checks the daily count and the time gap, selectContent skips
 * recorded descriptions and prefers a new type, and recordClick and addSerialNums change the state
 * and save it at once.
 */
package content.cache

import dateutil.DateUtils
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date
import kotlin.random.Random

class ContentCache(val readScanLocalTime: (() -> String?), val saveScanLocalTime: ((String) -> Unit)) {
    // 最后一个弹窗完成时间
    private var lastCompleteTime: Long = 0
    // 当日弹窗次数
    private var timesInCurrentDay = 0
    // 上一次的业务id
    private var lastBusinessType = 0
    // 点击过的推荐项缓存对应的 description
    private var clickCacheList: ArrayList<String> = ArrayList()

    // 是否显示弹窗，interval 单位为秒
    fun shouldShow(times: Int, interval: Long): Boolean {
        val currentTime = System.currentTimeMillis()
        val elapsed = currentTime - lastCompleteTime

        // Example: times 3 and interval 60 shows only with fewer than 3 completions and more than
        // 60000 ms since the last one. The date is not checked here, so the count starts over only
        // through load or reset.
        return timesInCurrentDay < times && elapsed > interval * 1000
    }

    fun selectContent(contentList: ArrayList<ContentItem>?): ContentItem? {
        if (contentList == null || contentList.isEmpty()) {
            return null
        }
        if (clickCacheList.isNotEmpty()) {
            val filterList = ArrayList<ContentItem>()
            for (raffleItem in contentList) {
                if (!clickCacheList.contains(raffleItem.description)) {
                    filterList.add(raffleItem)
                }
            }
            // If every item was already recorded, nothing is offered rather than a repeat.
            if (filterList.isEmpty()) {
                return null
            }

            return selectByBusinessType(filterList)
        }

        return selectByBusinessType(contentList)
    }

    private fun selectByBusinessType(filterList: List<ContentItem>): ContentItem? {
        // 优先获取，不同业务id的项
        val tmpList: MutableList<ContentItem> = ArrayList()
        // 优先获取，不同业务的id
        for (raffle in filterList) {
            if (raffle.type != lastBusinessType) {
                tmpList.add(raffle)
            }
        }
        // Example: last type 2 and candidates typed 2, 3, 3 picks between the two type 3 items; if
        // all are type 2, any of them may be picked.
        return if (tmpList.isEmpty()) {
            pickRandom(filterList)
        } else {
            pickRandom(tmpList)
        }
    }


    /**
     * 随机选取一个元素
     */
    private fun pickRandom(contentList: List<ContentItem>?): ContentItem? {
        if (contentList == null || contentList.isEmpty()) {
            return null
        }
        return try {
            val random = Random(System.currentTimeMillis())
            val i = (0 until contentList.size).random(random)
            contentList[i]
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // 加载缓存配置
    private fun load() {
        // Cleared first so a reload does not add entries twice; the other fields keep their values
        // when nothing is stored.
        clickCacheList.clear()
        val cacheJson = readScanLocalTime.invoke()
        val currentTime = System.currentTimeMillis()
        if (!cacheJson.isNullOrEmpty()) {
            try {
                val jsonObject = JSONObject(cacheJson)
                val lastTime = jsonObject.optLong("lastCompleteTime")
                // A missing time reads as 0, which is not today, so such data counts as stale.
                if (DateUtils.isSameDay(Date(lastTime), Date(currentTime))) {
                    timesInCurrentDay = jsonObject.optInt("timesInCurrentDay")
                    lastCompleteTime = lastTime
                    lastBusinessType = jsonObject.optInt("lastBusinessType")

                    val jsonArray = jsonObject.optJSONArray("clickCacheList")
                    if (jsonArray != null && jsonArray.length() > 0) {
                        val len = jsonArray.length()
                        for (i in 0 until len) {
                            clickCacheList.add(jsonArray.optString(i))
                        }
                    }
                } else {
                    // Stale data clears memory and overwrites the stored string with an empty one,
                    // which load skips next time.
                    reset()
                    saveScanLocalTime.invoke("")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun reload() {
        load()
    }

    fun reset() {
        lastCompleteTime = 0
        timesInCurrentDay = 0
        lastBusinessType = 0
        clickCacheList = ArrayList()
    }

    private fun save() {
        try {
            val jsonObject = JSONObject()

            jsonObject.put("lastCompleteTime", lastCompleteTime)
            jsonObject.put("timesInCurrentDay", timesInCurrentDay)
            jsonObject.put("lastBusinessType", lastBusinessType)

            // An empty click list writes no array, which load reads back as an empty list.
            if (clickCacheList.isNotEmpty()) {
                val jsonArray = JSONArray()
                for ((index, serialNum) in clickCacheList.withIndex()) {
                    jsonArray.put(index, serialNum)
                }
                jsonObject.put("clickCacheList", jsonArray)
            }

            val dataJson = jsonObject.toString()

            saveScanLocalTime.invoke(dataJson)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 添加显示过的待推荐项
    fun addSerialNums(
        serialNumList: List<String>,
        times: Int
    ) {
        if (serialNumList.isNotEmpty()) {
            for (serialNum in serialNumList) {
                if (!clickCacheList.contains(serialNum)) {
                    clickCacheList.add(serialNum)
                }
            }
        }
        save()
    }

    // 记录本次点击的待推荐项
    // serialNum 待推荐的serialNum
    fun recordClick(serialNum: String, businessType: Int) {
        // These values feed selectByBusinessType and shouldShow on the next check.
        lastBusinessType = businessType
        timesInCurrentDay++
        lastCompleteTime = System.currentTimeMillis()

        save()
    }

    /**
     * Declared after the field initializers so load runs once they are set; placed above them,
     * those initializers would wipe the loaded state.
     */
    init {
        load()
    }

    companion object
}
