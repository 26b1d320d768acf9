/*
 * Drives a connection header screen: it turns the Wi-Fi state, the network type and measured speed
 * values into a display type, then reports show and click events and launches the matching page.
 * resetStatus must run first, because it stores the key, the network type and lastStatus.
 * computeDisplayStatus then calls updateScanStatus and picks a display type, which getDelayNum,
 * getCachedRatio, buildRateLabel, launchTarget and reportDisplayForStatus all read. Delay, rate
 * and ratio are cached until clearCaches runs. Every shown value passes through adjustValue, which
 * scales it by one lastNumber percentage that stays fixed once drawn.
 */
package com.elbebex.tools.connect.header

import app.provider3.AccessPointProvider
import app.util.EventBuilder
import android.arch.lifecycle.ViewModel
import android.content.Context
import android.text.TextUtils
import android.view.View
import appcontext.AppContextHolder
import wifi.benefit.ConnectBenefitManager
import callback.Callback
import app.clean.CleanTimeRecorder
import com.elbebex.core.model.WkAccessPoint
import com.elbebex.tools.clean.alone.R
import com.elbebex.tools.connect.header.config.ConnectMainConfig
import device.ActivityLauncher
import device.NetworkChecker
import intents.RequestHelper
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.random.Random
import logging.Logger
import permission.PermissionUtils
import reporting.CleanNotifier
import app.display.ResourceUtils as StringProvider

class ConnectHeaderViewModel : ViewModel() {

    /**
     * Scan state codes are 0, 1, 3, 4 and 6. getStateStatus maps 0, 3, 4 and 6 to their own
     * display types and maps everything else to 9.
     */
    private var state = 0
    var mode = 0
    /**
     * These two flags ensure reportShown sends each status at most once, until resetFlags clears
     * them.
     */
    private var hasShownNoPoint = false
    private var hasShownPoint = false

    private val source = ConnectBenefitManager()
    /**
     * The delay is set only by randomizeDelay or applyBlueKeyDelay. A value of -1 means the
     * measurement took longer than 4000 ms.
     */
    private var delayCache: Int? = null
    private var cachedRate: Double? = null
    private var cachedRatio: Double? = null

    private var blockedFlag = false
    private var pendingCallback = false

    /**
     * A lastNumber of -1 means no percentage has been drawn yet. baseNumber copies it whenever
     * getLastNumber runs.
     */
    private var baseNumber = -1
    private var lastNumber = -1

    private var startTime = -1L
    private var networkType = -1
    private var lastStatus = -1
    private var lastKey: String? = null
    private var displayType = 0

    /**
     * This becomes 1 when resetStatus sees status 2 and 0 when it sees status 10. Before either
     * status arrives it stays at -1, and isLinkActive returns false.
     */
    private var linkFlag = -1

    fun getLastStatus() = lastStatus

    // Maps the current mode to a display type.
    fun getModeStatus(): Int {
        return when (mode) {
            0 -> 5
            1 -> 6
            else -> 7
        }
    }

    // Maps the current scan state to a display type.
    fun getStateStatus(): Int {
        return when (state) {
            0 -> 8
            3 -> 11
            4 -> 12
            6 -> 14
            else -> 9
        }
    }

    /**
     * The action and module are chosen from displayType as set by the last computeDisplayStatus.
     * Only types 9, 11 and 12 launch anything. The click is reported whether or not a launch
     * happened.
     */
    fun launchTarget(context: Context) {
        val config = source.getConfig()
        var target: String? = null
        var module: String? = null
        when (displayType) {
            9 -> {
                target = config.getNormalAction()
                module = config.getNormalModule()
            }
            11 -> {
                target = config.getLowAction()
                module = config.getLowModule()
            }
            12 -> {
                target = config.getHighAction()
                module = config.getHighModule()
                // Type 12 arms pendingCallback for consumePending and records the clean time
                // through CleanTimeRecorder. updateScanStatus checks that recorder before it picks
                // state 4.
                pendingCallback = true
                CleanTimeRecorder.markCleanedNow()
            }
        }
        if (!TextUtils.isEmpty(target)) {
            val intent = RequestHelper.buildIntent(context, target).apply {
                putExtra("source", config.getSource())
                putExtra("module", module)
                putExtra("magnifyValue", getLastNumber())
            }
            if (ActivityLauncher.launch(context, intent) == 1) {
                // The shown-point flags are cleared only when the launch result is 1 and the
                // action is exactly this string.
                if (TextUtils.equals(target, "wifi.intent.action.NETACC_MAIN")) {
                    resetFlags()
                }
            }
        }
        reportDisplayForStatus(false)
    }

    fun reportDisplayForStatus(isShow: Boolean) {
        val config = source.getConfig()
        when (getDisplayType()) {
            9 -> {
                // For type 9, the event is sent only when a benefit is available. Types 11, 12 and
                // 13 always report.
                if (source.hasBenefitAvailable()) {
                    reportShowOrClick(config.getSource(), config.getNormalModule(), isShow)
                }
            }
            11 -> reportShowOrClick(config.getSource(), config.getLowModule(), isShow)
            12 -> reportShowOrClick(config.getSource(), config.getHighModule(), isShow)
            13 -> reportShowOrClick(config.getSource(), config.getStatusModule(), isShow)
            else -> Unit
        }
    }

    fun consumePending(isIntoProcess: Boolean, callback: Callback?) {
        // The callback runs at most once for each arming: the flag is cleared before the call, and
        // nothing happens while isIntoProcess is true.
        if (pendingCallback && !isIntoProcess) {
            pendingCallback = false
            callback?.run()
        }
    }

    fun resetFlags() {
        if (!AccessPointProvider.isFeatureEnabled()) {
            return
        }
        hasShownNoPoint = false
        hasShownPoint = false
        AccessPointProvider.dispatchEvent(null)
    }

    fun reportShown(point: WkAccessPoint?) {
        val status = if (point != null) 1 else 0
        val needReport = (status == 0 && !hasShownNoPoint) || (status == 1 && !hasShownPoint)
        if (!needReport) {
            return
        }
        EventBuilder.create("wifitool_wifi2text_show")
            .putObject("status", status)
            .send()

        if (status == 0) {
            hasShownNoPoint = true
        } else {
            hasShownPoint = true
        }
    }

    /**
     * Nothing is sent when eventId is empty. Empty or null source, module and status are left out
     * of the map.
     */
    fun reportEvent(source: String? = null, module: String? = null, status: String? = null, eventId: String? = null) {
        if (TextUtils.isEmpty(eventId)) {
            return
        }
        val data = HashMap<String, Any>()
        if (!TextUtils.isEmpty(source)) {
            data["source"] = source!!
        }
        if (!TextUtils.isEmpty(module)) {
            data["module"] = module!!
        }
        if (!TextUtils.isEmpty(status)) {
            data["status"] = status!!
        }
        CleanNotifier.report(eventId, data)
    }

    fun reportShowOrClick(source: String?, module: String?, isShow: Boolean) {
        val data = HashMap<String, Any?>()
        data["source"] = source
        data["module"] = module
        CleanNotifier.report(if (isShow) "wifitools_into_show" else "wifitools_into_click", data)
    }

    fun resetMode() {
        mode = 0
    }

    fun resetState() {
        state = 0
        blockedFlag = false
        clearCaches()
    }

    fun getNetworkType(): Int {
        val context = AppContextHolder.getAppContext()
        return when {
            NetworkChecker.isMobileConnected(context) -> 16
            NetworkChecker.isWifiConnected(context) -> 17
            else -> 18
        }
    }

    fun clearBlockedFlag() {
        blockedFlag = false
    }

    fun randomizeDelay() {
        // The delay is drawn from 200 to 499 with a time-seeded generator. ensureCaches then fills
        // the rate and ratio, so updateScanStatus has both of its inputs.
        delayCache = Random(System.currentTimeMillis()).nextInt(200, 500)
        ensureCaches()
    }

    fun resetStatus(curStatus: Int) {
        Logger.log("resetStatus curStatus : $curStatus")
        val key = getKey()
        // Cached values are dropped when the key from getWifiSsid changes, or when status 6 first
        // arrives after a different status. Repeated 6s keep the state.
        if (!TextUtils.equals(key, lastKey)) {
            resetState()
        } else if (curStatus == 6 && lastStatus != curStatus) {
            resetState()
        }
        lastKey = key

        val netType = getNetworkType()
        // The mode is reset only when the computed network type differs from the stored one. The
        // first call always differs, because the field starts at -1.
        if (networkType != netType) {
            Logger.log("resetStatus : $netType")
            resetMode()
            networkType = netType
        }
        if (curStatus == 2) {
            linkFlag = 1
        }
        if (curStatus == 10) {
            linkFlag = 0
        }
        lastStatus = curStatus
    }

    fun markStartTime() {
        startTime = System.currentTimeMillis()
    }

    fun setDisplayType(display: Int): Int {
        displayType = display
        return displayType
    }

    fun ensureCaches() {
        if (cachedRate == null) getCachedRate()
        if (cachedRatio== null) getCachedRatio()
    }

    fun updateScanStatus() {
        Logger.log("ConnectHeaderViewModel updateScanStatus start : $state - $delayCache -$cachedRate")
        val config = source.getConfig()
        val delay = delayCache
        val rate = cachedRate
        // Nothing changes until both the delay and the rate are cached. Checks run in order: the
        // high state 4 needs a scaled delay above the high threshold, a scaled rate above the high
        // threshold, and no clean recorded today. Next comes the low state 3, then a blocked state
        // 6, then 1. For example, with lastNumber 20, a delay of 350 is compared as 420.0.
        if (delay != null && rate != null) {
            val delays = adjustValue(delay.toDouble())
            val rates = adjustValue(rate, true)
            val newState = when {
                delays > config.getHighDelayThreshold() && rates > config.getHighRateThreshold() && !CleanTimeRecorder.isCleanedToday() -> {
                    4
                }
                delays < config.getLowDelayThreshold() && rates < config.getLowRateThreshold() -> {
                    3
                }
                blockedFlag -> 6
                else -> 1
            }
            state = newState
            Logger.log("ConnectHeaderViewModel updateScanStatus end : $newState")
        }
    }

    /**
     * This uses the networkType stored by resetStatus, not a fresh check. For example, with
     * networkType 17, lastStatus 5 and a computed state of 4, the chain is getStateStatus, then
     * 12, which is stored and returned.
     */
    fun computeDisplayStatus(): Int {
        updateScanStatus()
        return when (networkType) {
            16 -> {
                // On type 16, status 10 forces display type 4. Otherwise the type follows the
                // mode.
                setDisplayType(if (lastStatus != 10) getModeStatus() else 4)
            }
            17 -> {
                setDisplayType(when (lastStatus) {
                    13 -> 10
                    14 -> 13
                    else -> getStateStatus()
                })
            }
            else -> {
                setDisplayType(if (lastStatus != 10) 1 else 4)
            }
        }
    }

    fun isLinkActive(): Boolean = linkFlag == 1 && lastStatus !=
            0 && lastStatus != 8 && lastStatus != -1

    fun getKey() = source.getWifiSsid()

    fun getDisplayType() = displayType

    fun hasDelayCache() = delayCache != null

    fun shouldShowLinkButton(): Boolean {
        val show = source.shouldShowBenefit()
        if (show) {
            reportEvent(eventId = "wf_wifilinkbtn_show")
        }
        return show
    }

    fun isConfigEnabled() = source.hasBenefitAvailable()

    fun hasLocationPermission(): Boolean {
        val context = AppContextHolder.getAppContext()
        val coarse = PermissionUtils.hasPermission(context, "android.permission.ACCESS_COARSE_LOCATION")
        val fine = PermissionUtils.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION")
        return coarse || fine
    }

    /**
     * Display type 8 gives 0. A missing delay gives -1, and a stored -1 is returned without
     * scaling. For example, a delay of 350 with lastNumber 20 gives 420.
     */
    fun getDelayNum(): Int {
        Logger.log("ConnectHeaderViewModel saveScanCache getDelayNumStr : ${getDisplayType()}")
        if (getDisplayType() == 8) {
            return 0
        }
        val num = delayCache
        if (num != null) {
            if (num == -1) {
                return num
            }
            return adjustValue(num.toDouble()).toInt()
        }
        return -1
    }


    fun getCachedRatio(): Double {
        if (getDisplayType() == 8) {
            return 0.0
        }
        cachedRatio?.let { return it }
        val value = source.getLinkSpeedScore()
        cachedRatio = value
        // The ratio is read from the source only on the first call after clearCaches. Later calls
        // return the cached value.
        return value!!
    }

    /**
     * adjustValue is called even when display type 8 discards its result, so lastNumber may be
     * drawn here.
     */
    fun getAdjustedRatio(): Double {
        val adjusted = adjustValue(getCachedRatio())
        return if (getDisplayType() == 8) {
            0.0
        } else {
            adjusted
        }
    }

    fun getBaseNumber() = if (baseNumber < 0) 1 else baseNumber

    /**
     * This fixes lastNumber if it is unset and mirrors it into baseNumber. It returns -1 when no
     * benefit is available.
     */
    fun getLastNumber(): Int {
        updateLastNumber()
        baseNumber = lastNumber
        return baseNumber
    }

    fun updateLastNumber() {
        val lastN = when {
            // A drawn value persists across calls. It returns to -1 only while isConfigEnabled is
            // false, so the next enabled call draws a new value.
            isConfigEnabled() -> if (-1 == lastNumber) source.randomBenefitValue() else lastNumber
            else -> -1
        }
        lastNumber = lastN
    }

    // Scales the value up (or down when isReduce) by lastNumber percent, rounded to two decimals.
    fun adjustValue(value: Double, isReduce: Boolean = false): Double {
        if (!isConfigEnabled()) {
            return value
        }
        updateLastNumber()
        val numberValue = 1 + lastNumber / 100.0 * (if (isReduce) -1 else 1)
        return BigDecimal(value * numberValue).setScale(2, RoundingMode.HALF_UP).toDouble()
    }

    fun getConfig(): ConnectMainConfig = source.getConfig()

    fun getNetworkTypeValue(): Int = networkType

    fun getCachedRate(): Double {
        cachedRate?.let { return it }
        val value = source.getWifiQualityScore()
        cachedRate = value
        return value!!
    }

    /**
     * The rate is scaled down, and it is zeroed for display type 8. Values below 1 are shown in
     * thousandths with the k unit: 0.45 gives 450. Other values are truncated with the m unit: 2.7
     * gives 2.
     */
    fun buildRateLabel(): Pair<Int, String> {
        var value = adjustValue(getCachedRate(), true)
        if (getDisplayType() == 8) {
            value = 0.0
        }
        return if (value < 1) {
            Pair((value * 1000).toInt(), StringProvider.getString(R.string.connect_main_rate_unit_k))
        } else {
            Pair(value.toInt(), StringProvider.getString(R.string.connect_main_rate_unit_m))
        }
    }

    /**
     * Forcing state 6 makes getStateStatus return 14 without waiting for updateScanStatus. The
     * flag also lets updateScanStatus choose 6 when neither threshold branch matches.
     */
    fun markBlocked() {
        blockedFlag = true
        state = 6
        source.refreshBenefit()
    }

    fun onLinkClick(view: View) {
        reportEvent(eventId = "wf_wifilinkbtn_click")
        source.resetBenefitState()
        val intent = RequestHelper.buildIntent(view.context, "com.quararex.lstt.benefits.MAIN").apply {
            putExtra("source", getConfig().getSource())
        }
        ActivityLauncher.launch(view.context, intent)
    }

    fun clearCaches() {
        delayCache = null
        cachedRate = null
        cachedRatio = null
    }

    companion object {

    }

    /**
     * This works only after markStartTime. The elapsed time replaces all caches, with anything
     * over 4000 ms stored as -1. startTime then returns to -1, so a second call returns false
     * until the next markStartTime.
     */
    fun applyBlueKeyDelay(): Boolean {
        if (startTime > 0) {
            clearCaches()
            val duration = System.currentTimeMillis() - startTime
            delayCache = if (duration > 4000) -1 else duration.toInt()
            startTime = -1
            ensureCaches()
            Logger.log("ConnectHeaderViewModel blueKey delayCache : $delayCache")
            return true
        }
        return false
    }
}
