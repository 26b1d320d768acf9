/*
 * Supplies the lock banner's data: image items built once from JalriVioConfig URLs, the combined
 * on-switches, and per-scene frequency limits based on the last show time stored in PrefStore.
 * recordShown writes the current time, and isThrottled compares it with the scene's frequency from
 * config.
 */
package app.jalrivio

import app.support.PrefStore
import app.util.TaiChiUtil
import com.elbebex.tools.facade.lock.JalriVioScene
import com.elbebex.tools.jalrivio.config.JalriVioConfig
import kotlin.math.abs

class JalriVioRepository(private val config: JalriVioConfig) {

    private val imageItems = ArrayList<JalriVioImageItem>()

    private var cleanStamp: Long = -1
    private var turboStamp: Long = -1
    /**
     * These start at -1, which isUnset treats as not cached, and nothing here updates them, so
     * reads fall through to PrefStore.
     */
    private var securityStamp: Long = -1

    private fun getStampKey(scene: JalriVioScene): String? = when (scene) {
        JalriVioScene.CLEAN -> "recent_lock_clean_stamp"
        JalriVioScene.TURBO -> "recent_lock_turbo_stamp"
        JalriVioScene.SECURITY -> "recent_lock_security_stamp"
        else -> null
    }

    fun getImageItems() : ArrayList<JalriVioImageItem> {
        synchronized(imageItems) {
            // The list is filled only while it is empty; an empty config leaves it empty, so the
            // next call tries again.
            if (imageItems.isEmpty()) {
                val appUrls = config.getLockedApps()
                if (!appUrls.isNullOrEmpty()) {
                    val urls = appUrls.map { JalriVioImageItem().also { item -> item.imageUrl = it } }
                    imageItems.addAll(urls)
                }
            }
            // Returns the shared list itself; preloadImages writes localPath into these same
            // objects.
            return imageItems
        }

    }

    fun getImageUrl(position : Int) : String? {
        return config.getLockInfoByPosition(position)
    }

    fun isEnabled(scene: JalriVioScene): Boolean = isSwitchOn() && config.isWholeSwitchOn() && config.isSceneSwitchOn(scene)

    private fun isSwitchOn(): Boolean = TaiChiUtil.isEmptyValue("V1_LSKEY_114220")

    private fun getLastShownTime(scene: JalriVioScene): Long? {
        val cached: Long? = when (scene) {
            JalriVioScene.CLEAN -> cleanStamp
            JalriVioScene.TURBO -> turboStamp
            JalriVioScene.SECURITY -> securityStamp
            else -> null
        }
        if (cached.isUnset()) {
            return readStoredStamp(scene)
        }
        return cached
    }

    fun recordShown(scene: JalriVioScene) {
        val key = getStampKey(scene)
        if (!key.isNullOrEmpty()) {
            PrefStore.putLong("wkTools_recent_lock", key, System.currentTimeMillis())
        }
    }

    fun isThrottled(scene: JalriVioScene): Boolean {
        val last = getLastShownTime(scene) ?: return false
        // Example: with no stored stamp the default 0 is read, so the gap equals the full current
        // time and the check passes on first use.
        if (last > -1 && abs(System.currentTimeMillis() - last) > config.getFreqMillis(scene)) {
            return true
        }
        return false
    }

    private fun readStoredStamp(scene: JalriVioScene): Long = PrefStore.getLong("wkTools_recent_lock", getStampKey(scene), 0L)

    private fun Long?.isUnset(): Boolean = this != null && this == -1L
}
