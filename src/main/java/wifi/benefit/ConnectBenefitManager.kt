/*
 * Decides when the connect benefit entrance may be shown, and produces random and Wi-Fi based
 * scores. Showing is gated by a remote switch and a cold period. A show counter and a cold
 * timestamp live in PrefStore: recordBenefitShown advances them, shouldShowBenefit reads them, and
 * resetBenefitState clears them. The Wi-Fi scores read the current connection through the system
 * WifiManager and return 0.0 on any exception.
 */
package wifi.benefit

import android.content.Context
import android.net.wifi.WifiManager
import app.system.WifiStateHelper
import benefit.BenefitChecker
import com.elbebex.tools.connect.header.config.ConnectMainConfig
import common.PrefStore
import core.AppContextHolder
import settings.ConfigReader
import util.VersionUtils
import kotlin.random.Random

class ConnectBenefitManager {

    /**
     * This is optional; when it is null, getConfig builds a default on every call without storing
     * it.
     */
    @JvmField
    var config: ConnectMainConfig? = null

    fun shouldShowBenefit(): Boolean {
        val enabled = ConfigReader.getInt("link_welfareentrance", "whole_switch", 0) == 1 && VersionUtils.isSupported()

        val coldTime = ConfigReader.getInt("link_welfareentrance", "cold_time", 72)
        // Counts whole hours since the cold stamp; with the stamp at -1 this is the hours since
        // the epoch, far above the default 72, so an unset stamp always counts as expired.
        val timeToNowHours = (System.currentTimeMillis() - getColdStamp()) / (1000 * 60 * 60)
        val canShow = timeToNowHours > coldTime

        if (canShow) {
            setColdStamp(-1)
        }

        // A true result also records a show: after the third recorded show the cold stamp is set,
        // and later calls return false until more than coldTime hours have passed.
        val shouldShow = enabled && (getColdStamp() == -1L || canShow)

        if (shouldShow) {
            recordBenefitShown()
        }

        return shouldShow
    }

    fun hasBenefitAvailable(): Boolean {
        val config = getConfig()
        return BenefitChecker.isAvailable(config.getShowLimit(), config.getShowInterval())
    }

    fun resetBenefitState() {
        setColdStamp(-1)
        PrefStore.putInt("connect_main_benefits_show_count", 0)
    }

    fun refreshBenefit() {
        BenefitChecker.refresh()
    }

    fun recordBenefitShown() {
        val count = PrefStore.getInt("connect_main_benefits_show_count", 0) + 1
        PrefStore.putInt("connect_main_benefits_show_count", count)
        // Counts 1 and 2 only increment; from 3 on, every show restarts the cold period, because
        // only resetBenefitState sets the count back to 0.
        if (count >= 3) {
            setColdStamp(System.currentTimeMillis())
        }
    }

    fun randomBenefitValue(): Int {
        val random = Random(System.currentTimeMillis())
        val config = getConfig()
        val min = config.getRangeStart()
        val max = config.getRangeEnd()
        // nextInt excludes its upper bound, so a range of 5 to 10 gives 5 to 9; reversed bounds
        // are swapped, and equal bounds return that value.
        return if (min < max) {
            random.nextInt(min, max)
        } else if (min > max) {
            random.nextInt(max, min)
        } else {
            min
        }
    }

    fun createDefaultConfig(): ConnectMainConfig {
        return ConnectMainConfig.getConfig()
    }

    fun getLinkSpeedScore(): Double {
        try {
            val wifiManager = AppContextHolder.getContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val speed = WifiStateHelper.fetchConnectionInfo(wifiManager).linkSpeed
            return when {
                // when takes the first match, so a speed of exactly 20 falls in the first band: up
                // to 20 scores 1.00 to 3.99, 21 to 99 scores 0.50 to 0.99, and 100 or more scores
                // 0.01 to 0.49.
                speed in -Int.MAX_VALUE..20 -> randomPercent(100, 400)
                speed in 20..99 -> randomPercent(50, 100)
                else -> randomPercent(1, 50)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return 0.0
        }
    }

    fun getConfig(): ConnectMainConfig {
        return config ?: createDefaultConfig()
    }

    fun getWifiQualityScore(): Double {
        try {
            val wifiManager = AppContextHolder.getContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val rssi = WifiStateHelper.fetchConnectionInfo(wifiManager).rssi
            val level = when {
                rssi in -50..Int.MAX_VALUE -> 1.0
                rssi in -67..-51 -> 0.9
                rssi in -75..-68 -> 0.7
                rssi in -80..-76 -> 0.4
                rssi in -90..-81 -> 0.2
                else -> 0.0
            }
            val linkSpeed = WifiStateHelper.fetchConnectionInfo(wifiManager).linkSpeed
            // Link speed is scaled by signal band; for example, an RSSI of -70 gives 0.7, so a
            // link speed of 72 yields 50.4, and anything below -90 scores 0.
            return linkSpeed * level
        } catch (e: Exception) {
            e.printStackTrace()
            return 0.0
        }
    }

    fun getWifiSsid(): String {
        return try {
            val wifiManager = AppContextHolder.getContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val ssid = WifiStateHelper.getSsid(WifiStateHelper.fetchConnectionInfo(wifiManager))
            // Double quotes around the SSID are stripped, and any failure yields an empty string.
            ssid.replace("\"", "")
        } catch (t: Throwable) {
            t.printStackTrace()
            ""
        }
    }

    fun randomPercent(min: Int, max: Int): Double {
        val random = Random(System.currentTimeMillis())
        // Picks a value from min up to but not including max and divides it by 100; for example,
        // 50 and 100 give 0.50 to 0.99.
        val value = random.nextInt(min, max)
        return value.toDouble() / 100.0
    }

    fun getColdStamp(): Long {
        return PrefStore.getLong("connect_main_benefits_cold_stamp", -1)
    }

    fun setColdStamp(stamp: Long) {
        PrefStore.putLong("connect_main_benefits_cold_stamp", stamp)
    }
}
