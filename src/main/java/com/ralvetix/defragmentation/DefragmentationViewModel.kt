/*
 * Runs a timed scan and clean flow over data from CacheManager and exposes its state to the
 * screen. scanning() emits progress codes on progressFlow, and initItems() fixes the starting
 * size. addTotalSize() and updateTotalCount() change the selected size posted to sizeLiveData.
 * filterUncheckedItems() keeps the leftovers and fires doneLiveData, and subscribeDeleteResult()
 * later stores them and emits on cacheInfoFlow. Call initItems() before the size calls, and
 * filterUncheckedItems() before the delete result, or the leftover list is null.
 */
package com.ralvetix.defragmentation

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import defragcache.CacheManager
import app.defrag.DefragmentationInfo
import app.defrag.DefragmentationManager
import app.popup.OutPopManager
import com.ralvetix.defragmentation.model.DeFragmentationItemInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger

class DefragmentationViewModel : ViewModel() {

    private val cacheManager = CacheManager()
    /**
     * Selected size; starts at tempCount in initItems() and moves with addTotalSize() and
     * updateTotalCount().
     */
    var totalSize = 0L
        private set
    private var initialSize = 0L
    private val scanResult: MutableLiveData<DefragmentationManager> = MutableLiveData()
    /**
     * Has no replay, so an emit with no collector is lost. The first value is a code: 0 or more is
     * progress, -1 is scan end and -2 is interrupted.
     */
    private val progressFlow: MutableSharedFlow<Pair<Int, Long>> = MutableSharedFlow()
    private val cacheInfoFlow: MutableSharedFlow<DefragmentationInfo?> = MutableSharedFlow()
    /**
     * Pairs of (selected size, starting size), sent with postValue so any thread may update them.
     */
    private val sizeLiveData: MutableLiveData<Pair<Long, Long>> = MutableLiveData()
    private var uncheckedItems: List<DeFragmentationItemInfo>? = null
    private val doneLiveData: MutableLiveData<Boolean> = MutableLiveData()

    companion object {
        // Lives in the companion, so every instance shares this flag; it starts true.
        private var isScanning = true

        fun isScanning(): Boolean {
            return isScanning
        }

        fun setScanning(scanning: Boolean) {
            isScanning = scanning
        }
    }

    fun getLiveSize(): Long? {
        return sizeLiveData.value?.first
    }

    /**
     * true restores totalSize to initialSize; false clears it to 0, posting only when something
     * was selected.
     */
    fun updateTotalCount(delete: Boolean) {
        Logger.log("DeFragmentation changeTotalCount : $delete")
        if (delete) {
            totalSize = initialSize
            sizeLiveData.postValue(totalSize to initialSize)
        } else {
            if (!delete && totalSize > 0) {
                totalSize = 0
                sizeLiveData.postValue(0L to initialSize)
            }
        }
    }

    fun getTotalSizeAndCurrentInfo(): Pair<Long, DefragmentationInfo?> {
        return totalSize to cacheManager.latestResult()?.getCurrentTimeShowInfo()
    }

    suspend fun emitScanInterrupted(currentTimeShowInfo: DefragmentationInfo) {
        setScanning(false)
        progressFlow.emit(-2 to currentTimeShowInfo.tempCount)
    }

    fun subscribeDeleteResult(scope: CoroutineScope): Job {
        return flow {
            val result = cacheManager.latestResult()?.getCurrentTimeShowInfo()
            // cleanDuration is in seconds, so 4 gives 4000 ms; with no latest result the wait is
            // 3000 ms and null is emitted.
            val duration = if (result != null) result.cleanDuration!! * 1000L else 3000L
            delay(duration)
            emit(result)
        }.flowOn(Dispatchers.Main).onEach {
            // Passes the unselected remainder, e.g. initialSize 500 minus totalSize 300 gives 200.
            cacheManager.updateLeftItems(uncheckedItems, initialSize - totalSize)
            cacheInfoFlow.emit(it)
        }.launchIn(scope)
    }

    fun cacheInfoFlow(): MutableSharedFlow<DefragmentationInfo?> {
        return cacheInfoFlow
    }

    fun progressFlow(): MutableSharedFlow<Pair<Int, Long>> {
        return progressFlow
    }

    fun initItems(cacheInfo: DefragmentationInfo): List<DeFragmentationItemInfo?> {
        totalSize = cacheInfo.tempCount
        initialSize = cacheInfo.tempCount
        return cacheInfo.unSelectedList
            ?.takeIf { it.isNotEmpty() } ?: cacheManager.buildItems(cacheInfo)
    }

    fun initScanResult() {
        scanResult.value = cacheManager.currentResult()
    }

    fun scanning(info: DefragmentationInfo, scope: CoroutineScope): Job {
        setScanning(true)
        val duration = info.scanDuration!!.toLong() * 1000L
        cacheManager.setCacheInfo(info)
        // One ninth of the scan time per item, e.g. scanDuration 9 gives 9000 ms and 1000 ms per
        // item.
        val delay = duration / 9
        return flow {
            cacheManager.itemsFor(info).forEach {
                kotlinx.coroutines.delay(delay)
                emit(it)
            }
            // -1 marks the end of the scan
            emit(-1 to -1L)
        }.flowOn(Dispatchers.Main).onEach {
            if (it.first > -1) {
                progressFlow.emit(it)
            } else if (it.first == -1) {
                // The flag is cleared and the info applied before -1 is emitted, so collectors see
                // a finished scan.
                setScanning(false)
                cacheManager.applyCacheInfo(info)
                progressFlow.emit(-1 to info.tempCount)
                OutPopManager.onExtEvent("cl_fragment_scan_end")
            }
        }.launchIn(scope)
    }

    fun addTotalSize(size: Long) {
        totalSize += size
        sizeLiveData.postValue(totalSize to initialSize)
    }

    fun filterUncheckedItems(list: ArrayList<DeFragmentationItemInfo>) {
        uncheckedItems = list.filterNot { it.isCheck }
        doneLiveData.postValue(true)
    }

    fun observeDone(owner: LifecycleOwner, observer: Observer<Boolean>) {
        doneLiveData.observe(owner, observer)
    }

    fun observeScanResult(owner: LifecycleOwner, observer: Observer<DefragmentationManager>) {
        scanResult.observe(owner, observer)
    }

    fun observeSize(owner: LifecycleOwner, observer: Observer<Pair<Long, Long>>) {
        sizeLiveData.observe(owner, observer)
    }
}
