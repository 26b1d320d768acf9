/*
 * Decides whether a guide popup may appear on the clean main screen and which guide it shows, and
 * prepares that guide's images. filterDynamicItems narrows a feed to the configured section and
 * guide ids. A click on one of those entries goes to onGuideItemClicked, which records the id
 * through GuideLocalCache, arms activity tracking and starts loading the next guide.
 * findGuideToShow picks and caches a guide until clearCurrentGuide runs. Once
 * registerActivityCallbacks is installed, the lifecycle callbacks notice the user leaving the
 * activity opened after the click and coming back to the main activity, and then invoke
 * onReturnToMain. All state lives in this instance; image paths are filled in on an IO coroutine.
 */
package app.zalmenia

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import base.AppContextHolder
import dalnerio.GuideReporter
import com.elbebex.tools.clean.main.cleanhome.guide.CleanMainGuideConfig
import com.quararex.lstt.benefits.ext.launchIO
import app.util.TaiChiUtil
import dynamiclist.DynamicListItem
import remoteconfig.ConfigReader
import utils.UrlFileNames
import utils.FileUtils
import utils.Logger

/**
 * 逻辑处理类
 */
class GuideController(private val config: CleanMainGuideConfig, private val localCache: GuideLocalCache) {
    /**
     * Set by onGuideItemClicked and consumed by the next onActivityCreated, so only the first
     * activity created after a click is captured.
     */
    private var pendingCreate: Boolean = false

    /**
     * Armed when the captured activity pauses, and consumed by the next resume of the main
     * activity.
     */
    private var pendingReturn: Boolean = false
    private var lastActivityName: String? = null
    private var listening: Boolean = false
    /**
     * Last clicked entrance id that was one of today's guide ids, or 0 for none; it is excluded by
     * findGuideToShow and reported as the event source.
     */
    private var lastEnterId: Int = 0
    private val dynamicItems: ArrayList<DynamicListItem> = arrayListOf<DynamicListItem>()
    private var cachedItem: GuideItem? = null
    /**
     * Ids of the feed items kept by filterDynamicItems; findGuideToShow only picks ids found here.
     */
    private val shownIds = ArrayList<Int>()
    /**
     * -1 means not read yet; after the first isSwitchOn call the remote value is kept for the life
     * of this instance.
     */
    private var switchState = -1

    /**
     * Blocking: it uses the file named from the URL in the guide image directory when it exists,
     * otherwise downloads through the image loader and copies the result there. It yields null if
     * the download or the copy fails.
     */
    private fun getCachedImagePath(imgUrl: String): String? {
        val fileName = UrlFileNames.toFileName(imgUrl)
        val file = GuideFileCache.getImageFile(fileName)
        return if (GuideFileCache.fileExists(file?.absolutePath)) {
            Logger.log("cache load success : $imgUrl - ${file?.absolutePath}")
            file?.absolutePath
        } else {
            GuideFileCache.loadImageFile(imgUrl)?.let {
                if (GuideFileCache.fileExists(it.absolutePath) && FileUtils.copyFile(it, file)) {
                    Logger.log("preloadImage success : $imgUrl - ${file?.absolutePath}")
                    file?.absolutePath
                } else {
                    null
                }
            }
        }
    }

    fun clearCurrentGuide() {
        cachedItem = null
    }

    /**
     * Gates the guide on TaiChiUtil.isEmptyValue for the entrance key; the result is one of the
     * three conditions in isGuideEnabled.
     */
    fun isExperimentEnabled(): Boolean{
        return TaiChiUtil.isEmptyValue(TACHI_CLEAN_ENTRANCE)
    }

    fun getTodayGuideIds(): List<Int> {
        return config.getGuideIds()
    }

    fun findGuideToShow(): GuideItem? {
        // 已有加载的配置，继续沿用
        cachedItem?.let {
            return it
        }

        // 过滤入口刚点击的id
        val currentIds = getTodayGuideIds().filter { it != lastEnterId }
        // Example: ids [3,5,7], lastEnterId 3, id 5 already recorded today, feed holds 5 and 7;
        // the loop sees [5,7], skips 5 through canShowGuide and returns the guide for 7.
        for (guideId in currentIds) {
            if (!localCache.canShowGuide(guideId)) {
                continue
            }
            if (!shownIds.contains(guideId)) {
                continue
            }

            cachedItem = config.findGuide(guideId)
            val matched = dynamicItems.find { it.id == guideId }
            cachedItem?.let {
                matched?.let { matchedItem ->
                    it.item = matchedItem
                }
            } ?: continue
            return cachedItem
        }
        return null
    }

    /*-----------------------------注册回调-----------------------------*/
    fun registerActivityCallbacks(onReturnToMain: ((Activity?) -> Unit)?) {
        // Registration happens once per instance; later calls, even with a different callback, are
        // ignored.
        if (listening) {
            return
        }
        listening = true
        AppContextHolder.application().registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity?, bundle: Bundle?) {
                if (pendingCreate) {
                    lastActivityName = activity?.javaClass?.canonicalName
                    pendingCreate = false
                }
            }

            override fun onActivityStarted(activity: Activity?) {

            }

            override fun onActivityResumed(activity: Activity?) {
                val isMainActivity = TextUtils.equals(
                    activity?.javaClass?.canonicalName,
                    "com.elbebex.tools.clean.main.CleanMainActivity"
                )
                if (isMainActivity && pendingReturn) {
                    pendingReturn = false
                    onReturnToMain?.invoke(activity)
                }
            }

            override fun onActivityPaused(activity: Activity?) {
                val pausedActivityName = activity?.javaClass?.canonicalName
                // lastActivityName is never cleared, so a later pause of the same activity class
                // arms pendingReturn again.
                if (!lastActivityName.isNullOrEmpty() && TextUtils.equals(
                        pausedActivityName,
                        lastActivityName
                    )
                ) {
                    pendingReturn = true
                }
            }

            override fun onActivityStopped(activity: Activity?) {

            }

            override fun onActivitySaveInstanceState(activity: Activity?, bundle: Bundle?) {

            }

            override fun onActivityDestroyed(activity: Activity?) {

            }
        })
    }

    /**
     * An empty input or no match leaves the previous lists untouched; otherwise both lists are
     * replaced together, and mapNotNull drops items without an id.
     */
    fun filterDynamicItems(itemList: ArrayList<DynamicListItem>) {
        if (itemList.isEmpty()) {
            return
        }
        val matched: List<DynamicListItem> =
            itemList.filter {
                TextUtils.equals(it.section, config.targetSection) && config.getGuideIds().contains(it.id)
            }
        if (matched.isNotEmpty()) {
            dynamicItems.clear()
            shownIds.clear()
            dynamicItems.addAll(matched)
            shownIds.addAll(matched.mapNotNull { it.id })
        }

    }

    fun isSwitchOn(): Boolean {
        if (switchState == -1) {
            // Only the remote value 1 counts as on; a missing value defaults to 0, which is off.
            switchState = ConfigReader.getInt(SWITCH_MODULE_ID, SWITCH_WHOLE_KEY, 0)
        }
        return switchState == 1
    }

    fun hasValidEnterId(): Boolean {
        Logger.log("lastEnterIdValid $lastEnterId")
        return lastEnterId > 0
    }

    fun onGuideItemClicked(dynamicListItem: DynamicListItem) {
        if (!isGuideEnabled()) {
            Logger.log("onItemClick taiChi or switch close")
            return
        }
        // A day change discards yesterday's entrance before the new click is judged.
        if (localCache.resetIfNewDay()) {
            lastEnterId = 0
        }
        val entranceId = dynamicListItem.id
        if (entranceId != null && getTodayGuideIds().contains(entranceId)) {
            // lastEnterId is set and the click recorded before loading, so findGuideToShow skips
            // this id and picks afresh from a cleared cache.
            lastEnterId = entranceId
            recordGuideAndNotify(entranceId)
            pendingCreate = true
            loadGuideContent()
        } else {
            // A click outside today's guide ids clears the entrance, so reports and filtering
            // don't use a stale id.
            lastEnterId = 0
        }
    }

    /**
     * 加载弹窗内容
     */
    fun loadGuideContent() {
        findGuideToShow()?.let { guideItem ->
            launchIO {
                guideItem.centerImagePath = getCachedImagePath(guideItem.urlCenter)
                guideItem.backImagePath = getCachedImagePath(guideItem.urlBack)
            }
        }
    }

    fun reportGuideEvent(isShow: Boolean, module: Int) {
        val eventKey = if (isShow) {
            "cl_function_guideshow"
        } else {
            "cl_function_guidebtnclick"
        }
        val params = HashMap<String, Any>()
        // Reports 0 as the source when no valid entrance was clicked.
        params["source"] = lastEnterId
        params["module"] = module
        GuideReporter.report(eventKey, params)
    }

    /**
     * Action 0 only records the id, 1 also counts a show toward the interval and daily limit, and
     * 2 reloads content; clearing the cache makes the next pick skip guideId.
     */
    fun recordGuideAndNotify(guideId: Int, action: Int = 0) {
        // 新的一天重置
        if (localCache.resetIfNewDay()) {
            lastEnterId = 0
        }

        // 写入缓存
        localCache.recordGuideId(guideId)

        // 清除缓存
        clearCurrentGuide()

        when (action) {
            1 -> localCache.recordGuideShown()
            2 -> loadGuideContent()
        }
    }

    fun checkFrequencyAndTimes(): Boolean {
        // intervalTime is in minutes; with an interval of 30 and the last show 20 minutes ago,
        // this returns false.
        if (!localCache.isIntervalElapsed(config.intervalTime)) {
            Logger.log("checkFreqValid invalid")
            return false
        }

        if (!localCache.isUnderDailyLimit(config.showTimes)) {
            Logger.log("checkTimesValid invalid")
            return false
        }
        return true
    }

    /**
     * All three must hold: the experiment gate, the config flag, and a remote switch that is not
     * 1.
     */
    fun isGuideEnabled() = isExperimentEnabled() && config.enabled && !isSwitchOn()

    companion object {

        private const val TACHI_CLEAN_ENTRANCE = "V1_LSKEY_114347"
        private const val SWITCH_MODULE_ID = "checkexit_sdkad"
        private const val SWITCH_WHOLE_KEY = "whole_switch"
    }
}
