/*
 * Keeps a sorted in-memory list of user-installed apps, leaving out system apps, updated system
 * apps and this app. loadInstalledApps rebuilds the package-keyed map and the list from
 * PackageUtils. scheduleRefresh runs that load on a new thread, sets loaded and posts a Message
 * through AppContextHolder. resetLoaded clears the flag so a later scheduleRefresh loads again.
 */
package app.installed

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Message
import app.appinfo.AppInfo
import app.common.Logger
import app.core.AppContextHolder
import app.core.PackageUtils
import app.util.PackageCache
import java.text.Collator
import java.util.Collections
import java.util.Locale
import kotlin.concurrent.thread

/**
 * desc   : 获取手机上已安装app
 */
object AppListManager {

    /**
     * Keyed by package name in insertion order, and holds the same AppInfo objects as appList.
     */
    private val appMap = LinkedHashMap<String, AppInfo>()

    private val appList = mutableListOf<AppInfo>()

    /**
     * Set only by a background refresh; calling loadInstalledApps directly leaves it unchanged.
     */
    private var loaded = false

    /**
     * 获得手机已安装app集合（不含系统应用和本应用）
     * @return MutableList<AppInfo> 已安装的app列表
     */
     @Synchronized
     fun loadInstalledApps(): MutableList<AppInfo> {
        try {
            val context = AppContextHolder.getAppContext()
            val packageManager = context.packageManager
            val installedApps: List<PackageInfo> =
                PackageUtils.getInstalledPackages(0)
            // Both collections are cleared first, so a failure partway through the loop returns a
            // partly rebuilt list.
            appMap.clear()
            appList.clear()
            for (packageInfo in installedApps) {
                // Each flag is masked and tested with <= 0, so only packages with neither bit set
                // are kept.
                if (packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM <= 0 && packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP <= 0) {
                    val currentPackageName: String? = context.packageName
                    // If this app's own package name is null or empty, every package is skipped
                    // and the list stays empty.
                    if (currentPackageName != null && currentPackageName.isNotEmpty() && currentPackageName != packageInfo.packageName) {
                        val appInfo = AppInfo()
                        appInfo.setPackageName(packageInfo.packageName)
                        appInfo.setAppName(packageInfo.applicationInfo.loadLabel(packageManager).toString())
                        appInfo.setChecked(false)
                        appInfo.setLocked(false)
                        appInfo.setHidden(false)
                        appMap[packageInfo.packageName] = appInfo
                        appList.add(appInfo)
                    }
                }
            }
            sortAppList(appList)
            Logger.log("109501 AppInstalled", "mInstalledAppList size: " + appMap.size + ",,,," + appList.size)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return appList
    }

    @Synchronized
    fun getPackageNames(): List<String> {
        return appMap.keys.toList()
    }

    @Synchronized
    fun getAppList(): MutableList<AppInfo> {
        // Returns the live list, whereas getPackageNames returns a copy of the keys.
        return appList
    }

    fun isLoaded(): Boolean {
        return loaded
    }

    fun scheduleRefresh() {
        // Returns early once a refresh has finished; otherwise each call starts a new thread.
        if (loaded) return
        try {
            thread {
                refreshAppList()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun resetLoaded() {
        loaded = false
    }

    private fun sortAppList(hasCheckInfoList: List<AppInfo>?) {
        if (hasCheckInfoList == null || hasCheckInfoList.isEmpty()) {
            return
        }
        val c: Comparator<AppInfo?> = AppNameComparator()
        Collections.sort(hasCheckInfoList, c)
    }

    class AppNameComparator : java.util.Comparator<AppInfo?> {
        private val CHINA_COLLATOR = Collator.getInstance(Locale.CHINA)
        override fun compare(o1: AppInfo?, o2: AppInfo?): Int {
            // A null or empty name on either side makes the pair compare as equal, so such entries
            // have no fixed place in the order.
            val lbl1 = o1?.getAppName() ?: return 0
            if (lbl1.isEmpty()) return 0
            val lbl2 = o2?.getAppName() ?: return 0
            return if (lbl2.isEmpty()) 0 else CHINA_COLLATOR.compare(lbl1.toString(), lbl2.toString())
        }
    }

    @Synchronized
    private fun refreshAppList() {
        // Runs while holding the lock, so loaded turns true only after the lists are rebuilt.
        loadInstalledApps()
        loaded = true
        try {
            val message2 = Message.obtain()
            message2.what = 109501007
            AppContextHolder.sendMessage(message2)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun isProtectedPackage(pkg: String?): Boolean {
        return PackageCache.isPackageInstalled(pkg)
    }

}
