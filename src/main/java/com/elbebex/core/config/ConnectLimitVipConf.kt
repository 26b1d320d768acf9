/*
 * Holds the remote settings for a connection-limit reward feature, with one set of values per
 * `taichi` value. `onLoad` and `onUpdate` both go to `parseJson`. It stores the top-level fields
 * and the raw JSON, then empties a per-`taichi` cache. The getters pass
 * `FeatureSwitch.getTaiChi89049()` to `configFor`. `configFor` starts from the VIP or the normal
 * template, depending on whether `videoRewardGroup` contains that value. It then overlays keys
 * ending in `_<taichi>` and caches the result. `parseJson` and `configFor` lock the same instance,
 * so a cache rebuild never interleaves with a reload.
 */
package com.elbebex.core.config

import android.content.Context
import appconfig.BaseConfig
import appconfig.ConfigManager
import com.elbebex.core.R
import taichi.FeatureSwitch
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import appcontext.AppContextHolder

class ConnectLimitVipConf(context: Context?) : BaseConfig(context) {

    companion object {
        @JvmStatic
        fun getInstance(): ConnectLimitVipConf {
            val context = AppContextHolder.getContext()
            var conf = ConfigManager.getInstance(context).getConfig(ConnectLimitVipConf::class.java)
            if (conf == null) {
                conf = ConnectLimitVipConf(context)
            }
            return conf
        }
    }

    /**
     * Overwritten by the `whole_switch` key in `parseJson`. When the key is absent, the current
     * value stays.
     */
    var wholeSwitch = 1 // 满额开关

    /**
     * `isVipTaichi` matches against this string by substring. With "C,E", the value "C" matches
     * and "B" does not. Replaced by `video_reward_group`, which also changes which template later
     * `configFor` calls start from.
     */
    var videoRewardGroup = "C,E" // 激励视频分组

    /**
     * Replaced by `popwin_out_cancel` when that key is present.
     */
    var popwinOutCancel = 0 // 视频浮层点击外面是否可以取消

    /**
     * These three toasts are read from resources when the object is built. `parseJson` replaces
     * them only with the `adshow_toastword_*` keys that are present.
     */
    var startToast: String? = mContext.getString(R.string.conn_limit_connsucc_reward_toast_start) // 奖励视频启动toast
    var unloginToast: String? = mContext.getString(R.string.conn_limit_connsucc_reward_toast_unlogin) // 未登录时奖励toast
    var loginToast: String? = mContext.getString(R.string.conn_limit_connsucc_reward_toast_login) // 登录时奖励toast

    /**
     * Template for values not in `videoRewardGroup`. It is filled in `init` and only ever copied,
     * never handed out.
     */
    private val normalConfig = TaichiVipConfig()
    /**
     * Template for values in `videoRewardGroup`. It is built in `init` as a copy of `normalConfig`
     * plus a few changes.
     */
    private val vipConfig = TaichiVipConfig()
    /**
     * Keyed by the exact `taichi` string. It is emptied on every non-null `parseJson`, so entries
     * never mix an old JSON with a new one.
     */
    private val configCache = ConcurrentHashMap<String, TaichiVipConfig>()
    /**
     * Last non-null JSON seen by `parseJson`. While it is null, `configFor` returns template
     * values only.
     */
    private var rawJson: JSONObject? = null

    /**
     * These getters read the switch value on every call. If that value changes, a different cached
     * entry is read without any reload.
     */
    val bannerRewardTimes: Int get() = configFor(FeatureSwitch.getTaiChi89049()).bannerRewardTimes

    val vipReturnPopUrl: String? get() = configFor(FeatureSwitch.getTaiChi89049()).vipReturnPopUrl

    val vipPopRewardTimes: Int get() = configFor(FeatureSwitch.getTaiChi89049()).vipPopRewardTimes

    val vipBannerWord: String? get() = configFor(FeatureSwitch.getTaiChi89049()).vipBannerWord // 满额-横幅文案

    val vipBannerBtn: String? get() = configFor(FeatureSwitch.getTaiChi89049()).vipBannerBtn // 满额-横幅按钮文案

    /**
     * Fills the templates. `normalConfig` must be complete before `vipConfig.copyFrom` runs;
     * otherwise the VIP template would take the class defaults, mostly nulls.
     */
    init {
        // 默认配置
        normalConfig.vipBannerWord = mContext.getString(R.string.conn_limit_grant_vip_banner)
        normalConfig.vipBannerBtn = mContext.getString(R.string.conn_limit_grant_vip_banner_btn)
        normalConfig.vipReturnPopUrl = null
        normalConfig.wifiMoreIconWord = mContext.getString(R.string.conn_limit_ap_option_reward_item_pop)
        normalConfig.rewardPopBtn = mContext.getString(R.string.conn_limit_watch_video_again)
        normalConfig.backQuitWord = mContext.getString(R.string.conn_limit_exit_app_dialog_msg)
        normalConfig.connSucDialogTitle = mContext.getString(R.string.conn_limit_connsucc_dialog_tip)
        normalConfig.connSucDialogContent = mContext.getString(R.string.conn_limit_connsucc_dialog_content)
        normalConfig.backQuitTimes = 2
        normalConfig.ssidRewardTimes = 1
        normalConfig.connectDlgRewardTimes = 1
        normalConfig.bannerRewardTimes = 1
        normalConfig.vipPopRewardTimes = 1
        normalConfig.wifiMoreIconRewardTimes = 1
        normalConfig.rewardPopRewardTimes = 1
        normalConfig.backQuitRewardTimes = 2
        normalConfig.connSucRewardTimes = 1
        normalConfig.connSucAdShowTimes = 1

        normalConfig.connSucTitle = mContext.getString(R.string.conn_limit_connecting_dialog_title)
        normalConfig.connSucSubtitle = mContext.getString(R.string.conn_limit_connecting_dialog_subtitle)
        normalConfig.connSucPositiveBtn = mContext.getString(R.string.conn_limit_connecting_dialog_button_positive)
        normalConfig.connSucNegativeBtn = mContext.getString(R.string.conn_limit_connecting_dialog_button_negative)
        normalConfig.connFailTitle = mContext.getString(R.string.conn_limit_connecting_dialog_title)
        normalConfig.connFailSubtitle = mContext.getString(R.string.conn_limit_connecting_fail_dialog_subtitle)
        normalConfig.connFailPositiveBtn = mContext.getString(R.string.conn_limit_connecting_dialog_button_positive)
        normalConfig.connFailNegativeBtn = mContext.getString(R.string.conn_limit_connecting_dialog_button_negative)
        normalConfig.connectingAdShowTimes = 1

        normalConfig.connRsltLoadTitle = mContext.getString(R.string.conn_limit_reward_load_title)
        normalConfig.connRsltLoadSubtitle = mContext.getString(R.string.conn_limit_reward_load_subtitle)
        normalConfig.connRsltSuccTitle = mContext.getString(R.string.conn_limit_reward_vip_succ_title)
        normalConfig.connRsltSuccSubtitle = mContext.getString(R.string.conn_limit_reward_vip_succ_subtitle)
        normalConfig.connRsltSuccBtn = mContext.getString(R.string.conn_limit_get_it)
        normalConfig.connRsltFailTitle = mContext.getString(R.string.conn_limit_reward_vip_fail_title)
        normalConfig.connRsltFailSubtitle = mContext.getString(R.string.conn_limit_reward_vip_fail_subtitle)
        normalConfig.connRsltFailBtn = mContext.getString(R.string.conn_limit_buy_vip_free_connect)

        normalConfig.connectingAdShowTimes = 1
        normalConfig.conningRewardTimesSucc = 1
        normalConfig.conningRewardTimesFail = 2
        normalConfig.conningCfmTitle = mContext.getString(R.string.conn_limit_ing_cfm_title)
        normalConfig.conningCfmMsg = mContext.getString(R.string.conn_limit_ing_cfm_msg)
        normalConfig.conningCfmNegBtn = mContext.getString(R.string.conn_limit_ing_cfm_neg_btn)
        normalConfig.conningCfmPosBtn = mContext.getString(R.string.conn_limit_ing_cfm_pos_btn)
        normalConfig.conningRsltFailTitle = mContext.getString(R.string.conn_limit_ing_fail_title)
        normalConfig.conningRsltFailSubtitle = mContext.getString(R.string.conn_limit_ing_fail_subtitle)
        normalConfig.conningRsltFailBtn = mContext.getString(R.string.conn_limit_buy_vip_free_connect)
        normalConfig.conningRsltSuccTitle = mContext.getString(R.string.conn_limit_reward_vip_fail_title)
        normalConfig.conningRsltSuccSubtitle = mContext.getString(R.string.conn_limit_reward_vip_fail_subtitle)
        normalConfig.conningRsltSuccBtn = mContext.getString(R.string.conn_limit_buy_vip_free_connect)

        // 命中 videoRewardGroup 分组时使用的配置
        vipConfig.copyFrom(normalConfig)
        // The VIP group has no banner text or button by default. These stay null unless the JSON
        // supplies `vipbanner_word_<taichi>` or `vipbanner_word_btn_<taichi>`.
        vipConfig.vipBannerWord = null
        vipConfig.vipBannerBtn = null
        // Apart from the two banner fields, only these two values differ from the normal template.
        vipConfig.rewardPopBtn = mContext.getString(R.string.conn_limit_buy_vip_free_connect)
        vipConfig.backQuitWord = mContext.getString(R.string.conn_limit_exit_app_dialog_msg_2)
    }

    /** 当前 taichi 是否不在 videoRewardGroup 分组中 */
    val isNormalGroup: Boolean get() = isNormalTaichi(FeatureSwitch.getTaiChi89049())

    /**
     * Returns the cached object itself. A caller that changes its fields changes what every later
     * caller sees, until the next `parseJson`. Example: `videoRewardGroup` is "C,E" and the JSON
     * holds `{"banner_rewardtimes_C":3}`. Then `configFor("C")` copies `vipConfig`, sets
     * `bannerRewardTimes` to 3 and caches the result. `configFor("B")` copies `normalConfig` and
     * keeps 1, because `banner_rewardtimes_B` is absent.
     */
    @Synchronized
    fun configFor(taichi: String): TaichiVipConfig = configCache[taichi] ?: TaichiVipConfig().let {
        // The group is decided when the entry is built. A new `videoRewardGroup` takes effect only
        // because `parseJson` clears the cache at the same time.
        if (isVipTaichi(taichi)) {
            it.copyFrom(vipConfig)
        } else {
            it.copyFrom(normalConfig)
        }
        // Before the first JSON arrives, the entry is cached with template values only. The next
        // `parseJson` discards it.
        rawJson?.let { json -> fillFromJson(it, taichi, json) }
        configCache[taichi] = it
        it
    }

    /**
     * Also true for a null value, since `isVipTaichi(null)` is false.
     */
    fun isNormalTaichi(taichi: String?): Boolean = !isVipTaichi(taichi)

    // 非空时按传入的 taichi 判断是否命中分组
    fun isVipTaichi(taichi: String?): Boolean =
        taichi?.let { videoRewardGroup.contains(it) } ?: false

    /**
     * Load and update are handled the same way: each merges the new JSON over the current
     * top-level values.
     */
    override fun onLoad(json: JSONObject?) = parseJson(json)
    override fun onUpdate(json: JSONObject?) = parseJson(json)

    @Synchronized
    fun parseJson(json: JSONObject?) {
        // A null JSON changes nothing. The previous values, `rawJson` and the cache all stay.
        if (json == null) return
        // Each top-level key falls back to the field's current value. A partial update therefore
        // keeps fields that were set earlier rather than resetting them to defaults.
        wholeSwitch = json.optInt("whole_switch", wholeSwitch)
        videoRewardGroup = json.optString("video_reward_group", videoRewardGroup)
        popwinOutCancel = json.optInt("popwin_out_cancel", popwinOutCancel)
        startToast = json.optString("adshow_toastword_start", startToast)
        unloginToast = json.optString("adshow_toastword_unlog", unloginToast)
        loginToast = json.optString("adshow_toastword_log", loginToast)
        // `rawJson` is stored before the cache is cleared, and both happen under the lock. The
        // next `configFor` can therefore only rebuild from the new JSON.
        rawJson = json
        configCache.clear()
    }

    /**
     * Overlays per-`taichi` keys, each being a base name plus `_` plus the value, such as
     * `banner_rewardtimes_C`. A field whose key is missing keeps what is already in `config`; a
     * missing or non-integer int key also keeps the current number. Mutates `config` in place and
     * takes no lock of its own.
     */
    fun fillFromJson(config: TaichiVipConfig, taichi: String, json: JSONObject) {
        config.vipBannerWord = json.optString("vipbanner_word_$taichi", config.vipBannerWord)
        config.vipBannerBtn = json.optString("vipbanner_word_btn_$taichi", config.vipBannerBtn)
        config.vipReturnPopUrl = json.optString("vipreturn_popurl_$taichi", config.vipReturnPopUrl)
        config.wifiMoreIconWord = json.optString("wifimoreicon_word_$taichi", config.wifiMoreIconWord)
        config.rewardPopBtn = json.optString("rewardpop_btn_$taichi", config.rewardPopBtn)
        config.backQuitWord = json.optString("backquit_word_$taichi", config.backQuitWord)
        config.connSucDialogTitle = json.optString("connsuc_dia_title_$taichi", config.connSucDialogTitle)
        config.connSucDialogContent = json.optString("connsuc_dia_word_$taichi", config.connSucDialogContent)
        config.backQuitTimes = json.optInt("backquit_times_$taichi", config.backQuitTimes)
        config.ssidRewardTimes = json.optInt("ssid_rewardtimes_$taichi", config.ssidRewardTimes)
        config.connectDlgRewardTimes = json.optInt("connectdlg_rewardtimes_$taichi", config.connectDlgRewardTimes)
        config.bannerRewardTimes = json.optInt("banner_rewardtimes_$taichi", config.bannerRewardTimes)
        config.vipPopRewardTimes = json.optInt("vippop_rewardtimes_$taichi", config.vipPopRewardTimes)
        config.wifiMoreIconRewardTimes = json.optInt("wifimoreicon_rewardtimes_$taichi", config.wifiMoreIconRewardTimes)
        config.rewardPopRewardTimes = json.optInt("rewardpop_rewardtimes_$taichi", config.rewardPopRewardTimes)
        config.backQuitRewardTimes = json.optInt("backquit_rewardtimes_$taichi", config.backQuitRewardTimes)
        config.connSucRewardTimes = json.optInt("connsuc_rewardtimes_$taichi", config.connSucRewardTimes)
        config.connSucAdShowTimes = json.optInt("connsuc_adshowtimes_$taichi", config.connSucAdShowTimes)
        config.connSucTitle = json.optString("connsuc_title_$taichi", config.connSucTitle)
        config.connSucSubtitle = json.optString("connsuc_subtitle_$taichi", config.connSucSubtitle)
        config.connSucPositiveBtn = json.optString("connsuc_positive_btn_$taichi", config.connSucPositiveBtn)
        config.connSucNegativeBtn = json.optString("connsuc_negative_btn_$taichi", config.connSucNegativeBtn)
        config.connFailTitle = json.optString("connfail_title_$taichi", config.connFailTitle)
        config.connFailSubtitle = json.optString("connfail_subtitle_$taichi", config.connFailSubtitle)
        config.connFailPositiveBtn = json.optString("connfail_positive_btn_$taichi", config.connFailPositiveBtn)
        config.connFailNegativeBtn = json.optString("connfail_negative_btn_$taichi", config.connFailNegativeBtn)
        config.connRsltLoadTitle = json.optString("connrslt_rward_load_dlg_title_$taichi", config.connRsltLoadTitle)
        config.connRsltLoadSubtitle = json.optString("connrslt_rward_load_dlg_subtitle_$taichi", config.connRsltLoadSubtitle)
        config.connRsltSuccTitle = json.optString("connrslt_rward_succ_dlg_title_$taichi", config.connRsltSuccTitle)
        config.connRsltSuccSubtitle = json.optString("connrslt_rward_succ_dlg_subtitle_$taichi", config.connRsltSuccSubtitle)
        config.connRsltSuccBtn = json.optString("connrslt_rward_succ_dlg_btn_$taichi", config.connRsltSuccBtn)
        config.connRsltFailTitle = json.optString("connrslt_rward_fail_dlg_title_$taichi", config.connRsltFailTitle)
        config.connRsltFailSubtitle = json.optString("connrslt_rward_fail_dlg_subtitle_$taichi", config.connRsltFailSubtitle)
        config.connRsltFailBtn = json.optString("connrslt_rward_fail_dlg_btn_$taichi", config.connRsltFailBtn)
        config.connectingAdShowTimes = json.optInt("conning_adshowtimes_$taichi", config.connectingAdShowTimes)
        config.conningRewardTimesSucc = json.optInt("conning_rewardtimes_succ_$taichi", config.conningRewardTimesSucc)
        config.conningRewardTimesFail = json.optInt("conning_rewardtimes_fail_$taichi", config.conningRewardTimesFail)
        config.conningCfmTitle = json.optString("conning_cfm_title_$taichi", config.conningCfmTitle)
        config.conningCfmMsg = json.optString("conning_cfm_msg_$taichi", config.conningCfmMsg)
        config.conningCfmNegBtn = json.optString("conning_cfm_neg_btn_$taichi", config.conningCfmNegBtn)
        config.conningCfmPosBtn = json.optString("conning_cfm_pos_btn_$taichi", config.conningCfmPosBtn)
        config.conningRsltFailTitle = json.optString("conning_rslt_fail_title_$taichi", config.conningRsltFailTitle)
        config.conningRsltFailSubtitle = json.optString("conning_rslt_fail_subtitle_$taichi", config.conningRsltFailSubtitle)
        config.conningRsltFailBtn = json.optString("conning_rslt_fail_btn_$taichi", config.conningRsltFailBtn)
        config.conningRsltSuccTitle = json.optString("conning_rslt_succ_title_$taichi", config.conningRsltSuccTitle)
        config.conningRsltSuccSubtitle = json.optString("conning_rslt_succ_subtitle_$taichi", config.conningRsltSuccSubtitle)
        config.conningRsltSuccBtn = json.optString("conning_rslt_succ_btn_$taichi", config.conningRsltSuccBtn)
    }

    /**
     * One full set of texts and counts for a single `taichi` value. Adding a field means adding it
     * here, in `copyFrom`, in `fillFromJson` and, if it needs a default, in `init`; otherwise
     * copies and overrides silently drop it.
     */
    class TaichiVipConfig {
        /**
         * Text fields start as null. Only `init` and the JSON overlay give them values.
         */
        var vipBannerWord: String? = null
        var vipBannerBtn: String? = null
        var vipReturnPopUrl: String? = null
        var wifiMoreIconWord: String? = null
        var rewardPopBtn: String? = null
        var backQuitWord: String? = null
        var connSucDialogTitle: String? = null
        var connSucDialogContent: String? = null
        /**
         * Number defaults here equal the ones `init` sets on `normalConfig`. An instance that
         * never passes through `init` therefore still has the same counts.
         */
        var backQuitTimes: Int = 2
        var ssidRewardTimes: Int = 1
        var connectDlgRewardTimes: Int = 1
        var bannerRewardTimes: Int = 1
        var vipPopRewardTimes: Int = 1
        var wifiMoreIconRewardTimes: Int = 1
        var rewardPopRewardTimes: Int = 1
        var backQuitRewardTimes: Int = 2
        var connSucRewardTimes: Int = 1
        var connSucAdShowTimes: Int = 1
        var connSucTitle: String? = null
        var connSucSubtitle: String? = null
        var connSucPositiveBtn: String? = null
        var connSucNegativeBtn: String? = null
        var connFailTitle: String? = null
        var connFailSubtitle: String? = null
        var connFailPositiveBtn: String? = null
        var connFailNegativeBtn: String? = null
        var connRsltLoadTitle: String? = null
        var connRsltLoadSubtitle: String? = null
        var connRsltSuccTitle: String? = null
        var connRsltSuccSubtitle: String? = null
        var connRsltSuccBtn: String? = null
        var connRsltFailTitle: String? = null
        var connRsltFailSubtitle: String? = null
        var connRsltFailBtn: String? = null
        var connectingAdShowTimes: Int = 1
        var conningRewardTimesSucc: Int = 1
        var conningRewardTimesFail: Int = 2
        var conningCfmTitle: String? = null
        var conningCfmMsg: String? = null
        var conningCfmNegBtn: String? = null
        var conningCfmPosBtn: String? = null
        var conningRsltFailTitle: String? = null
        var conningRsltFailSubtitle: String? = null
        var conningRsltFailBtn: String? = null
        var conningRsltSuccTitle: String? = null
        var conningRsltSuccSubtitle: String? = null
        var conningRsltSuccBtn: String? = null

        /**
         * Copies every field one by one. Strings are immutable, so the copy can be changed without
         * affecting `item`. Only fields listed here are carried over to new cache entries.
         */
        fun copyFrom(item: TaichiVipConfig) {
            vipBannerWord = item.vipBannerWord
            vipBannerBtn = item.vipBannerBtn
            vipReturnPopUrl = item.vipReturnPopUrl
            wifiMoreIconWord = item.wifiMoreIconWord
            rewardPopBtn = item.rewardPopBtn
            backQuitWord = item.backQuitWord
            connSucDialogTitle = item.connSucDialogTitle
            connSucDialogContent = item.connSucDialogContent
            backQuitTimes = item.backQuitTimes
            ssidRewardTimes = item.ssidRewardTimes
            connectDlgRewardTimes = item.connectDlgRewardTimes
            bannerRewardTimes = item.bannerRewardTimes
            vipPopRewardTimes = item.vipPopRewardTimes
            wifiMoreIconRewardTimes = item.wifiMoreIconRewardTimes
            rewardPopRewardTimes = item.rewardPopRewardTimes
            backQuitRewardTimes = item.backQuitRewardTimes
            connSucRewardTimes = item.connSucRewardTimes
            connSucAdShowTimes = item.connSucAdShowTimes
            connSucTitle = item.connSucTitle
            connSucSubtitle = item.connSucSubtitle
            connSucPositiveBtn = item.connSucPositiveBtn
            connSucNegativeBtn = item.connSucNegativeBtn
            connFailTitle = item.connFailTitle
            connFailSubtitle = item.connFailSubtitle
            connFailPositiveBtn = item.connFailPositiveBtn
            connFailNegativeBtn = item.connFailNegativeBtn
            connRsltLoadTitle = item.connRsltLoadTitle
            connRsltLoadSubtitle = item.connRsltLoadSubtitle
            connRsltSuccTitle = item.connRsltSuccTitle
            connRsltSuccSubtitle = item.connRsltSuccSubtitle
            connRsltSuccBtn = item.connRsltSuccBtn
            connRsltFailTitle = item.connRsltFailTitle
            connRsltFailSubtitle = item.connRsltFailSubtitle
            connRsltFailBtn = item.connRsltFailBtn
            connectingAdShowTimes = item.connectingAdShowTimes
            conningRewardTimesSucc = item.conningRewardTimesSucc
            conningRewardTimesFail = item.conningRewardTimesFail
            conningCfmTitle = item.conningCfmTitle
            conningCfmMsg = item.conningCfmMsg
            conningCfmNegBtn = item.conningCfmNegBtn
            conningCfmPosBtn = item.conningCfmPosBtn
            conningRsltFailTitle = item.conningRsltFailTitle
            conningRsltFailSubtitle = item.conningRsltFailSubtitle
            conningRsltFailBtn = item.conningRsltFailBtn
            conningRsltSuccTitle = item.conningRsltSuccTitle
            conningRsltSuccSubtitle = item.conningRsltSuccSubtitle
            conningRsltSuccBtn = item.conningRsltSuccBtn
        }
    }
}
