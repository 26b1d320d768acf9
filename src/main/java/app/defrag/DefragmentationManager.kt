/*
 * Decides how many leftover files the defragmentation screen shows and persists scan progress per
 * day through the injected read, save and clear lambdas. Construction runs restoreState, which
 * reads the saved "timestamp-count" string and any cached info from the same day.
 * getCurrentTimeShowInfo builds an info once, splitting a random count into up to nine parts in
 * resultQueue, then caches and saves it. markScanned clears that cache, increments scanCount and
 * saves a new timestamp, so the next call regenerates with the second range or, once two scans are
 * marked, with showType 2 and zero files.
 */
package app.defrag

import app.date.DateUtils
import app.logging.Logger
import app.random.RandomProvider
import com.ralvetix.defragmentation.config.DefragmentationConfig
import com.ralvetix.defragmentation.model.DeFragmentationItemInfo
import java.util.Date
import java.util.PriorityQueue

/**
 * 碎片整理管理类
 *
 * @param readScanLocalTime 读取最后一次扫描的时间戳,扫描次数
 * @param readScanCacheInfo 读取扫描返回的结果
 * @param clearScanCacheInfo 清空扫描后的结果
 * @param saveScanLocalTime 保存当前扫描的时间戳
 * @param saveScanResult 保存当前扫描后的结果
 * @param config 整理配置参数
 */
class DefragmentationManager(
    private val readScanLocalTime: () -> String?,
    private val readScanCacheInfo: () -> DefragmentationInfo?,
    val clearScanCacheInfo: () -> Unit,
    private val saveScanLocalTime: (String) -> Unit,
    private val saveScanResult: (DefragmentationInfo) -> Unit,
    val config: DefragmentationConfig?,
) {

    // 上一次扫描的时间戳
    private var lastScanTimeMillis: Long = 0L
    // 已扫描次数
    var scanCount: Int = 0
        private set
    // 缓存时数据
    private var cachedInfo: DefragmentationInfo? = null
    /**
     * 结果列表
     * 存储所有数字计算的结果允许重复
     */
    private val resultQueue: PriorityQueue<Long> =
        PriorityQueue(10) { l1, l2 -> l2.compareTo(l1) }

    init {
        restoreState()
    }

    /**
     * 清空所有的缓存数据
     */
    fun clearCache() {
        // Clears the persisted result first. reset then blanks the cached object itself, which
        // also changes any instance a caller still holds from getCurrentTimeShowInfo.
        clearScanCacheInfo.invoke()

        cachedInfo?.also {
            it.reset()
        }
        cachedInfo = null
        resultQueue.clear()
    }

    /**
     * 获取当前应显示的整理信息。
     *
     * - 有缓存时直接返回缓存。
     * - 否则按扫描次数随机生成文件数，生成的结果会被缓存并保存。
     * - showType：冷却期内为 1，扫描次数不为 0 或 1 时为 2，否则为 0；非 0 时文件数为 0。
     */
    fun getCurrentTimeShowInfo(): DefragmentationInfo {
        Logger.log("DefragmentationInfo - getCurrentTimeShowInfo start")

        // A cached info, whether restored or built earlier, is returned unchanged, so showType and
        // counts are not recomputed until clearCache or markScanned.
        cachedInfo?.also { return it }

        Logger.log("DefragmentationInfo - getCurrentTimeShowInfo cache null")
        val currentTimeMillis = System.currentTimeMillis()
        // showType starts at 1 only inside the cooling-off window. For example, coolingOffSeconds
        // 300 and a scan 120 s ago gives 300 <= 120, which is false, so showType is 1. With no
        // config it is 0.
        val currentConfig = config
        // 距上次扫描未超过冷却时长(秒)
        var showType = if (currentConfig == null ||
            currentConfig.coolingOffSeconds <= (currentTimeMillis - lastScanTimeMillis) / 1000
        ) 0 else 1
        // The count is drawn according to scanCount: the first range before any marked scan, and
        // the second range after one. After two or more, showType becomes 2 and the count is 0.
        val randomCount = when (scanCount) {
            0 -> randomScanCount(config?.firstScanCountRange)
            1 -> randomScanCount(config?.secondScanCountRange)
            else -> {
                showType = 2
                0L
            }
        }
        // Any non-zero showType forces 0 files, even if a count was drawn.
        val leftCount = if (showType <= 0) randomCount else 0L
        // For a count of 9 or less this returns at once without clearing resultQueue, so the info
        // takes whatever the queue holds at that moment.
        splitIntoQueue(leftCount, true)

        val info = DefragmentationInfo()
        info.fillRandomResults(resultQueue)
        info.tempTitle = config?.tempTitle
        info.tempCount = leftCount
        info.completeTitle = config?.completeTitle
        info.scanDuration = config?.scanDuration
        info.cleanDuration = config?.cleanDuration
        info.coolingOffTitle = config?.coolingOffTitle
        info.showType = showType
        // Cached before saving, so later calls reuse this exact object.
        cachedInfo = info
        saveScanResult(info)
        Logger.log("DefragmentationInfo - getCurrentTimeShowInfo cache complete")
        return info
    }


    /**
     * 随机生成一个数量,根据扫描次数限制
     */
    fun randomScanCount(scanCount: List<Long>?): Long {
        val random = RandomProvider.create(System.currentTimeMillis())
        // The config range is used only when it has exactly two bounds and a lower bound above 9.
        // Otherwise the fallback depends on the property this.scanCount, not on the parameter that
        // shadows it. Configured bounds must satisfy first <= second for random to have a value to
        // pick.
        return if (scanCount == null || scanCount.size != 2 || scanCount[0] <= 9 ) {
            when (this.scanCount) {
                0 -> {
                    // 第一次提示 - 4位数
                    (1_000L..6_666L).random(random)
                }

                1 -> {
                    // 第二次提示 - 3位数
                    (100L..999L).random(random)
                }

                else -> {
                    // 已提示 - 不进行后续的提示
                    0L
                }
            }
        } else {
            (scanCount[0]..scanCount[1]).random(random)
        }
    }

    /**
     * 将传递进来的数字拆分为多个不同数量进行堆叠
     */
    fun splitIntoQueue(value: Long, clear: Boolean = false) {
        // Only the top-level call (clear = true) can exit here; recursive calls always split.
        if (value <= 9 && clear) {
            // 清空模式下数字不大于9时直接返回
            return
        }

        val random = RandomProvider.create(System.currentTimeMillis())
        if (clear) {
            resultQueue.clear()
        }

        // Splits value into a part in 1..value-1 plus the remainder, so the queue's sum stays
        // equal to the original value. For example, 1000 might become 337 and 663.
        val part = (1 until value).random(random)
        resultQueue.offer(part)
        resultQueue.offer(value - part)

        // Each round removes one element and adds two. Starting from a cleared queue, recursion
        // therefore stops after eight splits, leaving nine parts.
        if (resultQueue.size >= 9) {
            return
        }
        // Recurses on the largest part. With a starting value of at least 10 and at most eight
        // parts, the largest part is at least 2, so the next 1-until range is never empty.
        val nextValue = resultQueue.poll()
        splitIntoQueue(nextValue)
    }


    /**
     * 读取本地记录的扫描次数与时间戳，并还原缓存的扫描结果，跨天则清空。
     */
    fun restoreState() {
        val scanInfo = readScanLocalTime.invoke()
        val currentTimeMillis = System.currentTimeMillis()

        if (!scanInfo.isNullOrEmpty()) {
            // Expects the "timestamp-count" format that markScanned writes. A non-numeric
            // timestamp throws here, and for a same-day record a missing or non-numeric count
            // throws below.
            val split = scanInfo.split("-")

            val scanLastTimeMillis = split[0].toLong()
            // Only a same-day record restores scanCount and the cooling-off start. Otherwise both
            // are left unchanged and the saved record is blanked.
            if (DateUtils.isSameDay(Date(scanLastTimeMillis), Date(currentTimeMillis))) {
                // 扫描过
                scanCount = split[1].toInt()
                lastScanTimeMillis = scanLastTimeMillis
            } else {
                // 跨天情况下,清空
                clearScanCacheInfo.invoke()
                saveScanLocalTime.invoke("")
            }
        }

        // 还原JSON结果用于展示
        cachedInfo = readScanCacheInfo.invoke()?.let {
            // A cached info is kept only if its scanTimestamp falls on the current day.
            if (!DateUtils.isSameDay(Date(it.scanTimestamp), Date(currentTimeMillis))) {
                // 跨天清空扫描结果
                clearScanCacheInfo.invoke()
                null
            } else {
                it
            }
        }
    }

    /**
     * 更新剩余项，并返回对应的 DefragmentationInfo；无缓存时返回 null。
     */
    fun updateLeftItems(leftItem: List<DeFragmentationItemInfo>?, leftCount: Long): DefragmentationInfo? {
        val cached = cachedInfo
        if (cached != null) {
            // apply mutates the caller's items, so every passed item is marked checked in place,
            // and the mapped list holds the same objects. A null leftItem sets unSelectedList to
            // null.
            cached.unSelectedList = leftItem?.map {
                it.apply { it.isCheck = true }
            }
            cached.tempCount = leftCount
            cached.fromSp = true
        }
        // These updates stay in memory; nothing in this method calls saveScanResult.
        return cached
    }

    fun setCachedFromSp(fromSp: Boolean) {
        cachedInfo?.fromSp = fromSp
    }

    /**
     * 标记本轮扫描完成：清空缓存，记录扫描次数、时间戳，
     * 后续 getCurrentTimeShowInfo 将基于新次数重新生成结果。
     */
    fun markScanned() {
        // 清空缓存，强制下一次重新生成结果
        clearCache()

        scanCount++
        // 记录当前扫描的时间戳
        lastScanTimeMillis = System.currentTimeMillis()
        // Saved as, for example, "123456-1", the format that restoreState splits on "-".
        val localTime = "$lastScanTimeMillis" + "-" + scanCount
        saveScanLocalTime.invoke(localTime)
    }

    /**
     * 标记分析动画结束
     */
    fun completeAnimation() {
        // Has no effect when nothing is cached.
        cachedInfo?.animComplete = true
    }

    companion object {
    }
}
