/*
 * Hosts the tabbed main screen and ties it to ads, connection events and deep links. onCreate
 * builds the tab list from TabFactory, filters it through addTabs, applies the launch intent, and
 * then registers with the coded-message, access-point and callback dispatchers; onDestroy removes
 * the same registrations. Coded messages reach onMessage through messageHandler, which either
 * rebuilds the tabs while keeping the current selection or updates one tab's red-dot count. Tab
 * selection feeds trackers, reporters and tip counts, and unselection shows a tab-change
 * interstitial. onResume loads the content ad, and the one instance it creates is reused until
 * destroy.
 */
package com.elbebex.tools.clean.main

import abtest.AbTestConfig
import abtest.AbTestSwitch
import acc.AccSession
import accel.AccManager
import ad.ContentAd
import ad.ContentAdManager
import ad.InterstitialAdHelper
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import app.ad.bridge.ApStateDispatcher
import app.ad.bridge.ApStateListener
import bluefay.app.TabFragmentTransaction
import ads.callback.Callback2
import ads.callback.CallbackHolder
import com.elbebex.core.model.WkAccessPoint
import com.elbebex.tools.clean.main.utils.TabFactory
import com.elbebex.tools.clean.main.utils.TabReporter
import com.quararex.lstt.benefits.BenefitHelper
import com.quararex.lstt.benefits.BenefitLifeCycleComponent
import common.ActivityLauncher
import common.EventCallback
import common.Logger
import core.AppContextHolder
import core.DynamicPrefs
import core.EventBus
import download.DownloadTabTrigger
import feature.FeatureSwitch
import launchtask.LaunchTaskManager
import maintab.BackPressInterceptor
import maintab.TabTipManager
import messaging.CodedMessageHandlers
import messaging.CodedMessageHandler
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent.inject
import pagestate.PageStateTracker
import app.permission.ui.PermissionPreferenceActivity
import prefs.PrefUtils
import routing.RequestHelper
import startup.StartupTracker
import statusbar.StatusBarUtils
import tab.TabItem
import tabcontrol.TabController
import tabevent.TabSelectTracker

class CleanMainActivity : PermissionPreferenceActivity(), ApStateListener, Callback2, KoinComponent {

    /**
     * Created lazily by loadAd on the first resume with a non-empty ad location, and then only
     * reused. It stays null when no location is set, so every lifecycle forward uses a safe call.
     */
    private var contentAd: ContentAd? = null

    var accSession: AccSession? = null
    // 动态切换tab栏
    private val tabController: TabController? by inject(TabController::class.java)

    /**
     * Assigned in onCreate before ApStateDispatcher.addListener runs, so onApStateChanged never
     * sees it uninitialised.
     */
    lateinit var benefitLifeCycleComponent: BenefitLifeCycleComponent

    // 128606: 重新加载tab；128603: 更新tab红点
    private val messageHandler: CodedMessageHandler = object : CodedMessageHandler(
        intArrayOf(
            128606,
            128603
        )
    ) {
        // Unpacks the Message fields into onMessage. Any code other than 128606 or 128603 falls
        // into its empty else branch.
        override fun handleMessage(msg: Message) {
            onMessage(msg.what, msg.arg1, msg.arg2, msg.obj)
        }
    }

    override fun onTabReselected(tab: TabItem?, transaction: TabFragmentTransaction?, bundle: Bundle?) {
        super.onTabReselected(tab, transaction, bundle)
    }

    companion object {
        /**
         * Lets code without an activity reference request a tab reload: code 128606 is handled by
         * onMessage as a full rebuild.
         */
        fun postReloadMessage() {
            val msg = Message.obtain()
            msg?.what = 128606
            AppContextHolder.dispatch(msg)
        }
    }

    /**
     * Maps the count to tip text. 0 clears the tip, 1 to 99 is shown as the number (7 gives "7")
     * and anything above 99 becomes "..." (150 gives "..."). A missing dotcount reads as 0 and
     * clears the tip. An empty tag is ignored.
     */
    private fun updateTabDot(json: JSONObject) {
        val tag = json.optString("tag")
        val dotCount = json.optInt("dotcount")
        Logger.printf("updateTabDot tag:%s dotcount:%s ", tag, dotCount)
        if (!TextUtils.isEmpty(tag)) {
            if (dotCount == 0) {
                setTabTip(tag, null)
            } else {
                if (dotCount > 99) {
                    setTabTip(tag, "...")
                } else {
                    setTabTip(tag, "" + dotCount)
                }
            }
        }
    }

    /**
     * On API 29 and above the Connect tab is dropped before super.addTab, so no 128602 notice is
     * sent and no appearance is reported for it.
     */
    override fun addTab(tabItem: TabItem) {
        if (tabItem.tag == "Connect" && Build.VERSION.SDK_INT >= 29) {
            return
        }
        super.addTab(tabItem)
        // 通知已添加tab
        val msg = Message.obtain()
        msg?.what = 128602
        msg?.obj = tabItem
        AppContextHolder.dispatch(msg)

        if (TextUtils.equals("Download", tabItem.tag)) DownloadTabTrigger.onTabAdded()
        // Runs after super.addTab, so the position looked up is the new tab's index.
        TabReporter.reportTabAppear(getTabPosition(tabItem), tabItem)
    }


    override fun onTabSelected(tab: TabItem?, transaction: TabFragmentTransaction?, bundle: Bundle?) {
        super.onTabSelected(tab, transaction, bundle)
        EventBus.postTabSelected(tab?.tag)
        Logger.print("zzzAd the tab selected")
        val position = getTabPosition(tab)
        tabController?.tabSelect(this, position)
        // A click is reported only for a tab whose position was found, with the bundle's source,
        // or an empty string if it has none.
        if (position != -1) {
            val from = bundle?.getString("source") ?: ""
            TabReporter.reportTabClick(tab, position, from)
        }
        TabSelectTracker.onTabSelected(this)
        PageStateTracker.getInstance().onTabSelected(this)
        // With tipMode 0, opening the tab clears its tip and zeroes the count. Otherwise the count
        // comes from the stored tip list: tipType 2 uses the list size (3 entries give 3), and
        // other types give 1 if the list has anything, else 0.
        if (tab != null && tab.tipMode == 0) {
            clearTabTip(tab)
            TabTipManager.getInstance(this).setTipCount(tab.tag, 0)
        } else {
            val dots = DynamicPrefs.getTipList(this, tab!!.tag)
            val count = if (tab.tipType == 2) dots.size else if (dots.size > 0) 1 else 0
            TabTipManager.getInstance(this).setTipCount(tab.tag, count)
        }
    }

    override fun onHotLaunch() {
        InterstitialAdHelper.show(this, "interstitial_hot_launcher")
    }

    override fun onTabUnselected(tab: TabItem?, transaction: TabFragmentTransaction?, bundle: Bundle?) {
        super.onTabUnselected(tab, transaction, bundle)
        showChangeTabInterstitial()
        EventBus.postTabUnselected(tab?.tag)
    }

    override fun onApStateChanged(info: WkAccessPoint?, state: Int) {
        // The connection interstitial is shown in two cases: benefitLifeCycleComponent.onConnect
        // returns false, or it accepts the event and its callback later reports a result other
        // than 1.
        val loadInterstitialAd = {
            InterstitialAdHelper.show(this, "interstitial_connected")
        }
        val setCallback = EventCallback { result, s, obj ->
            if (result != 1) {
                loadInterstitialAd.invoke()
            }
        }
        val set = benefitLifeCycleComponent.onConnect(info, state, setCallback)
        if (!set) {
            loadInterstitialAd.invoke()
        }
    }

    override fun onBackPressed() {
        // Back handling runs in order: tabController first, then the interceptor for the current
        // tab tag, and only then the default finish.
        if (tabController?.handleBackEvent(this) == true) {
            return
        }
        if (!BackPressInterceptor.getInstance().intercept(this, getCurrentTabTag())) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StartupTracker.onMainCreated()

        benefitLifeCycleComponent = BenefitLifeCycleComponent(this)
        lifecycle.addObserver(benefitLifeCycleComponent)

        accSession = AccManager.createSession(this)

        // Resets the thermal_finish preference to 0 every time the activity is created.
        PrefUtils.putInt(this, "thermal_finish", 0)
        LaunchTaskManager.getInstance(this).start()
        StatusBarUtils.setImmersive(this, true)

        val tabs = TabFactory.loadTabs(this, intent.extras)
        // Tabs are added before handleIntent, so openLink's hasTab and selectTabByTag can see
        // them. If nothing got selected, the first tab is chosen.
        addTabs(tabs)
        val intent = intent
        handleIntent(intent)
        if (TextUtils.isEmpty(getCurrentTabTag())) {
            selectTab(0)
        }
        // Registrations happen last, after the tabs exist, and are mirrored one-for-one in
        // onDestroy.
        CodedMessageHandlers.addHandler(messageHandler)
        ApStateDispatcher.addListener(this)
        CallbackHolder.setCallback(this)
    }


    override fun onDestroy() {
        super.onDestroy()
        accSession?.release()
        contentAd?.onDestroy()
        PageStateTracker.getInstance().onDestroy()
        ApStateDispatcher.removeListener(this)
        CodedMessageHandlers.removeHandler(messageHandler)
        CallbackHolder.clearCallback()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            handleIntent(intent)
            EventBus.postNewIntent(intent.extras)
        }
    }

    override fun onPause() {
        super.onPause()
        PageStateTracker.getInstance().onPause()
        contentAd?.onPause()
    }

    override fun onResume() {
        super.onResume()
        PageStateTracker.getInstance().onResume()
        loadAd()
        contentAd?.onResume()
        if (FeatureSwitch.isTipRefreshEnabled()) {
            TabTipManager.refresh()
        }
    }

    private fun addTabs(list: List<TabItem>) {
        for (tabItem in list) {
            // Download and Browser tabs are skipped unless the V1_LSKEY_117318 switch is on. Every
            // other tab goes through addTab and its Connect check.
            if (!AbTestSwitch.isOn("V1_LSKEY_117318") && (TextUtils.equals(
                    "Download",
                    tabItem.tag
                ) || TextUtils.equals("Browser", tabItem.tag))
            ) {
                continue
            }
            addTab(tabItem)
        }
    }

    private fun onMessage(what: Int, arg1: Int, arg2: Int, obj: Any?) {
        when (what) {
            128606 -> {
                // A reload rebuilds the tabs through resetTabs. The tag captured before the reset
                // is reselected if a tab with it still exists; otherwise the first tab is
                // selected.
                val tabs = TabFactory.loadTabs(this, intent.extras)
                //保存一份原来的tab，防止排序后无法恢复原来的tab
                val currentTabTag = getCurrentTabTag()
                resetTabs(tabs)
                if (hasTab(currentTabTag)) {
                    selectTabByTag(currentTabTag)
                } else {
                    selectTab(0)
                }
            }
            // The sender must put a JSONObject in obj, because the cast is unchecked.
            128603 -> updateTabDot(obj as JSONObject)
            else -> {}
        }
    }

    private fun handleIntent(intent: Intent) {
        // Runs on both the launch intent and each new intent. The benefit page, acceleration
        // handling and link opening are applied in that order.
        BenefitHelper.ifNeedOpenDoublePage(this, intent)
        AccManager.handleIntent(this, intent)
        openLink(intent)
    }

    /**
     * A wkcleanc link (pushes, shortcuts, other pages): jump_tab names the tab to show (where it is
     * missing, jump_fallback is opened instead), the path an action to open and jump_uri a page.
     */
    private fun openLink(intent: Intent) {
        val link = intent.data ?: return
        val tab = link.getQueryParameter("jump_tab")
        if (!TextUtils.isEmpty(tab)) {
            // A jump_tab that names an existing tab is selected. An unknown one opens
            // jump_fallback instead, and an empty one does neither.
            if (hasTab(tab)) selectTabByTag(tab) else openTarget(link.getQueryParameter("jump_fallback"))
        }
        // The path and jump_uri are passed to openTarget even after a tab was handled. The path is
        // trimmed of slashes, so "/clean/" becomes "clean".
        openTarget(link.path?.trim('/'))
        openTarget(link.getQueryParameter("jump_uri"))
    }

    private fun openTarget(target: String?) {
        ActivityLauncher.start(this, RequestHelper.parseIntent(this, target))
    }

    private fun showChangeTabInterstitial() {
        InterstitialAdHelper.show(this, "interstitial_change_tab")
    }

    private fun loadAd() {
        val location = ContentAdManager.getAdLocation()
        // Nothing is loaded when the location is empty or V1_LSKEY_105170 is on. Otherwise one ad
        // object is created once and asked to load again on every resume.
        if (!TextUtils.isEmpty(location) && !AbTestConfig.isOn("V1_LSKEY_105170")) {
            if (contentAd == null) {
                contentAd = ContentAdManager.createContentAd()
            }
            contentAd?.load(this, null, location)
        }
    }
}
