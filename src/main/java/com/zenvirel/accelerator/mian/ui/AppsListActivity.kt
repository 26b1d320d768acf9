/*
 * Shows a selectable list of apps and, on confirm, saves the adapter's filtered items to
 * AppListStore and broadcasts 109501001. loadApps starts collecting the view model's apps flow
 * into AppsCollector, which rewrites the apps list that the adapter holds by reference. It then
 * calls fetchApps at once if the installed-app list is loaded; otherwise fetching waits for
 * message 109501007 on the handler. Uninstall messages remove entries from the same list. The
 * handler is registered before loading, and it is unregistered and the scope is cancelled in
 * onDestroy.
 */
package com.zenvirel.accelerator.mian.ui

import accelerator.game.GameAdapter
import android.annotation.SuppressLint
import android.arch.lifecycle.ViewModelProvider
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SimpleItemAnimator
import android.view.KeyEvent
import app.installed.AppListManager
import appstore.AppListStore
import bluefay.app.FragmentActivity
import com.zenvirel.accelerator.R
import com.zenvirel.accelerator.mian.mvvm.AppsListViewModel
import com.zenvirel.accelerator.module.statistic.AccStatisticManager
import com.zenvirel.accelerator.module.statistic.GameAccStatistic
import dialog.LoadingDialog
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import messaging.CodedMessageBus
import model.AppInfo
import msghandler.CodedMessageHandler
import statusbar.StatusBarUtils
import viewutil.ViewUtils

/**
 * 应用列表
 */
class AppsListActivity : FragmentActivity() {

    companion object {
    }

    private val scope = MainScope()
    private val viewModelLazy: AppsListViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(AppsListViewModel::class.java)
    }

    private var loadingDialog: LoadingDialog? = null
    val apps = ArrayList<AppInfo>()
    var appsAdapter: GameAdapter? = null
    /**
     * Runs on the main looper and subscribes only to the two codes listed, so handleMessage sees
     * nothing else from the bus.
     */
    private val handler = MessageHandler(
        Looper.getMainLooper(), intArrayOf(
            // 应用列表加载完成
            109501007,
            // 应用已卸载
            109501009
        )
    )

    /**
     * initViews overwrites this with the intent extra, which can be null. The report methods then
     * send an empty string instead.
     */
    private var source: String? = "default"

    private fun getViewModel(): AppsListViewModel {
        return viewModelLazy
    }

    private fun initStatusBar() {
        StatusBarUtils.setStatusBar(this, true, R.color.acc_game_white)
    }

    private fun initViews() {
        source = intent?.getStringExtra("source")
        // Runs after source is read so the page-show event carries it.
        reportPageShow()
        findViewById<AppCompatImageView>(R.id.acc_act_apps_list_title_back)?.setOnClickListener { view ->
            if (!ViewUtils.isFastClick(view)) {
                reportBackClick()
                finish()
            }
        }
        findViewById<AppCompatTextView>(R.id.acc_act_apps_list_btn_confirm)?.setOnClickListener { view ->
            if (!ViewUtils.isFastClick(view)) {
                reportConfirmClick()
                val result = appsAdapter?.filteredItems
                // The selection is stored before sendConfirmMessage, so the store already holds it
                // when 109501001 goes out.
                AppListStore.instance.save(result)
                sendConfirmMessage()
                finish()
            }
        }
        // The adapter gets the same apps instance, so AppsCollector and the uninstall handler
        // change it in place and only need to notify the adapter.
        appsAdapter = GameAdapter(R.layout.acc_apps_list_item, apps)
        (findViewById<RecyclerView>(R.id.acc_act_apps_list_rv_list)?.itemAnimator as SimpleItemAnimator).apply {
            // Turning off change animations lets a setData toggle redraw the row without the
            // change cross-fade.
            supportsChangeAnimations = false
        }
        findViewById<RecyclerView>(R.id.acc_act_apps_list_rv_list)?.layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.acc_act_apps_list_rv_list)?.adapter = appsAdapter
        appsAdapter?.setOnItemClickListener { _, _, position ->
            val app = appsAdapter?.getItem(position) as AppInfo?
            if (null != app) {
                // Flips the flag and hands the same item back at its position, so only that row is
                // rebound.
                app.selected = !app.selected
                appsAdapter?.setData(position, app)
            }
        }
    }

    private fun sendConfirmMessage() {
        // A failure while sending is only logged, so the confirm click still reaches finish().
        try {
            val message = Message.obtain()
            // 已选应用变更
            message.what = 109501001
            CodedMessageBus.sendMessage(message)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    private fun reportPageShow() {
        GameAccStatistic("gb_appselect_show").apply {
            this.source = this@AppsListActivity.source ?: ""
            this.scene = AccStatisticManager.Scene.APPSELECT.scene
        }.onEvent()
    }

    private fun reportBackClick() {
        GameAccStatistic("gb_appselect_back").apply {
            this.source = this@AppsListActivity.source ?: ""
            this.scene = AccStatisticManager.Scene.APPSELECT.scene
        }.onEvent()
    }

    fun reportAppShow() {
        GameAccStatistic("gb_appselect_app_show").apply {
            this.source = this@AppsListActivity.source ?: ""
            this.scene = AccStatisticManager.Scene.APPSELECT.scene
        }.onEvent()
    }

    private fun reportConfirmClick() {
        GameAccStatistic("gb_appselect_confirm").apply {
            this.source = this@AppsListActivity.source ?: ""
            this.scene = AccStatisticManager.Scene.APPSELECT.scene
        }.onEvent()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadApps() {
        // MainScope collects on the main thread, so AppsCollector can touch the adapter and dialog
        // directly. The collection ends when onDestroy cancels the scope.
        scope.launch {
            getViewModel().apps
                .collect(AppsCollector(this@AppsListActivity))
        }

        // Once the installed-app list is available loading starts directly; otherwise the dialog
        // waits for 109501007.
        if (AppListManager.isLoaded()) {
            val appList = AppListManager.getAppList()
            // If the list is loaded but null or empty, the dialog is shown and fetchApps gets
            // true. A non-empty list fetches without the dialog.
            if (appList.isNullOrEmpty()) {
                showLoadingDialog()
                getViewModel().fetchApps(scope, true)
            } else {
                getViewModel().fetchApps(scope)
            }
        } else {
            // Only the dialog is shown here. The fetch happens when the handler receives
            // 109501007.
            showLoadingDialog()
        }
    }

    /**
     * A linear scan by package name that returns the first match. A null or empty name, or an
     * empty apps list, returns null at once.
     */
    fun findApp(packageName: String?): AppInfo? {
        if (null == packageName || packageName.isEmpty() || apps.isEmpty()) {
            return null
        }

        for (app in apps) {
            if (packageName == (app as AppInfo).packageName) {
                return app
            }
        }
        return null
    }

    private fun showLoadingDialog() {
        // No dialog is created for an activity that is already finishing.
        if (isFinishing) {
            return
        }
        // Any existing dialog is dismissed first, so at most one is shown and referenced.
        hideDialog()
        loadingDialog = LoadingDialog(this)
        loadingDialog?.show()
    }

    /**
     * Once loadingDialog is null, further calls do nothing. AppsCollector and onDestroy both rely
     * on this.
     */
    fun hideDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.acc_activity_apps_list)
        // Registration comes before loadApps, so a load-complete message sent after the isLoaded
        // check is not missed.
        CodedMessageBus.register(handler)
        initStatusBar()
        initViews()
        loadApps()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Teardown exceptions are logged rather than propagated. A throw here skips the remaining
        // steps.
        try {
            hideDialog()
            CodedMessageBus.unregister(handler)
            scope.cancel()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The system back key logs the same event as the title back button, then default
            // handling proceeds.
            reportBackClick()
            return super.onKeyDown(keyCode, event)
        }
        return super.onKeyDown(keyCode, event)
    }

    private inner class MessageHandler(looper: Looper, addedMessageCodes: IntArray) :
        CodedMessageHandler(
            looper,
            addedMessageCodes
        ) {
        override fun handleMessage(message: Message?) {
            when (message?.what) {
                // 应用列表加载完成
                109501007 -> {
                    // Re-fetches now that the installed-app list is available.
                    getViewModel().fetchApps(scope)
                }
                // 应用已卸载，obj 为包名
                109501009 -> {
                    val packageName = message.obj as String?
                    var app = findApp(packageName)
                    if (null != app) {
                        apps.remove(app)
                    }
                    // Notifies the adapter even when no matching app was found.
                    appsAdapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
