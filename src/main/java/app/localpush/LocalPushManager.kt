/*
 * Decides whether to show a local push and feeds serial numbers to a ContentCache, whose timestamp
 * is kept in preferences through the two function objects. pickPushConfig runs a chain of checks:
 * remote switch, serial match, three config flags, then a minimum gap since DynamicPrefs' last
 * time. Only after all pass does it ask the cache whether to show and which content item to pick.
 * sendSerialPush and cancelSerialPush forward to the same cache, and all three entry points return
 * early when the switch is off.
 */
package app.localpush

import android.text.TextUtils
import app.taichi.TaiChiSwitch
import com.ralvetix.push.config.LocalPushConfigV2
import content.cache.ContentCache
import content.cache.ContentItem
import core.AppContextHolder
import core.DynamicPrefs
import prefs.PrefStore

/*
* 本地主动推送管理器
*/
object LocalPushManager {

    private val TimestampGetter = object : Function0<String?> {
        override fun invoke(): String? {
            return PrefStore.getString(AppContextHolder.getAppContext(), "LOCAL_PUSH", "key_local_push_timestamp", "")
        }
    }

    private val TimestampSetter = object : Function1<String?, Unit> {
        override fun invoke(timestamp: String?) {
            PrefStore.putString(AppContextHolder.getAppContext(), "LOCAL_PUSH", "key_local_push_timestamp", timestamp)
        }
    }

    private val sender: ContentCache = ContentCache(TimestampGetter, TimestampSetter)

    fun isPushEnabled(): Boolean {
        return TaiChiSwitch.isTaiChiEnabled("V1_LSKEY_105929")
    }
    fun pickPushConfig(): ContentItem? {
        if (!isPushEnabled()) return null
        val config = LocalPushConfigV2.instance()
        if (!DynamicPrefs.isSerialMatch(AppContextHolder.getAppContext(), config.serialNum)) return null
        if (!config.enabled || !config.pushEnabled || !config.sendNow) return null
        val timePass: Long = System.currentTimeMillis() -
            DynamicPrefs.getLastTime(AppContextHolder.getAppContext())
        // Hours become milliseconds, so 4 hours gives 14,400,000 ms; a gap exactly equal to that
        // still returns null.
        if (timePass <= config.intervalHours * 60 * 60 * 1000L) { return null}
        sender.reload()
        return if (sender.shouldShow(config.timeSlot, config.expireMs)) sender.selectContent(config.contentList) else null
    }

    fun sendSerialPush(serialNum: String, type: Int) {
        if (!isPushEnabled()) {
            return
        }
        val config = LocalPushConfigV2.instance()
        val serialNumList = mutableListOf(serialNum)
        val contentList = config.contentList
        // Takes the first item whose description equals serialNum. It then adds the non-empty
        // description of every item with the same buttonText. That group includes the selected
        // item itself, so the list can repeat serialNum. Items with null buttonText group
        // together, because TextUtils.equals treats two nulls as equal.
        val selectedItem: ContentItem? = contentList?.find { TextUtils.equals(it.description, serialNum) }
        if (selectedItem != null) {
            val otherItems: List<ContentItem>? = config.contentList?.filter { TextUtils.equals(it.buttonText, selectedItem.buttonText) }
            otherItems?.forEach {
                if (!TextUtils.isEmpty(it.description)) {
                    serialNumList.add(it.description!!)
                }
            }
        }
        sender.addSerialNums(serialNumList.toList(), type)
    }

    fun cancelSerialPush(serialNum: String, type: Int) {
        if (!isPushEnabled()) {
            return
        }
        sender.recordClick(serialNum, type)
    }
}
