package defragcache

import app.defrag.DefragmentationInfo
import app.defrag.DefragmentationManager
import app.defrag.toJson
import appcontext.AppContext
import com.elbebex.tools.clean.R
import com.ralvetix.defragmentation.config.DefragmentationConfig
import com.ralvetix.defragmentation.model.DeFragmentationItemInfo
import config.ConfigManager
import prefs.PrefStore

/**
 * The defragmentation's scan record: one DefragmentationManager whose last scan (time and count of
 * the day) and shown result are kept in the "CLEAN_DEFRAGMENTATION" preferences, and the nine
 * list items a result is shown as.
 */
class CacheManager {

    private var manager: DefragmentationManager? = null

    /** The manager, made (and its day's state read back) on first use. */
    fun currentResult(): DefragmentationManager {
        return manager ?: DefragmentationManager(
            { PrefStore.getString(FILE, KEY_SCAN_TIME, "") },
            { DefragmentationInfo.fromJson(PrefStore.getString(FILE, KEY_SCAN_INFO, "")) },
            { PrefStore.putString(FILE, KEY_SCAN_INFO, "") },
            { PrefStore.putString(FILE, KEY_SCAN_TIME, it) },
            { save(it) },
            ConfigManager.getInstance(AppContext.get()).getConfig(DefragmentationConfig::class.java)
        ).also { manager = it }
    }

    /** The manager once currentResult made it, else null. */
    fun latestResult(): DefragmentationManager? {
        return manager
    }

    /** The nine rows of a result: titles from the resources, piece counts from the result. */
    fun buildItems(info: DefragmentationInfo): List<DeFragmentationItemInfo?> {
        val context = AppContext.get()
        return itemsFor(info).map { (index, count) ->
            DeFragmentationItemInfo(context.getString(TITLES[index]), context.getString(SUBTITLES[index]), 0, count)
        }
    }

    /** One (row, piece count) step a row; a row with no counted pieces has 0. */
    fun itemsFor(info: DefragmentationInfo): List<Pair<Int, Long>> {
        return TITLES.indices.map { it to (info.randomResultList.getOrNull(it) ?: 0L) }
    }

    /** A scan starts on this result: its time is now. */
    fun setCacheInfo(info: DefragmentationInfo) {
        info.scanTimestamp = System.currentTimeMillis()
        info.fromSp = false
        save(info)
    }

    /** The scan's animation ran to its end: kept so that the result shows at once the next time. */
    fun applyCacheInfo(info: DefragmentationInfo) {
        currentResult().completeAnimation()
        info.animComplete = true
        save(info)
    }

    /**
     * After a clean: the rows left unchecked are kept with the result; when none is left the day's
     * scan is counted (next result from the next range, after the cooling-off).
     */
    fun updateLeftItems(leftItems: List<DeFragmentationItemInfo>?, leftCount: Long) {
        val current = currentResult()
        if (leftItems.isNullOrEmpty()) {
            current.markScanned()
        } else {
            current.updateLeftItems(leftItems, leftCount)?.also { save(it) }
        }
    }

    private fun save(info: DefragmentationInfo) {
        PrefStore.putString(FILE, KEY_SCAN_INFO, info.toJson())
    }

    companion object {
        const val FILE = "CLEAN_DEFRAGMENTATION"
        const val KEY_SCAN_TIME = "key_scan_local_time"
        const val KEY_SCAN_INFO = "key_scan_cache_info"

        private val TITLES = intArrayOf(
            R.string.wifitools_clean_defragmentation_item_titl1, R.string.wifitools_clean_defragmentation_item_titl2,
            R.string.wifitools_clean_defragmentation_item_titl3, R.string.wifitools_clean_defragmentation_item_titl4,
            R.string.wifitools_clean_defragmentation_item_titl5, R.string.wifitools_clean_defragmentation_item_titl6,
            R.string.wifitools_clean_defragmentation_item_titl7, R.string.wifitools_clean_defragmentation_item_titl8,
            R.string.wifitools_clean_defragmentation_item_titl9)
        private val SUBTITLES = intArrayOf(
            R.string.wifitools_clean_defragmentation_item_subtitl1, R.string.wifitools_clean_defragmentation_item_subtitl2,
            R.string.wifitools_clean_defragmentation_item_subtitl3, R.string.wifitools_clean_defragmentation_item_subtitl4,
            R.string.wifitools_clean_defragmentation_item_subtitl5, R.string.wifitools_clean_defragmentation_item_subtitl6,
            R.string.wifitools_clean_defragmentation_item_subtitl7, R.string.wifitools_clean_defragmentation_item_subtitl8,
            R.string.wifitools_clean_defragmentation_item_subtitl9)
    }
}
