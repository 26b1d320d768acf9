/*
 * Holds the remote switches and per-scene frequencies for three scenes, plus lock-screen tips
 * chosen by device brand. Construction reads the bundled recent_lock_info.json text and parses it.
 * onLoad and onUpdate both go through parseJson, which overwrites the switches and frequencies and
 * replaces lockInfo only when a non-empty lock_info string arrives. Callers then ask for
 * millisecond intervals, switch states, icon strings or tip text from the current fields.
 */
package com.elbebex.tools.jalrivio.config

import android.content.Context
import android.os.Build
import app.jalrivio.JalriVioTips
import switchutil.SwitchUtils
import appconfig.BaseConfig
import com.elbebex.tools.facade.lock.JalriVioScene
import org.json.JSONObject
import fileutil.FileUtils
import appcontext.AppContextHolder

class JalriVioConfig(context: Context = AppContextHolder.getAppContext()) : BaseConfig(context) {

    var wholeSwitch = false
    var cleanSwitch = false
    var turboSwitch = false
    var securitySwitch = false
    /**
     * Frequencies are in minutes, and 1440 is one day.
     */
    var cleanFreq = 1440
    var turboFreq = 1440
    var securityFreq = 1440

    // 根据品牌类型解析的lock数据
    var lockInfo:JalriVioTips?=null

    init {
        //读取本地默认的lock数据
        val lockInfoStr = FileUtils.readText(AppContextHolder.getAppContext(), "recent_lock_info.json")
        // No try surrounds this, so malformed file text makes the constructor throw.
        parseLockInfo(lockInfoStr)
    }

    /**
     * 获取场景频率时间（毫秒）
     */
    fun getFreqMillis(scene: JalriVioScene): Long {
        val freqMinutes = when (scene) {
            JalriVioScene.CLEAN -> cleanFreq
            JalriVioScene.TURBO -> turboFreq
            JalriVioScene.SECURITY -> securityFreq
            else -> null
        }
        // For 1440 this gives 86,400,000 ms. Scenes with no frequency map to Long.MAX_VALUE.
        return freqMinutes?.let { it * 60 * 1000L } ?: Long.MAX_VALUE
    }

    /**
     * 获取锁定应用图标数据
     */
    fun getLockedApps(): ArrayList<String>? {
        return lockInfo?.run {
            // Missing icons become empty strings, so the list has exactly three entries whenever
            // lockInfo exists, and the result is null otherwise.
            arrayListOf(img0.orEmpty(), img1.orEmpty(), img2.orEmpty())
        }?:run {
            null
        }
    }

    /**
     * 获取锁定信息文本
     */
    fun getLockInfoByPosition(position:Int):String?{
        return when(position) {
            0->lockInfo?.tips0
            1->lockInfo?.tips1
            2->lockInfo?.tips2
            else -> lockInfo?.tips0
        }
    }

    fun parseLockInfo(info:String?){
        // Redmi shares the xiaomi section and realme shares the oppo section. Every brand not
        // matched here reads the huawei section.
        val brand = Build.BRAND
        if ("xiaomi".equals(brand, ignoreCase = true) || "redmi".equals(brand, ignoreCase = true)) {
            parseBrandLockInfo(info, "xiaomi");
        } else if ("oppo".equals(brand, ignoreCase = true) || "realme".equals(brand, ignoreCase = true)) {
            parseBrandLockInfo(info,"oppo");
        } else if ("vivo".equals(brand, ignoreCase = true)) {
            parseBrandLockInfo(info,"vivo");
        } else {
            parseBrandLockInfo(info,"huawei");
        }
    }
    fun parseBrandLockInfo(info:String?,brand: String) {
        // optJSONObject gives null when the brand key is absent. That null is passed to
        // JalriVioTips.parse unchanged.
        val jsonObject = JSONObject(info).optJSONObject(brand)
        lockInfo = JalriVioTips.parse(jsonObject)
    }

    /**
     * 判断场景开关是否开启
     */
    fun isSceneSwitchOn(scene: JalriVioScene): Boolean {
        return when (scene) {
            JalriVioScene.CLEAN -> cleanSwitch
            JalriVioScene.TURBO -> turboSwitch
            JalriVioScene.SECURITY -> securitySwitch
        }
    }

    fun isWholeSwitchOn(): Boolean = wholeSwitch

    override fun onLoad(json: JSONObject?) {
        parseJson(json)
    }

    override fun onUpdate(json: JSONObject?) {
        parseJson(json)
    }

    fun parseJson(json: JSONObject?) {
        // A null payload leaves every field as it was.
        if (json == null) return

        try {
            wholeSwitch = SwitchUtils.isSwitchOn(json, "whole_switch")
            cleanSwitch = SwitchUtils.isSwitchOn(json, "clean_switch")
            turboSwitch = SwitchUtils.isSwitchOn(json, "turbo_switch")
            securitySwitch = SwitchUtils.isSwitchOn(json, "security_switch")

            // Missing keys reset the values to 1440 rather than keeping the previous ones.
            cleanFreq = json.optInt("clean_freq", 1440)
            turboFreq = json.optInt("turbo_freq", 1440)
            securityFreq = json.optInt("security_freq", 1440)

            val lockInfoArray = json.optString("lock_info","")
            // An absent or empty lock_info keeps the lockInfo already parsed.
            if (!lockInfoArray.isNullOrEmpty()) {
                parseLockInfo(lockInfoArray)
            }
        } catch (e: Exception) {
            // An exception partway through leaves the fields assigned before it already updated.
            e.printStackTrace()
        }
    }

    companion object {

    }
}
