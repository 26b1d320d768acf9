/*
 * Builds an ordered app list and publishes it on the apps SharedFlow. fetchApps launches a cold
 * flow in the caller's scope, and its body runs on Dispatchers.IO. The body merges the scanned
 * apps with one of two sources: the stored app map together with the configured default list, or
 * the cached list from an earlier run. It emits the result once, and onEach forwards that list to
 * apps in the caller's scope.
 */
package com.zenvirel.accelerator.mian.mvvm

import android.arch.lifecycle.ViewModel
import com.zenvirel.accelerator.mian.config.GameListConfig
import app.installed.AppListManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger
import model.AppInfo
import store.AppListStore

class AppsListViewModel : ViewModel() {
    /**
     * No replay or buffer: emit suspends until the current collectors take the list, and a list
     * emitted while nobody collects is dropped, so observers must subscribe before fetchApps runs.
     */
    val apps = MutableSharedFlow<MutableList<AppInfo>>()

    fun fetchApps(scope: CoroutineScope, rescan: Boolean = false) {
        // fetch apps from the repository

        scope.launch {
            flow {
                val finalList = arrayListOf<AppInfo>()
                // With rescan set, AppListManager loads the installed apps again; otherwise its
                // current list is used.
                val appsList =
                    if (rescan) AppListManager.loadInstalledApps() else AppListManager.getAppList()
                val defaultTopList: MutableList<AppInfo>? =
                    GameListConfig.instance.defaultApps
                val cachedApps = AppListStore.getCachedApps()

                Logger.log("109501 getHandledAppsList appsList: ${appsList.size}")
                // Example: defaults [X, Y], map {X, Z} and scan [X, Y, Z, W] give [X, Z, W]. Y
                // appears in neither part because default packages are excluded from the second
                // loop.
                if (AppListStore.isReady()) {
                    val appsMap = AppListStore.getAppMap()
                    if (appsMap.isNullOrEmpty()) {
                        finalList.addAll(appsList)
                    } else {
                        // 已排序好的
                        if (defaultTopList?.isNotEmpty() == true && appsMap?.isNotEmpty() == true) {
                            defaultTopList.forEach {
                                Logger.log("109501 getHandledAppsList defaultTopList: $it")
                                val packageName = it.packageName
                                if (!packageName.isNullOrEmpty() && appsMap.keys.contains(
                                        packageName
                                    )
                                ) {
                                    Logger.log("109501 getHandledAppsList defaultTopList222: ${appsMap[packageName]!!}")
                                    it.setIsSelected(appsMap[packageName]?.isSelected() ?: false)
                                    finalList.add(it)
                                }
                            }
                        }
                        // 未排序的
                        if (appsMap?.isNotEmpty() == true) {
                            val packageNames = arrayListOf<String>()
                            defaultTopList?.forEach {
                                val packageName = it.packageName
                                if (!packageName.isNullOrEmpty()) {
                                    packageNames.add(packageName)
                                }
                            }
                            appsList.forEach {
                                val packageName = it.packageName
                                // Null or empty package names are skipped. Every other app takes
                                // its locked and hidden state from the map, and counts as selected
                                // merely by being present in it.
                                if (!packageName.isNullOrEmpty() && !packageNames.contains(
                                        packageName
                                    )
                                ) {
                                    it.setIsSelected(appsMap.keys.contains(packageName))
                                    it.setIsLocked(appsMap[packageName]?.isLocked() ?: false)
                                    it.setIsHidden(appsMap[packageName]?.isHidden() ?: false)
                                    finalList.add(it)
                                }
                            }
                        }
                    }

                } else {
                    // 上次被保存的去重app
                    if (cachedApps?.isNotEmpty() == true) {
                        finalList.addAll(cachedApps)
                        val cachedPackageName = mutableListOf<String>()
                        cachedApps.forEach {
                            val packageName = it.packageName
                            if (!packageName.isNullOrEmpty()) {
                                cachedPackageName.add(packageName)
                            }
                        }
                        Logger.log("109501 getHandledAppsList result: ${finalList.size}")
                        // 新安装的全量添加
                        appsList.forEach {
                            // cachedPackageName holds only non-empty names, so scanned apps with a
                            // null package never match and are always appended.
                            if (!cachedPackageName.contains(it.packageName)) {
                                Logger.log("109501 getHandledAppsList init item: $it")
                                finalList.add(it)
                            }
                        }
                    } else {
                        finalList.addAll(appsList)
                    }
                }
                emit(finalList)
            }
                .flowOn(Dispatchers.IO) //上流执行环境
                .catch {
                    Logger.logError("109501 AppsListViewModel catch")
                }
                .onEach {
                    Logger.log("109501 AppsListViewModel onEach")
                    // This suspends under the no-buffer rule of apps, so the launched coroutine
                    // waits for slow collectors.
                    apps.emit(it)
                }
                .onCompletion {
                    Logger.log("109501 AppsListViewModel onCompletion")
                }.collect()
        }
    }
}
