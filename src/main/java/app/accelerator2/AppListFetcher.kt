/*
 * Builds the ordered app list shown to the user by merging the saved selection from AppListStore
 * with the default and check lists from GameListConfig, then saving the result back.
 * fetchPackageList takes one of three paths, chosen by whether a saved selection exists and
 * whether its selected entries still equal the configured defaults. Each path stamps the
 * just-operated package with the current time, sorts with PackageSortComparator and saves.
 * getScore and getMemoryUsagePercent are separate helpers.
 */
package app.accelerator2

import android.app.ActivityManager
import android.content.Context
import android.text.TextUtils
import appcontext.AppContextHolder
import app.installed.AppListManager
import appmodel.AppInfo
import appstorage.AppListStore
import com.zenvirel.accelerator.mian.config.GameListConfig
import logging.Logger
import score.TemperatureReader
import java.io.BufferedReader
import java.io.FileReader
import java.text.Collator
import java.util.Collections
import java.util.Locale

class AppListFetcher {

    /**
     * 获取列表
     */
    fun fetchPackageList(operatePackageName: String?): MutableList<AppInfo> {
        // Returns the same list it saves, so the caller and AppListStore end up with the same
        // contents and order; a non-empty operatePackageName marks the app whose entry should move
        // to the top.
        Logger.info("109501 fetchPackageList start")

        val resultApps = mutableListOf<AppInfo>()

        val selectedSaveList = AppListStore.getSelectedApps()
        if (selectedSaveList != null) {
            Logger.info("109501 fetchPackageList selectedSaveList success")
            // Only selected entries are compared with the defaults; Kotlin list equality is
            // element-wise and order-sensitive, so a reordered or partly deselected saved list
            // counts as a config change.
            val saveSelectedList = mutableListOf<AppInfo>()
            selectedSaveList.forEach {
                if (it.isSelected) {
                    saveSelectedList.add(it)
                }
            }

            //当前默认白名单
            val defaultApps = GameListConfig.instance.defaultApps

            //数据没有被更新，同步最近操作时间
            if (defaultApps == saveSelectedList) {

                Logger.info("109501 fetchPackageList config not change")

                //关注最近发生的组件变化的时间和包名
                if (operatePackageName != null && operatePackageName.isNotEmpty()) {
                    val updateAppInfo = mutableListOf<AppInfo>()
                    selectedSaveList.forEach {
                        if (operatePackageName == it.packageName) {
                            updateAppInfo.add(it)
                        }
                    }

                    updateAppInfo.forEach {
                        // The comparator sorts by sortTime newest first, so stamping the current
                        // millis moves this app ahead of the others: with the rest at 0 and 1000,
                        // the stamp outranks both.
                        it.sortTime = System.currentTimeMillis()
                        Logger.info("109501 fetchPackageList sort info: $it")
                    }

                    Logger.info("109501 fetchPackageList sort")
                }

                val saveList = mutableListOf<AppInfo>()
                selectedSaveList.forEach {
                    // Keeps an entry only if it is protected, selected or fixed; anything else
                    // drops out of the saved selection here.
                    if (AppListManager.isProtectedPackage(it.packageName) || it.isSelected || it.isFixed
                    ) {
                        saveList.add(it)
                    }
                }

                sortByChineseName(saveList)

                AppListStore.saveSelectedApps(saveList)
                resultApps.addAll(saveList)

            } else {

                Logger.info("109501 fetchPackageList config change")

                val syncList = mutableListOf<AppInfo>()
                saveSelectedList.forEach {

                    Logger.info("109501 fetchPackageList convert selected : ${it.packageName}")

                    // Copies category and sortTime from the saved selection onto the matching
                    // default entry, mutating the objects held by GameListConfig, so the user's
                    // ordering survives a config update: saved package a with sortTime 500 sets
                    // default a's sortTime to 500.
                    defaultApps.filter { app ->
                        TextUtils.equals(it.packageName, app.packageName)
                    }.forEach { need ->
                        need.category = it.category
                        need.sortTime = it.sortTime
                    }
                }

                //同步默认白名单
                syncList.addAll(defaultApps)

                //将老的非白名单列表拼接到syncList之后
                val filterOldList = selectedSaveList.filter {
                    // isSelected is false for every entry in this list, so these old entries
                    // survive the later keep filter only if they are protected or fixed.
                    !it.isSelected
                }
                syncList.addAll(filterOldList)
                Logger.info("109501 fetchPackageList save new Selected List")

                Logger.info("109501 fetchPackageList sort")
                //关注最近发生的组件变化的时间和包名
                if (operatePackageName != null && operatePackageName.isNotEmpty()) {
                    val updateAppInfo = mutableListOf<AppInfo>()
                    syncList.forEach {
                        if (operatePackageName == it.packageName) {
                            updateAppInfo.add(it)
                        }
                    }

                    updateAppInfo.forEach {
                        it.sortTime = System.currentTimeMillis()
                        Logger.info("109501 fetchPackageList sort info: $it")
                    }

                    Logger.info("109501 fetchPackageList sort")
                }

                val saveList = mutableListOf<AppInfo>()
                syncList.forEach {
                    if (AppListManager.isProtectedPackage(it.packageName) || it.isSelected || it.isFixed
                    ) {
                        saveList.add(it)
                    }
                }

                sortByChineseName(saveList)
                AppListStore.saveSelectedApps(saveList)

                resultApps.addAll(saveList)
            }

        } else {
            // No saved selection: build the list from configuration, restore sort times from the
            // saved full list, and persist through saveAllApps instead of saveSelectedApps.
            Logger.info("109501 fetchPackageList selectedSaveList null")
            //未在本地保存过，取配置中的数据
            val config = GameListConfig.instance
            val gameCheckList = config.defaultApps
            val savedAllApps = AppListStore.getAllApps()

            //更新本地存储数据里应用排序时记录的时间
            val saveAllMap = mutableMapOf<String, AppInfo>()
            savedAllApps?.forEach {
                val pkg = it.packageName
                if (pkg.isNullOrEmpty().not()) {
                    // The map is keyed by package name, so if the saved list repeats a package,
                    // the later entry's sortTime wins.
                    saveAllMap[pkg!!] = it
                }
            }

            Logger.info("109501 fetchPackageList defaultList : ${gameCheckList.size}")
            if (gameCheckList.isNotEmpty()) {
                resultApps.addAll(gameCheckList)
            }

            val gameLastCheckList = config.checkApps

            Logger.info("109501 fetchPackageList gameCheckList : ${gameLastCheckList.size}")
            if (gameLastCheckList.isNotEmpty()) {
                gameLastCheckList.forEach {
                    // The catch is per item, so a failing protection check skips only that app and
                    // the loop goes on.
                    try {
                        if (AppListManager.isProtectedPackage(it.packageName)) {
                            Logger.info("109501 fetchPackageList gameCheckList add : ${it.packageName}")
                            resultApps.add(it)
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }

            if (saveAllMap.isNotEmpty()) {
                //当前选中的选项有匹配的sortTime信息时，将信息填充回去
                val inCacheList = mutableListOf<AppInfo>()
                resultApps.forEach {
                    it.packageName?.let { pkg ->
                        if (saveAllMap.containsKey(pkg)) {
                            inCacheList.add(it)
                        }
                    }
                }

                inCacheList.forEach {
                    // Both !! hold because inCacheList only takes entries whose non-null
                    // packageName was found as a map key.
                    it.sortTime = saveAllMap[it.packageName!!]!!.sortTime
                }
            }

            //关注最近发生的组件变化的时间和包名
            if (operatePackageName != null && operatePackageName.isNotEmpty()) {
                val updateAppInfo = mutableListOf<AppInfo>()
                resultApps.forEach {
                    if (operatePackageName == it.packageName) {
                        updateAppInfo.add(it)
                    }
                }

                updateAppInfo.forEach {
                    it.sortTime = System.currentTimeMillis()
                    Logger.info("109501 fetchPackageList sort info: $it")
                }

                Logger.info("109501 fetchPackageList sort")
            }

            sortByChineseName(resultApps)
            // No keep filter runs on this path, so every default app and every protected check app
            // is stored.
            AppListStore.saveAllApps(resultApps)
        }

        return resultApps
    }

    /**
     * 获取得分
     */
    fun getScore(): Int {
        // Uses the application-wide context from AppContextHolder, not one from the caller, and
        // converts the reader's score to Int.
        return TemperatureReader.getInstance().getScore(AppContextHolder.getContext()).toInt()
    }

    /**
     * 获取可用内存百分比
     *
     * @param context Context
     */
    fun getMemoryUsagePercent(context: Context): Int {
        // Divides available memory from ActivityManager by MemTotal from /proc/meminfo, both in
        // MiB, and returns an integer percent. Any failure is logged and yields 0, such as a first
        // line without MemTotal or a zero total.
        try {
            val mActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val mi = ActivityManager.MemoryInfo()
            mActivityManager.getMemoryInfo(mi)

            // get total memory
            val localFileReader = FileReader("/proc/meminfo")
            val localBufferedReader = BufferedReader(localFileReader, 2048)
            val memoryLine = localBufferedReader.readLine()
            val str = memoryLine.substring(memoryLine.indexOf("MemTotal:"))
            localBufferedReader.close()
            // Strips every non-digit and leaves the kB count, so "MemTotal: 8000000 kB" becomes
            // 8000000, which is 7812 MiB after dividing by 1024.
            val str2 = "\\D+".toRegex().replace(str, "")!!
            val intTotal = str2.toInt()
            val mTotalMemory = intTotal / 1024.toLong()
            val mMemoryAvailable = mi.availMem
            val mMemoryAvailableM = mMemoryAvailable / 1024 / 1024.toLong()
            // Integer division truncates: 2147483648 bytes available is 2048 MiB, and
            // 100*2048/7812 gives 26.
            return (100 * mMemoryAvailableM / mTotalMemory).toInt()
        } catch (th: Throwable) {
            Logger.error(th.message)
        }
        return 0
    }

    fun sortByChineseName(appInfoList: MutableList<AppInfo>?) {
        if (appInfoList.isNullOrEmpty()) {
            return
        }
        // Collections.sort is stable, so entries that compare equal keep their incoming order; on
        // the changed-config path that keeps defaults ahead of old entries among ties.
        Collections.sort(
            appInfoList,
            PackageSortComparator(Collator.getInstance(Locale.CHINA))
        )
    }

    /**
     * 按照排序时间、选中状态和名称排序比较器
     */
    class PackageSortComparator(private val collator: Collator) : Comparator<AppInfo> {

        /**
         * Orders by sortTime newest first, then selected before unselected, then by appName
         * through the Chinese-locale collator. A null argument or a blank name on either side
         * makes the pair compare equal.
         */
        override fun compare(info1: AppInfo?, info2: AppInfo?): Int {
            if (info1 == null || info2 == null) {
                return 0
            }
            //按时间排序
            if (info1.sortTime > info2.sortTime) {
                return -1
            } else if (info1.sortTime < info2.sortTime) {
                return 1
            }
            if (info1.isSelected && !info2.isSelected) {
                return -1
            } else if (info2.isSelected && !info1.isSelected) {
                return 1
            }
            val oName1 = info1.appName
            val oName2 = info2.appName
            if (!oName1.isNullOrEmpty() && !oName2.isNullOrEmpty()) {
                return collator.compare(oName1, oName2)
            }
            return 0
        }
    }
}
