/*
 * Device-resource helpers for the accelerator. The battery and power figures come partly from the
 * hidden PowerProfile class via reflection, and estimateRemainingTime turns them into an
 * hours-and-minutes string. getUsageRatio maps memory usage onto a configured response-speed
 * range. The class also draws random delays and intervals from GameListConfig ranges.
 * killOtherProcesses kills background processes of listed apps, sparing a whitelist and one
 * excluded package. The only shared state is paused, which keeps one kill pass running at a time.
 */
package app.accelerator

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import com.zenvirel.accelerator.mian.config.GameListConfig
import logging.Logger
import core.AppContextHolder
import app.installed.AppListManager
import java.io.BufferedReader
import java.io.FileReader
import kotlin.concurrent.thread

object ResourceMonitor {
    private val TAG = "GameAccManager"
    /**
     * Volatile because it is set on the calling thread and cleared on the worker thread.
     */
    @Volatile
    private var paused = false
    var excludedApp: String? = ""

    /**
     * 清理激进程度
     */
    var cleanLevel: Int = 0


    /**
     * 获取单项设备耗电量，单位毫安
     */
    @SuppressLint("PrivateApi")
    private fun getAveragePower(name: String): Double {
        // Any exception or a null result yields 0.0.
        try {
            val powerProfile = Class.forName("com.android.internal.os.PowerProfile")
            val constructor = powerProfile.getConstructor(Context::class.java)
            val profile = constructor.newInstance(AppContextHolder.getContext())
            val getAveragePowerMethod = powerProfile.getDeclaredMethod("getAveragePower", String::class.java)
            return getAveragePowerMethod.invoke(profile, name) as Double? ?: 0.0
        } catch (e: Exception) {
            Logger.error(TAG, "e: " + e.message)
        }
        return 0.0
    }

    /**
     * 获取电池电量
     */
    fun getBatteryLevel(): Double {
        // API 21 and up reads the capacity percent directly; older versions read the sticky
        // battery intent, e.g. level 45, scale 100 gives 45.0, and any exception gives 0.1.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val mBatteryManager = AppContextHolder.getContext().getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            val capacity = mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            capacity.toDouble()
        } else {
            try {
                val batteryIntent = AppContextHolder.getContext().registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                val batteryLevel = batteryIntent!!.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                val batteryScale = batteryIntent!!.getIntExtra(BatteryManager.EXTRA_SCALE, 0)
                (batteryLevel.toDouble() / batteryScale) * 100
            } catch (e: Exception) {
                e.printStackTrace()
                0.1
            }
        }
    }

    /**
     * 获取电池总容量
     */
    @SuppressLint("PrivateApi")
    fun getBatteryCapacity(): Double {
        return try {
            // Returns the capacity PowerProfile reports, or 0.0 on any exception.
            val powerProfile = Class.forName("com.android.internal.os.PowerProfile").getConstructor(Context::class.java).newInstance(AppContextHolder.getContext())
            Class.forName("com.android.internal.os.PowerProfile").getMethod("getBatteryCapacity").invoke(powerProfile) as Double
        } catch (e: Exception) {
            e.printStackTrace()
            0.0
        }

    }

    /**
     * 随机化延时机制
     */
    fun randomDelay(delay: Int): Int {
        // Buckets: 301..499 uses range1, 30..300 uses range2, below 30 uses range3, and 500 or
        // more returns 0; e.g. 120 draws from range2. Each config pair needs first <= second, or
        // random() throws on the empty range.
        val range1 = GameListConfig.instance.getDelayRange1()
        val range2 = GameListConfig.instance.getDelayRange2()
        val range3 = GameListConfig.instance.getDelayRange3()
        var result = 0
        if (delay <= 499) {
            result = if (delay in 301..499) {
                (range1.first..range1.second).random()
            } else if (delay in 30..300) {
                (range2.first..range2.second).random()
            } else {
                (range3.first..range3.second).random()
            }
        }
        return result
    }

    /**
     * 获取设备当前剩余时间信息
     */
    fun estimateRemainingTime(powerMode: Boolean): String {
        // Only screen.full is halved, by operator precedence.
        val contentTotalSave = getAveragePower("wifi.active") + getAveragePower("screen.on") + getAveragePower("screen.full") / 2
        // Capacity times percent over 100; e.g. 4000 × 50 / 100 = 2000.
        val remainingMilliAmpHours: Float = (getBatteryCapacity() * getBatteryLevel()).toFloat() / 100f
        // A zero power sum, as when every reflective read failed, falls back to the bare charge
        // instead of dividing.
        val savedTime = if (contentTotalSave == 0.0) {
            remainingMilliAmpHours * 0.509
        } else {
            remainingMilliAmpHours / contentTotalSave * 0.509
        }
        // Capped at 24 before the power-mode doubling, so output reaches at most 48 hours.
        val baseTime = if (savedTime >= 24) 24.0 else savedTime
        val s = if (powerMode) 2 else 1
        val time: Double = baseTime * s
        // E.g. 5.75 becomes "5小时45分钟".
        val hour: Double = Math.floor(time)
        val minute = ((time - hour) * 60).toInt()
        return hour.toInt().toString() + "小时" + minute + "分钟"
    }

    /**
     * 随机加速保持的间隔
     */
    fun randomInterval(): Int {
        // Both ends of the configured pair are inclusive.
        val range = GameListConfig.instance.getStabilityRange()
        return (range.first..range.second).random()
    }

    /**
     * 获取系统的使用率
     */
    fun getUsageRatio(context: Context?): Double {
        var result: Double
        if (context == null) return 0.0

        //系统的使用内存百分比
        var usedPercent = 100 - getFreeMemoryPercent(context)
        Logger.info(TAG, "usedPercent: $usedPercent")
        val rangePair = GameListConfig.instance.getResponseSpeed()

        // E.g. config (30, 90) and 40% free memory: used is 60, des = 0.4 × 0.9 = 0.36, and the
        // result is max(0.30, 0.36) = 0.36, then clamped to at most 1.0.
        result = rangePair.first.toDouble() / 100
        val max = rangePair.second.toDouble() / 100

        // If the free-memory read failed and returned 0, des is 0 and the configured floor is
        // returned.
        val des = (1.0 - usedPercent * 1.0 / 100) * max

        result = if (des < result) result else des

        result = if (result > 1.0) 1.0 else result

        return result
    }

    /**
     * 获取系统的空闲内存百分比
     */
    private fun getFreeMemoryPercent(context: Context): Int {
        try {
            //空闲的内存百分比
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // availMem is in bytes, while /proc/meminfo reports kB; both are converted to MB
            // before taking the percentage.
            val mi = ActivityManager.MemoryInfo()
            manager.getMemoryInfo(mi)

            val fir = FileReader("/proc/meminfo")
            val bufr = BufferedReader(fir, 2048)
            val memoryLine = bufr.readLine()
            // Keeps the digits only; e.g. "MemTotal: 3891744 kB" gives 3891744 / 1024 = 3800 MB,
            // and 1900 MB available yields 50.
            val totalMemorySize = memoryLine.substring(memoryLine.indexOf("MemTotal:"))
            bufr.close()
            val totalMemSize: Int = totalMemorySize.replace("\\D+".toRegex(), "").toInt() / 1024
            return ((mi.availMem / 1024L / 1024L) * 100 / totalMemSize).toInt()
        } catch (e: Throwable) {
            Logger.log(e.message)
        }
        // Any throwable, including a missing file or a zero total, is logged and gives 0.
        return 0
    }

    /**
     * 关闭其它应用程序
     */
    fun killOtherProcesses(excludePackage: String?) {
        try {
            // A call made while a pass is still running returns at once.
            if (paused) {
                return
            }
            paused = true

            // A null manager leaves the loop with nothing to kill.
            val activityManager = AppContextHolder.getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            thread {
                try {
                    val packageNames = AppListManager.getPackageNames()
                    if (packageNames == null || packageNames.isEmpty()) {
                        return@thread
                    }

                    Logger.info("killOther", "excludeApp: " + excludePackage)

                    val whiteList = GameListConfig.instance.getKillWhiteList()
                    Logger.info("killOther", "whiteList: " + whiteList)

                    for (name in packageNames) {
                        // killBackgroundProcesses needs the KILL_BACKGROUND_PROCESSES permission.
                        if (!whiteList.contains(name) && name != excludePackage && activityManager != null) {
                            activityManager.killBackgroundProcesses(name)
                        }
                    }
                } finally {
                    paused = false
                }
            }
        } catch (e: Throwable) {
            // Only failures on the calling thread reach this catch; errors in the worker thread do
            // not.
            e.printStackTrace()
        }

    }


}
