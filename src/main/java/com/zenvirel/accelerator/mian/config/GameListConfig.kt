/*
 * Holds game-acceleration settings read from a JSON config: the apps to show and check, a kill
 * white list, ping hosts, an animation duration and several two-number ranges. parseJson fills the
 * app lists and white list, taking each one from the given JSON or, when that key is absent, from
 * a bundled asset file. It then passes the same JSON to parseConfigArrays for the ping hosts and
 * ranges. The getters read these fields and fall back to fixed pairs when a range does not hold
 * exactly two numbers.
 */
package com.zenvirel.accelerator.mian.config

import android.content.Context
import configs.BaseConfig
import configs.ConfigManager
import kotlin.jvm.JvmStatic
import assets.AssetUtils
import org.json.JSONObject
import apps.AppInfo
import logs.Logger
import appcontext.AppContextHolder

class GameListConfig(context: Context) : BaseConfig(context) {
    constructor() : this(AppContextHolder.getAppContext())

    companion object {
        @JvmStatic
        val instance: GameListConfig
            get() {
                var gameListConfig = try {
                    ConfigManager.get(AppContextHolder.getAppContext()).load(GameListConfig::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (gameListConfig == null || !gameListConfig.loaded) {
                    gameListConfig = GameListConfig()
                    gameListConfig.parseJson(JSONObject())
                }
                return gameListConfig
            }

        val defaultPingUrls = arrayListOf(
            "www.baidu.com",
            "www.sina.com.cn",
            "www.toutiao.com"
        )

        // Each default range is a two-element list that its getter reads as a (first, second)
        // pair. The getters repeat these numbers as literals for stored lists of any other size.
        val defaultResponseSpeed = arrayListOf(1, 10)

        val defaultStabilityRange = arrayListOf(60, 90)
        val defaultDelayRange1 = arrayListOf(1, 5)
        val defaultDelayRange2 = arrayListOf(6, 9)
        val defaultDelayRange3 = arrayListOf(10, 19)
    }

    /**
     * Set as soon as parseJson gets a non-null object, even if parsing then fails; instance checks
     * it to decide whether to rebuild.
     */
    var loaded = false

    // Own copies, so that resetting to the defaults never empties the shared default lists
    val pingUrls = ArrayList(defaultPingUrls)
    private val responseSpeed: ArrayList<Int> = ArrayList(defaultResponseSpeed)
    private val stabilityRange: ArrayList<Int> = ArrayList(defaultStabilityRange)
    private val delayRange1: ArrayList<Int> = ArrayList(defaultDelayRange1)
    private val delayRange2: ArrayList<Int> = ArrayList(defaultDelayRange2)
    private val delayRange3: ArrayList<Int> = ArrayList(defaultDelayRange3)
    val defaultApps: ArrayList<AppInfo> = ArrayList()
    val checkApps: ArrayList<AppInfo> = ArrayList()
    var animDuration: Long = 1500L
    private val killWhiteList: MutableMap<String, AppInfo> = mutableMapOf()

    override fun onLoad(json: JSONObject?) {
        parseJson(json)
    }

    override fun onUpdate(json: JSONObject?) {
        parseJson(json)
    }

    fun parseJson(json: JSONObject?) {
        // A null object changes nothing, not even loaded.
        json ?: return
        loaded = true
        try {
            // optLong yields 1500 when the key is missing or its value is not a number.
            animDuration = json.optLong("acc_anim_duration", 1500)
            val apps = json.optJSONArray("default_app")
            Logger.log("109501 parseJson start")
            val assetJson =
                AssetUtils.readAssetJson(AppContextHolder.getAppContext(), "game_acc_apps.json")
            Logger.log("109501 parseJson readAssetJsonFile $assetJson")
            // The config's array wins, and the asset text is parsed only when the key is absent,
            // though the file is read on every call. If that text is not valid JSON, the
            // JSONObject constructor throws and the catch skips every later step.
            val appsInJson = apps ?: JSONObject(assetJson).optJSONArray("default_app")
            // Cleared only after the source array is chosen. An exception while adding leaves the
            // list holding the entries added so far.
            defaultApps.clear()
            appsInJson?.let {
                for (i in 0 until it.length()) {
                    val obj = it.getJSONObject(i)
                    // put writes type 1 into the source JSON object and returns that same object,
                    // so the caller's array is changed too. Entries for which fromJson gives null
                    // are skipped.
                    val appInfo = AppInfo.fromJson(obj.put("type", 1))
                    appInfo?.setAccStatus(true)
                    appInfo?.let {
                        defaultApps.add(it)
                    }
                }
            }
            val checkAppsInJson = json.optJSONArray("check_app")
            val checkResultApps = checkAppsInJson ?: JSONObject(assetJson).optJSONArray("check_app")
            checkApps.clear()
            checkResultApps?.let {
                for (i in 0 until it.length()) {
                    val obj = it.getJSONObject(i)
                    // Same handling as default_app, but each entry is tagged with type 2.
                    val appInfo = AppInfo.fromJson(obj.put("type", 2))
                    appInfo?.setAccStatus(true)
                    appInfo?.let {
                        checkApps.add(it)
                    }
                }
            }
            killWhiteList.clear()
            val killWhiteJson = AssetUtils.readAssetJson(
                AppContextHolder.getAppContext(),
                "game_acc_kill_white_list.json"
            )
            val killerAppsInJson = json.optJSONArray("kill_app")
            val killResult = killerAppsInJson ?: JSONObject(killWhiteJson).optJSONArray("kill_app")
            Logger.log("109501 parseJson killWhiteJson $killWhiteJson")

            killResult?.let {
                for (i in 0 until it.length()) {
                    val obj = it.getJSONObject(i)
                    // Kill entries get no type. They are keyed by package name, so a later
                    // duplicate replaces an earlier one, and entries without a package name are
                    // dropped.
                    val appInfo = AppInfo.fromJson(obj)
                    if (appInfo?.packageName?.isNotEmpty() == true) {
                        killWhiteList[appInfo.packageName!!] = appInfo
                    }
                }
            }
            // Runs last, so an exception above leaves the ping hosts and ranges as they were.
            parseConfigArrays(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun parseConfigArrays(confJso: JSONObject?) {
        confJso ?: return
        try {
            Logger.log("dealAccDataCalculateConfig confJso：$confJso")
            val configUrls = confJso.optJSONArray("ping_urls")
            // One or more hosts replace the list, with duplicates dropped: ["a","a","b"] gives
            // ["a","b"]. A missing or empty array restores the defaults.
            if (configUrls?.length()?.let { it >= 1 } == true) {
                pingUrls.clear()
                for (i in 0 until configUrls.length()) {
                    val item = configUrls.getString(i)
                    if (item != null) {
                        if (pingUrls.contains(item)) continue
                        pingUrls.add(item)
                    }
                }
            } else {
                pingUrls.clear()
                pingUrls.addAll(defaultPingUrls)
            }

            val configResponseSpeed = confJso.optJSONArray("response_speed")
            // Two or more numbers replace the list as given, with no check on order or count. For
            // example, [3,7,9] is stored, but getResponseSpeed then sees size 3 and returns 1 to
            // 10. One number or none restores [1,10]. A non-numeric item makes getInt throw, which
            // leaves this list partly filled and the later keys unparsed.
            if (configResponseSpeed?.length()?.let { it >= 2 } == true) {
                responseSpeed.clear()
                for (i in 0 until configResponseSpeed.length()) {
                    val item = configResponseSpeed.getInt(i)
                    responseSpeed.add(item)
                }
            } else {
                responseSpeed.clear()
                responseSpeed.addAll(defaultResponseSpeed)
            }

            // The delay and stability ranges below follow the same rules as response_speed, each
            // with its own default.
            val configDelayRange1 = confJso.optJSONArray("delay_range1")
            val configDelayRange2 = confJso.optJSONArray("delay_range2")
            val configDelayRange3 = confJso.optJSONArray("delay_range3")
            if (configDelayRange1?.length()?.let { it >= 2 } == true) {
                delayRange1.clear()
                for (i in 0 until configDelayRange1.length()) {
                    val item = configDelayRange1.getInt(i)
                    delayRange1.add(item)
                }
            } else {
                delayRange1.clear()
                delayRange1.addAll(defaultDelayRange1)
            }
            if (configDelayRange2?.length()?.let { it >= 2 } == true) {
                delayRange2.clear()
                for (i in 0 until configDelayRange2.length()) {
                    val item = configDelayRange2.getInt(i)
                    delayRange2.add(item)
                }
            } else {
                delayRange2.clear()
                delayRange2.addAll(defaultDelayRange2)
            }
            if (configDelayRange3?.length()?.let { it >= 2 } == true) {
                delayRange3.clear()
                for (i in 0 until configDelayRange3.length()) {
                    val item = configDelayRange3.getInt(i)
                    delayRange3.add(item)
                }
            } else {
                delayRange3.clear()
                delayRange3.addAll(defaultDelayRange3)
            }

            val configStabilityRange = confJso.optJSONArray("stability_range")
            if (configStabilityRange?.length()?.let { it >= 2 } == true) {
                stabilityRange.clear()
                for (i in 0 until configStabilityRange.length()) {
                    val item = configStabilityRange.getInt(i)
                    stabilityRange.add(item)
                }
            } else {
                stabilityRange.clear()
                stabilityRange.addAll(defaultStabilityRange)
            }


        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Picks a host uniformly at random; the literal covers only an empty list.
     */
    fun randomPingUrl(): String {
        if (pingUrls.isEmpty()) {
            return "www.baidu.com"
        }
        val range = 0 until pingUrls.size
        val randomIndex = range.random()
        return pingUrls[randomIndex]
    }

    /**
     * Returns (first, second) only when exactly two numbers are stored: [3,7] gives 3 to 7, and
     * any other size gives the default pair. The range getters below follow the same rule.
     */
    fun getResponseSpeed(): Pair<Int, Int> {
        return if (responseSpeed.size != 2) {
            1 to 10
        } else {
            responseSpeed[0] to responseSpeed[1]
        }
    }

    fun getStabilityRange(): Pair<Int, Int> {
        return if (stabilityRange.size != 2) {
            60 to 90
        } else {
            stabilityRange[0] to stabilityRange[1]
        }
    }

    fun getDelayRange1(): Pair<Int, Int> {
        return if (delayRange1.size != 2) {
            1 to 5
        } else {
            delayRange1[0] to delayRange1[1]
        }
    }

    fun getDelayRange2(): Pair<Int, Int> {
        return if (delayRange2.size != 2) {
            6 to 9
        } else {
            delayRange2[0] to delayRange2[1]
        }
    }

    fun getDelayRange3(): Pair<Int, Int> {
        return if (delayRange3.size != 2) {
            10 to 19
        } else {
            delayRange3[0] to delayRange3[1]
        }
    }

    /**
     * Returns a new list of package names in first-insertion order, so later parses do not change
     * a list already returned.
     */
    fun getKillWhiteList(): List<String> {
        val map = killWhiteList
        if (map.isEmpty()) {
            return ArrayList()
        }
        return map.keys.toList()
    }
}
