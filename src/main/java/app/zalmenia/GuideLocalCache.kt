/*
 * Keeps per-day guide history in memory and mirrors it to one preference file: the ids recorded
 * today, the time of the day's first record, the time of the last show and today's show count. The
 * constructor loads the stored values, and every mutator writes its changes back immediately.
 * resetIfNewDay has to run before recording so that a previous day's ids and count are dropped;
 * GuideController calls it on each click and each record.
 */
package app.zalmenia

import app.util.DateChecker
import prefs.PrefStore
import utils.Logger

/**
 * 本地存储
 */
class GuideLocalCache {

    // 今日已展示的引导Id列表
    private val todayGuideIds = ArrayList<Int>()

    // 今天第一次展示的时间
    private var firstGuideStamp: Long = 0L

    // 上次展示时间
    private var lastGuideShowStamp: Long = 0L

    // 今日展示次数
    private var todayShowTimes: Int = 0

    init {
        loadTodayCache()
    }

    /**
     * Returns false once the id has been recorded today.
     */
    fun canShowGuide(adId: Int): Boolean {
        Logger.log("canGuideToday : $adId - $todayGuideIds")
        return !todayGuideIds.contains(adId)
    }

    /**
     * freq is in minutes, so 10 means 600000 ms, and the check is strictly greater. With no show
     * yet the stamp is 0, so the interval has elapsed; this stamp is not reset on a new day.
     */
    fun isIntervalElapsed(freq: Long): Boolean {
        return System.currentTimeMillis() - lastGuideShowStamp > freq * 60 * 1000
    }

    /**
     * The count is zeroed by resetIfNewDay.
     */
    fun isUnderDailyLimit(max: Int): Boolean {
        return todayShowTimes < max
    }

    private fun joinIds(ids: List<Int>?): String {
        // Example: [3,7] becomes "3,7", and null becomes an empty string.
        return ids?.joinToString(SEPARATOR) ?: ""
    }

    /**
     * 从缓存中读取
     */
    private fun loadTodayCache() {
        firstGuideStamp = PrefStore.getLong(SP_CLEAN_MAIN_GUIDE_CACHE, KEY_GUIDE_TIME_STAMP, 0)
        lastGuideShowStamp = PrefStore.getLong(
            SP_CLEAN_MAIN_GUIDE_CACHE,
            KEY_LAST_GUIDE_SHOW_TIME_STAMP,
            0
        )
        todayShowTimes = PrefStore.getInt(SP_CLEAN_MAIN_GUIDE_CACHE, KEY_GUIDE_SHOW_TIMES, 0)
        val stringSet = PrefStore.getString(SP_CLEAN_MAIN_GUIDE_CACHE, KEY_GUIDE_IDS_TODAY, null)
        if (!stringSet.isNullOrEmpty()) {
            try {
                // A piece that is not a number throws; ids added before it stay and the rest are
                // dropped.
                val split = stringSet.split(SEPARATOR)
                if (split.isNotEmpty()) {
                    split.forEach {
                        todayGuideIds.add(it.toInt())
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        Logger.log("readTodayLocalCache todayFirstGuideStamp : $firstGuideStamp —— todayLastGuideShowStamp : $lastGuideShowStamp —— todayShowGuideTimes : $todayShowTimes —— todayGuideList : $todayGuideIds")
    }

    /**
     * Duplicates are ignored and not written; the day's first new id sets firstGuideStamp, which
     * resetIfNewDay compares against.
     */
    fun recordGuideId(id: Int) {
        if (!todayGuideIds.contains(id)) {
            if (firstGuideStamp == 0L) {
                firstGuideStamp = System.currentTimeMillis()
            }
            todayGuideIds.add(id)
            saveTodayCache()
        }
    }

    /**
     * 将最新缓存存至sp文件中
     */
    private fun saveTodayCache() {
        // lastGuideShowStamp is not written here; recordGuideShown stores it.
        PrefStore.putLong(SP_CLEAN_MAIN_GUIDE_CACHE, KEY_GUIDE_TIME_STAMP, firstGuideStamp)
        PrefStore.putString(
            SP_CLEAN_MAIN_GUIDE_CACHE,
            KEY_GUIDE_IDS_TODAY,
            joinIds(todayGuideIds)
        )
        PrefStore.putInt(SP_CLEAN_MAIN_GUIDE_CACHE, KEY_GUIDE_SHOW_TIMES, todayShowTimes)
        Logger.log("update cache todayFirstGuideStamp : $firstGuideStamp —— convertToCacheString : $todayGuideIds —— todayShowGuideTimes : $todayShowTimes")
    }

    /**
     * 若当前已不是记录的那一天，则重置今日缓存
     *
     * @return 如果之前有记录且已是新的一天，返回true;否则返回false
     */
    fun resetIfNewDay(): Boolean {
        // Example: the stamp is from yesterday and now is today; ids and count are cleared and
        // true is returned. With no stamp recorded (0), any clearing still returns false, so
        // callers only reset lastEnterId after a real day change.
        val nowTimeStamp = System.currentTimeMillis()
        val isFirstTimeStamp = firstGuideStamp == 0L
        val isNewDay = !DateChecker.isSameDay(nowTimeStamp, firstGuideStamp)
        if (isNewDay) {
            todayGuideIds.clear()
            firstGuideStamp = 0L
            todayShowTimes = 0
            saveTodayCache()
        }
        return !isFirstTimeStamp && isNewDay
    }

    /**
     * Called for action 1; it updates the stamp and count that isIntervalElapsed and
     * isUnderDailyLimit read.
     */
    fun recordGuideShown() {
        lastGuideShowStamp = System.currentTimeMillis()
        todayShowTimes++
        PrefStore.putLong(
            SP_CLEAN_MAIN_GUIDE_CACHE,
            KEY_LAST_GUIDE_SHOW_TIME_STAMP,
            lastGuideShowStamp
        )
        PrefStore.putInt(SP_CLEAN_MAIN_GUIDE_CACHE, KEY_GUIDE_SHOW_TIMES, todayShowTimes)
    }

    companion object {
        const val SP_CLEAN_MAIN_GUIDE_CACHE = "clean_main_guide_cache"
        /**
         * 今天第一次展示引导的时间戳
         */
        private const val KEY_GUIDE_TIME_STAMP = "guide_time_stamp"

        /**
         * 最后一次展示引导的时间戳
         */
        private const val KEY_LAST_GUIDE_SHOW_TIME_STAMP = "last_guide_show_time_stamp"

        /**
         * 今天展示的引导的ID
         */
        private const val KEY_GUIDE_IDS_TODAY = "guide_ids_today"

        /**
         * 今日展示的次数
         */
        private const val KEY_GUIDE_SHOW_TIMES = "guide_show_times"

        /**
         * Used by joinIds when saving and by loadTodayCache when splitting.
         */
        private const val SEPARATOR = ","
    }
}
