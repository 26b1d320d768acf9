/*
 * Builds a settings screen whose rows each open an in-app page, a web page, the app store, a login
 * flow or an update check, and log an analytics event. onViewCreated calls initViews and then
 * loadUserInfo; initViews needs the inflated view and routes every row's click to onClick, which
 * picks the action by view id. The fragment keeps three lazily created objects: a cached
 * AuthConfig, an UpdateCheck reused across taps, and a LoadingDialog. The dialog is shown before
 * an update check starts and is dismissed by updateCallback when the result arrives, or by
 * onDestroyView if the view goes away first.
 */
package com.elbebex.tools.clean.main.set

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import bluefay.app.Fragment
import config.ConfigManager
import com.elbebex.core.config.AuthConfig
import com.elbebex.core.manager.WkRedDotManager
import com.elbebex.tools.clean.widget.CommonStateBarLayout
import com.zenvirel.alone.entry.R
import com.quararex.lstt.benefits.request.UserInfoRequest
import constants.AppUrls
import version.VersionUtils
import update.UpdateCheck
import update.UpdateCheckProvider
import update.UpdateInfo
import utils.ActivityLauncher
import utils.PrefStore
import base.EventCallback
import base.Logger
import dialog.LoadingDialog
import lifecycle.ActivityChecker
import framework.Analytics
import framework.AppContextHolder
import framework.DynamicPrefs
import app.melvevex.PackageChecker
import stats.StatisticsManager

class SettingFragment : Fragment() {

    /**
     * Argument key; when its boolean is true, initViews shows a close button and hides the
     * status-bar layout.
     */
    private val fromActivityKey = "from_activity"
    /**
     * Created on the first version-update tap and reused for later taps.
     */
    private var updateChecker: UpdateCheck? = null
    /**
     * Non-null only while a dialog exists; hideAndDismissLoadingDialog resets it so the next
     * showLoadingDialog builds a new one.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Cache filled by getAuthConfig on first use.
     */
    private var authConfig: AuthConfig? = null


    override fun onCreateView(inflater: LayoutInflater?
                              , container: ViewGroup?
                              , savedInstanceState: Bundle?): View? {
        // With no inflater the fragment has no view, and onViewCreated's setup does not run.
        inflater ?: return null
        return inflater.inflate(R.layout.clean_set_fragment, container, false)
    }

    /**
     * initViews dereferences view with !!, so it must run here, after inflation, and not earlier.
     */
    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        loadUserInfo()
    }

    override fun onDestroyView() {
        // Dismisses any pending update dialog before the view is torn down, so it does not outlive
        // the layout it was shown over.
        hideAndDismissLoadingDialog()
        super.onDestroyView()
    }

    /**
     * Sets row visibility from arguments, package and auth config, then attaches click handlers;
     * every handler except the unbind row delegates to onClick.
     */
    private fun initViews() {
        val intent = arguments
        // A missing arguments Bundle is treated the same as a false flag, so the close button
        // stays in its layout default.
        if (intent != null && intent.getBoolean(fromActivityKey, false)) {
            view!!.findViewById<ImageView>(R.id.view_title_closeImg).visibility = View.VISIBLE
            view!!.findViewById<ImageView>(R.id.view_title_closeImg).setOnClickListener { onClick(it) }

            view!!.findViewById<CommonStateBarLayout>(R.id.view_state_bar).visibility = View.GONE
        }

        // The game-acceleration row and its divider are shown only when PackageChecker accepts the
        // host activity; a null activity hides them.
        if (activity != null && PackageChecker.isTargetPackage(activity)) {
            // These lookups use safe calls, so a null result from findViewById is skipped instead
            // of throwing.
            view!!.findViewById<TextView>(R.id.tv_game_acc_set_app)?.visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.tv_game_acc_set_app_line)?.visibility = View.VISIBLE
        } else {
            view!!.findViewById<TextView>(R.id.tv_game_acc_set_app)?.visibility = View.GONE
            view!!.findViewById<View>(R.id.tv_game_acc_set_app_line)?.visibility = View.GONE
        }
        view!!.findViewById<TextView>(R.id.tv_game_acc_set_app)?.setOnClickListener { onClick(it) }
        view!!.findViewById<TextView>(R.id.tv_set_app).setOnClickListener { onClick(it) }
        view!!.findViewById<TextView>(R.id.tv_set_intelligent_recommendation).setOnClickListener { onClick(it) }
        view!!.findViewById<TextView>(R.id.tv_set_service_agreement).setOnClickListener { onClick(it) }
        view!!.findViewById<TextView>(R.id.tv_set_private_agreement).setOnClickListener { onClick(it) }
        view!!.findViewById<TextView>(R.id.tv_set_algorithm).setOnClickListener { onClick(it) }
        view!!.findViewById<TextView>(R.id.tv_set_feedback).setOnClickListener { onClick(it) }
        view!!.findViewById<TextView>(R.id.tv_set_evaluation).setOnClickListener { onClick(it) }
        view!!.findViewById<TextView>(R.id.tv_set_version_update).setOnClickListener { onClick(it) }
        view!!.findViewById<TextView>(R.id.tv_set_about_us).setOnClickListener { onClick(it) }

        // The account-security row is visible only when the auth config enables the security
        // entrance; its click target is set either way.
        view!!.findViewById<TextView>(R.id.tv_set_account_safe).visibility =
            if (getAuthConfig().isSecEntranceEnabled()) View.VISIBLE else View.GONE

        view!!.findViewById<TextView>(R.id.tv_set_account_safe).setOnClickListener { onClick(it) }
        // The unbind request runs from this click handler; the callback shows a fixed toast on
        // success and the server's retMsg otherwise.
        view!!.findViewById<TextView>(R.id.tv_wx_logout).setOnClickListener {
            UserInfoRequest.requestUnBindWx { response ->
                if (response.success()) {
                    ActivityLauncher.showTextToast("取消微信授权成功")
                } else {
                    ActivityLauncher.showTextToast(response.retMsg)
                }
            }
        }
    }

    /**
     * Shows the unbind row only for users whose fetched info reports isBindWx; nothing is
     * requested when VersionUtils.isBenefitEnabled is false.
     */
    private fun loadUserInfo() {
        if (!VersionUtils.isBenefitEnabled()) {
            return
        }
        UserInfoRequest.requestUserInfo { response ->
            if (response.success()) {
                val userInfo = response.data
                // The response may arrive after the screen is gone, so the activity liveness check
                // and the safe view calls guard the update.
                if (userInfo != null && ActivityChecker.isAlive(activity)) {
                    view?.findViewById<TextView>(R.id.tv_wx_logout)?.visibility =
                        if (userInfo.isBindWx) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * Calls hide and then dismiss, and clears the field, so repeated calls after the first do
     * nothing.
     */
    private fun hideAndDismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog?.hide()
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    /**
     * Returns the cached config if present; otherwise asks ConfigManager and, when it returns
     * null, builds a fresh AuthConfig from the app context, caching whichever it got.
     */
    private fun getAuthConfig(): AuthConfig {
        if (authConfig != null) {
            return authConfig!!
        }
        val appContext = AppContextHolder.getInstance()
        var aConfig = ConfigManager.getInstance(appContext).getConfig(
                AuthConfig::class.java)
        if (aConfig == null) {
            aConfig = AuthConfig(appContext)
        }
        authConfig = aConfig
        return authConfig!!
    }

    /**
     * This one-argument version is used for the account-security URL and starts the activity
     * through the fragment's own startActivity. Calls that also pass a Context resolve to the
     * companion version.
     */
    private fun openBrowser(url: String) {
        val browserIntent = Intent("wifi.intent.action.BROWSER", Uri.parse(url))
        browserIntent.setPackage(mContext.packageName)
        val bundle = Bundle()
        // Both browser helpers set this extra to false.
        bundle.putBoolean("showoptionmenu", false)
        browserIntent.putExtras(bundle)
        startActivity(browserIntent)
    }

    /**
     * Reuses an existing dialog and only shows it again; a touch outside the dialog does not
     * cancel it.
     */
    private fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(mContext)
            loadingDialog?.setMessage(getString(R.string.set_loading))
            loadingDialog?.setCanceledOnTouchOutside(false)
        }

        loadingDialog?.show()
    }

    /**
     * Receives the result of checkUpdate, dismisses the loading dialog first, and then reports the
     * outcome.
     */
    private val updateCallback: EventCallback = object : EventCallback {
        override fun onResult(retCode: Int, msg: String?, info: Any?) {
            hideAndDismissLoadingDialog()
            // Code 1 is the success branch. For example, retCode 13 logs "time out" and shows the
            // network-error toast; codes 11, 13 and every other value give that same toast.
            when (retCode) {
                1 -> {
                    // 检查更新成功的
                    WkRedDotManager.getInstance().removeRedDot(WkRedDotManager.RedDotItem.MINE_SETTING_NEW_VERSION)
                    // A null info means no newer version and shows the "latest version" toast; a
                    // non-null UpdateInfo only records an analytics event here.
                    val updateInfo = info as UpdateInfo?
                    if (updateInfo == null) {
                        Logger.debug("has no update")
                        ActivityLauncher.showToast(R.string.set_version_is_latest)
                    } else {
                        Analytics.onEvent("setting_update_confirm")
                    }
                }
                11 -> {
                    Logger.debug("none wifi")
                    ActivityLauncher.showToast(R.string.set_version_network_error)
                }
                13 -> {
                    Logger.debug("time out")
                    ActivityLauncher.showToast(R.string.set_version_network_error)
                }
                else -> ActivityLauncher.showToast(R.string.set_version_network_error)
            }
        }
    }

    /**
     * Dispatches by view id. Most branches launch an intent limited to this app's package and then
     * send set_list_cli with a numeric code "n" and a title "t"; the game-acceleration and close
     * branches send no event.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.tv_set_app -> {
                val appIntent = Intent("wifi.intent.action.SETTINGS_APP")
                appIntent.setPackage(mContext.packageName)
                ActivityLauncher.startActivitySafely(mContext, appIntent)

                val map: HashMap<String, Any> = HashMap()
                map["n"] = "12"
                map["t"] = "应用设置"

                Analytics.onExtEvent("set_list_cli", map)
            }
            R.id.tv_set_intelligent_recommendation -> {
                val appIntent = Intent("wifi.intent.action.INTELLIGENT_RECOMMEND")
                appIntent.setPackage(mContext.packageName)
                ActivityLauncher.startActivitySafely(mContext, appIntent)

                val map: HashMap<String, Any> = HashMap()
                map["n"] = "13"
                map["t"] = "智能推荐设置"

                Analytics.onExtEvent("set_list_cli", map)
            }
            R.id.tv_set_service_agreement -> {
                // Two arguments resolve to the companion openBrowser, which launches through
                // startActivitySafely.
                openBrowser(mContext, "https://static.cleaner.example/apps-static/cleanmaster/a/agreement/cn.html")

                val map: HashMap<String, Any> = HashMap()
                map["n"] = "31"
                map["t"] = "服务协议"

                Analytics.onExtEvent("set_list_cli", map)
            }
            R.id.tv_set_private_agreement -> {
                openBrowser(mContext, "https://static.cleaner.example/apps-static/cleanmaster/a/privacy/cn.html")

                val map: HashMap<String, Any> = HashMap()
                map["n"] = "32"
                map["t"] = "隐私协议"

                Analytics.onExtEvent("set_list_cli", map)
            }
            R.id.tv_set_algorithm -> {
                openBrowser(mContext, AppUrls.ALGO_URL)

                val map: HashMap<String, Any> = HashMap()
                map["n"] = "101"
                map["t"] = "算法公示"

                Analytics.onExtEvent("set_list_cli", map)
            }
            R.id.tv_set_feedback -> {
                // 帮助与反馈
                val appIntent = Intent("wifi.intent.action.SETTINGS_SPITSLOT")
                appIntent.putExtra("type", 1)
                appIntent.setPackage(mContext.packageName)
                ActivityLauncher.startActivitySafely(mContext, appIntent)

                val map: HashMap<String, Any> = HashMap()
                map["n"] = "60"
                map["t"] = "帮助与反馈"

                Analytics.onExtEvent("set_list_cli", map)
            }
            R.id.tv_set_evaluation -> {
                // 给个好评
                val uri = Uri.parse("market://details?id=" + mContext.packageName)
                val goToAppRator = Intent(Intent.ACTION_VIEW, uri)
                try {
                    startActivity(goToAppRator)
                } catch (ex: ActivityNotFoundException) {
                    ActivityLauncher.showToast(R.string.settings_about_no_market_installed)
                }

                val map: HashMap<String, Any> = HashMap()
                map["n"] = "54"
                map["t"] = "给个好评"

                Analytics.onExtEvent("set_list_cli", map)
            }
            R.id.tv_set_version_update -> {
                // 版本更新
                showLoadingDialog()
                if (updateChecker == null) {
                    updateChecker = UpdateCheckProvider.getChecker(mContext)
                }

                // The steps that follow run right after starting the check, without waiting for
                // its result.
                updateChecker?.checkUpdate(mContext, true, updateCallback)
                // Stores true under a key made from the update version string, and then clears the
                // update flag.
                PrefStore.setBoolean("${DynamicPrefs.getUpdateVersion(mContext)}", true)
                DynamicPrefs.setUpdateFlag(mContext, false)
                // The provider is told about the red-dot click only when that dot is currently
                // present.
                if (WkRedDotManager.getInstance().hasRedDot(WkRedDotManager.RedDotItem.MINE_SETTING_NEW_VERSION)) {
                    UpdateCheckProvider.onRedDotClick(mContext)
                }
                val map: HashMap<String, Any> = HashMap()
                map["n"] = "53"
                map["t"] = "版本更新"

                Analytics.onExtEvent("set_list_cli", map)
            }
            R.id.tv_set_about_us -> {
                // 关于我们
                val appIntent = Intent(mContext, AboutActivity::class.java)
                ActivityLauncher.startActivitySafely(mContext, appIntent)

                val map: HashMap<String, Any> = HashMap()
                map["n"] = "55"
                map["t"] = "关于我们"

                Analytics.onExtEvent("set_list_cli", map)
            }
            R.id.tv_set_account_safe -> {
                // Logged-in users go to the security entrance URL from the auth config; others get
                // the add-account screen with a source tag and loginMode 2. Each path sends its
                // own statistics event.
                if (AppContextHolder.getAccount().isLoggedIn()) {
                    StatisticsManager.getInstance().onEvent("auth_security_01")
                    val guideUrl = getAuthConfig().secEntranceUrl
                    openBrowser(guideUrl)
                } else {
                    val intent = Intent("wifi.intent.action.ADD_ACCOUNT_MAIN")
                    intent.setPackage(mContext.packageName)
                    intent.putExtra("fromSource", "app_security")
                    intent.putExtra("loginMode", 2)
                    StatisticsManager.getInstance().onEvent("auth_security_02")
                    ActivityLauncher.startActivitySafely(mContext, intent)
                }

                val map: HashMap<String, Any> = HashMap()
                map["n"] = "51"
                map["t"] = "账号安全"

                Analytics.onExtEvent("set_list_cli", map)
            }
            R.id.tv_game_acc_set_app -> {
                // 游戏加速设置
                val appIntent = Intent("wifi.intent.action.GAME_ACC_SETTING")
                appIntent.setPackage(mContext.packageName)
                ActivityLauncher.startActivitySafely(mContext, appIntent)
            }
            // The close button is reachable only when the from_activity argument made it visible.
            R.id.view_title_closeImg -> finish()
            else -> {}
        }
    }

    companion object {

        /**
         * Context-taking browser launcher used for the agreement and algorithm pages. Unlike the
         * member version, it goes through ActivityLauncher.startActivitySafely.
         */
        private fun openBrowser(context: Context, url: String) {
            val browserIntent = Intent("wifi.intent.action.BROWSER", Uri.parse(url))
            browserIntent.setPackage(context.packageName)
            val bundle = Bundle()
            bundle.putBoolean("showoptionmenu", false)
            browserIntent.putExtras(bundle)
            ActivityLauncher.startActivitySafely(context, browserIntent)
        }
    }
}
