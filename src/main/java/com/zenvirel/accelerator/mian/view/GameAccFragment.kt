/*
 * Shows the game-acceleration list screen and keeps it in step with acceleration state, the
 * free-time quota and the battery. An activity-scoped GameListViewModel publishes package lists
 * through a flow; the fragment copies each emission into gameItems and refreshes GameItemAdapter,
 * whose header is a GameAccHeaderView. Coded main-looper messages and battery broadcasts update
 * single rows or the header between fetches. Setup order matters: onActivityCreated registers the
 * battery receiver, binds the adapter, starts collecting, then attaches lifecycle hooks. onDestroy
 * unregisters both receivers and cancels the coroutine scope.
 */
package com.zenvirel.accelerator.mian.view

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.ViewModelProvider
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.os.PowerManager
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import bluefay.app.FragmentSelectionListener
import bluefay.app.V4Fragment

import power.PowerHelper

import app.accelerator.AccGameManager
import app.accelerator.ResourceMonitor
import app.installed.AppListManager
import app.galretia.PackageRemovedReceiver
import app.util.EventBuilder
import app.utils.FreeTimeTracker
import accelerator.game.GameItemAdapter
import com.elbebex.core.utils.DefaultLifeCycleObserver
import com.zenvirel.accelerator.GameAccActivity
import com.zenvirel.accelerator.R
import com.zenvirel.accelerator.acc.GameAccDetailActivity
import com.zenvirel.accelerator.mian.entity.GameListItem
import com.zenvirel.accelerator.mian.header.GameAccHeaderView
import com.zenvirel.accelerator.mian.mvvm.GameListViewModel
import com.zenvirel.accelerator.mian.times.config.AccFreeTimeConfig
import com.zenvirel.accelerator.mian.times.dialog.AccFreeTimeOneceTipsDialog
import com.zenvirel.accelerator.mian.times.dialog.AccTimeEndTipsDialog
import com.zenvirel.accelerator.mian.ui.AppsListActivity
import com.zenvirel.accelerator.module.statistic.AccStatisticManager
import com.zenvirel.accelerator.module.statistic.GameAccStatistic

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import exposure.ExposureHelper
import exposure.ExposureItem

import acclist.AccListItem

import navigation.ActivityLauncher

import logging.Logger

import reward.RewardAdLoader

import statusbar.StatusBarUtils

import freetime.FreeTimeManager

import messaging.CodedMessageHandler

import toast.ToastUtils

import display.DensityUtils

import feature.FeatureSwitch

class GameAccFragment : V4Fragment(), FragmentSelectionListener {
    /**
     * Created in initRecycler, so battery and selection callbacks that run before then use safe
     * calls and do nothing.
     */
    private var headerView: GameAccHeaderView? = null

    /**
     * Scoped to the host activity, so other fragments of the same activity share this instance.
     * NONE skips locking because it is only read from main-thread callbacks.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(GameListViewModel::class.java)
    }
    /**
     * Runs the list collectors and fetches; cancelled in onDestroy, which also stops every
     * collector launched here.
     */
    private val scope = MainScope()
    /**
     * Backing list owned by the adapter; it is mutated here and then followed by a notify call.
     */
    private val gameItems = ArrayList<AccListItem>()
    private val gameAdapter = GameItemAdapter(gameItems)
    /**
     * Overwritten from the "source" argument, which may be null; the statistics then send the text
     * "null", because toString on a null String? gives that.
     */
    private var source: String? = "default"

    /**
     * Receives only the five listed message codes on the main looper, so it can touch views and
     * gameItems directly.
     */
    private val accUpdateListener = object : CodedMessageHandler(
        Looper.getMainLooper(),
        intArrayOf(
            109501001,
            109501003,
            109501004,
            109501008,
            109501009
        )
    ) {
        override fun handleMessage(message: Message?) {
            Logger.log("109501 handleMessage " + message?.what)
            if (message == null) return
            when (message.what) {
                109501001 -> {
                    // Refetches the list, passing the manager's first package along with the
                    // request.
                    val firstPackage = AccGameManager.firstPackage
                    getGameListViewModel().fetchPackageList(scope, firstPackage)
                }
                // 109501003 marks an app as accelerating, 109501004 as stopped
                109501003,
                109501004 -> {
                    Logger.log("109501", "GameAccFragment ACC_APP_STATUS_START: " + message.what)
                    updateAccStatus(message.what, message.obj)
                }
                109501008 -> {
                    fetchGameStatus(message.obj as String?)
                }
                // Reloads the installed-app list and drops the matching row. Nothing happens when
                // no row has that package.
                109501009 -> {
                    AppListManager.resetLoaded()
                    AppListManager.scheduleRefresh()
                    val pkgName = message.obj as String?
                    gameAdapter.findGameItem(pkgName)?.let {
                        gameItems.remove(it)
                        gameAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    private val batteryActions = arrayOf(
        Intent.ACTION_BATTERY_CHANGED,
        Intent.ACTION_BATTERY_LOW,
        Intent.ACTION_BATTERY_OKAY,
        Intent.ACTION_POWER_CONNECTED,
        Intent.ACTION_POWER_DISCONNECTED
    )
    /**
     * Cached from PowerHelper on each battery broadcast. It is read when the header's charge text
     * is updated.
     */
    private var charging = false
    private var powerManager: PowerManager? = null
    private var powerHelper: PowerHelper? = null

    private fun getGameListViewModel(): GameListViewModel {
        return viewModelLazy.value
    }

    /**
     * Maps 109501003 to true and any other id to false. It then does a linear search for the row
     * with that package and flips only that row's flag. An empty package or an unmatched row
     * returns without any update.
     */
    private fun updateAccStatus(msgId: Int, `object`: Any?) {
        var isStart = false
        when (msgId) {
            109501003 -> isStart = true
            109501004 -> isStart = false
        }
        val pkgName = `object` as String?
        if (TextUtils.isEmpty(pkgName)) return

        var index = -1
        for (i in gameItems.indices) {
            val item = gameItems[i]
            if (TextUtils.equals(pkgName, item.appPackageName)) {
                index = i
                break
            }
        }
        if (index == -1) return

        try {
            gameItems[index].accStatus = isStart
            // Adapter positions count the header rows, so with one header the data row at index 2
            // is redrawn at position 3.
            gameAdapter.notifyItemChanged(index + gameAdapter.headerLayoutCount)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.acc_frament_game, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The inflated layout must already be attached to the fragment's view; initRecycler and
        // initViews both look up their views through it.
        StatusBarUtils.fitStatusBar(view?.findViewById<LinearLayout>(R.id.toolBarView))
        initViews()
        initRecycler()
        observeGameList()
        initLifecycle()
    }

    /**
     * Shows a long toast and returns true only when no free time remains and the free-time feature
     * is on. The caller treats true as a consumed click.
     */
    private fun showNoTimeTips(): Boolean {
        if (!FreeTimeManager.hasRemaining() && FeatureSwitch.isFreeTimeEnabled()) {
            ToastUtils.show(
                mContext,
                getString(R.string.acc_game_app_no_time_tips),
                Toast.LENGTH_LONG
            )
            return true
        }
        return false
    }

    /**
     * Returns false when the game is already accelerating, time is not up, or the feature is off.
     * Otherwise it returns true even if the dialog is already showing, so a repeated click is
     * swallowed without a second dialog. Confirming the dialog starts the reward-ad flow.
     */
    private fun showTimeEndDialog(isAppAccelerating: Boolean): Boolean {
        if (isAppAccelerating || !FreeTimeManager.isTimeUp() || !FeatureSwitch.isFreeTimeEnabled()) {
            return false
        }
        if (childFragmentManager.findFragmentByTag("AccTimeEndTipsDialog") == null) {
            EventBuilder.onEvent("gb_ftclicknotimepop_show")
            AccTimeEndTipsDialog().apply {
                setOnDismissCallback {
                    EventBuilder.onEvent("gb_ftclicknotimepop_close")
                }
                setOnConfirmCallback {
                    EventBuilder.onEvent("gb_ftclicknotimepop_button_click")
                    showAccTimeResult()
                }
            }.show(childFragmentManager, "AccTimeEndTipsDialog")
        }
        return true
    }

    /**
     * Wires click, long-click and exposure handling, then attaches the header and item spacing.
     * headerView must exist before bindToRecyclerView and addHeaderView.
     */
    private fun initRecycler() {
        val view = this.view?.findViewById<RecyclerView>(R.id.gameRecyclerview)
        view?.layoutManager = LinearLayoutManager(context)
        gameAdapter.setOnItemClickListener { adapter, _, position ->
            when (gameItems[position].itemType) {
                // Type 1 rows are GameListItem entries. Checks run in order: time-end dialog, then
                // the no-time toast, then the statistic and navigation. A blocked click records no
                // statistic.
                1 -> {
                    val gameListItem = gameItems[position] as GameListItem
                    val accelerating = AccGameManager.isGameAccelerated(gameListItem.packageName)
                    if (showTimeEndDialog(accelerating)) return@setOnItemClickListener
                    if (showNoTimeTips()) return@setOnItemClickListener

                    statisticBoostClick(accelerating)

                    // Starting a game that is not yet accelerating first stops all current
                    // accelerations. Tapping an already accelerating game leaves them running.
                    if (!accelerating) {
                        AccGameManager.stopAll()
                    }
                    GameAccDetailActivity.start(requireContext(), gameListItem)
                }
                // Type 2 rows act as the entry to the full app list, and so does a long press on
                // any row.
                2 -> {
                    openAppList()
                }
            }
        }

        gameAdapter.setOnItemLongClickListener { adapter, _, position ->
            openAppList()
            true
        }

        gameAdapter.setExposureCallbacks(object : ExposureHelper.OnExposureListener<AccListItem> {
            override fun onExposure(list: ArrayList<ExposureItem<AccListItem>>) {
                list.map {
                    it.getItem()?.also {
                        when (it.itemType) {
                            1 -> {
                            }
                            2 -> {
                            }
                        }
                    }
                }
            }

        }, object : ExposureHelper.ExposureFilter<AccListItem> {
            // Reports an item only when it exists and hasReport() is false. A null item makes the
            // comparison null == false, so it is skipped.
            override fun needExposure(item: ExposureItem<AccListItem>): Boolean {
                return item.getItem()?.hasReport() == false
            }

        })
        headerView = GameAccHeaderView(context, getGameListViewModel().repository)
        gameAdapter.bindToRecyclerView(this.view?.findViewById<RecyclerView>(R.id.gameRecyclerview))
        gameAdapter.addHeaderView(headerView)
        view?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Position 0 is the header, so it gets no gap; every other row gets an 8dp bottom
                // offset.
                if (parent.getChildAdapterPosition(view) != 0) {
                    val const8dp = DensityUtils.dp2px(context, 8)
                    outRect.bottom = const8dp
                }
            }

        })
    }

    private fun initLifecycle() {
        Logger.log("109501 initLifecycle addUpdateListener")
        // Hands the message handler to the view model.
        accUpdateListener.let { getGameListViewModel().disposable = it }
        lifecycle.addObserver(object : DefaultLifeCycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                headerView?.setActive(true)
                // The one-time free-time popup appears only if the tracker says it was never
                // shown, the remote config enables it and the feature switch is on. It is marked
                // shown before display, so it appears at most once.
                if (FreeTimeTracker.isPopupNotShown() && AccFreeTimeConfig.getInstance().freeTimePop
                    && FeatureSwitch.isFreeTimeEnabled()) {
                    EventBuilder.onEvent("gb_ftgetpop_show")
                    FreeTimeTracker.markPopupShown()
                    FreeTimeManager.setPopupShown(true)
                    AccFreeTimeOneceTipsDialog().show(childFragmentManager, "AccFreeTimeOneceTipsDialog")
                }
            }

            override fun onPause(owner: LifecycleOwner) {
                headerView?.setActive(false)
            }

            // Cancels any running fetch in the view model; the coroutine scope itself is cancelled
            // in onDestroy.
            override fun onDestroy(owner: LifecycleOwner) {
                getGameListViewModel().cancelFetch()
            }
        })
    }

    /**
     * Each emission fully replaces gameItems and triggers a full redraw. The first fetch is
     * requested only after the collector is launched.
     */
    private fun observeGameList() {
        source = arguments?.getString("source")
        scope.launch {
            getGameListViewModel().packages.collect {
                gameItems.clear()
                gameItems.addAll(it)
                gameAdapter.notifyDataSetChanged()
            }
        }
        getGameListViewModel().fetchPackageList(scope)
    }

    /**
     * Creates the power helpers only once, logs the page show, starts battery listening and sets
     * toolbar visibility. The back arrow appears only when hosted by GameAccActivity, where it
     * finishes that activity.
     */
    private fun initViews() {
        if (powerManager == null) {
            powerManager = activity?.getSystemService(Context.POWER_SERVICE) as PowerManager?
        }
        if (powerHelper == null) {
            activity?.let {
                powerHelper = PowerHelper(it)
            }
        }

        source = arguments?.getString("source")
        statisticShow()

        registerBatteryReceiver()

        val settingIcon= view?.findViewById<AppCompatImageView>(R.id.settingIcon)
        settingIcon?.visibility = View.GONE
        view?.findViewById<AppCompatImageView>(R.id.gameAccIcon)?.visibility = View.GONE
        view?.findViewById<TextView>(R.id.tv_title)?.visibility = View.VISIBLE
        if (activity is GameAccActivity) {
            view?.findViewById<ImageView>(R.id.iv_back)?.visibility = View.VISIBLE
            view?.findViewById<ImageView>(R.id.iv_back)?.setOnClickListener(::onBackClick)
        } else {
            view?.findViewById<ImageView>(R.id.iv_back)?.visibility = View.GONE
        }
    }

    private fun onBackClick(view: View) {
        activity?.finish()
    }
    /**
     * Starts an app-list refresh and registers the package-removal receiver before any view
     * exists; onDestroy unregisters it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppListManager.scheduleRefresh()
        PackageRemovedReceiver.register(mContext)
    }

    /**
     * A null package does nothing. Otherwise it launches another collector that replaces the list
     * on each emission, then requests a fetch for that package.
     */
    private fun fetchGameStatus(pkg: String?) {
        pkg?.let {
            scope.launch {
                getGameListViewModel().packages.collect {
                    gameItems.clear()
                    gameItems.addAll(it)
                    gameAdapter.notifyDataSetChanged()
                    Logger.log("109501", "notifyRefreshAccList")
                }
            }
            getGameListViewModel().fetchPackageList(scope, pkg)
        }
    }

    /**
     * Reports the boost click as BOOSTING when the game is already accelerating, otherwise as
     * NONE.
     */
    private fun statisticBoostClick(isAppAccelerating: Boolean) {
        val state = if (isAppAccelerating) {
            AccStatisticManager.State.BOOSTING.state
        } else {
            AccStatisticManager.State.NONE.state
        }
        GameAccStatistic("gb_main_boostbtn_click").apply {
            this.source = this@GameAccFragment.source.toString()
            this.scene = AccStatisticManager.Scene.MAIN.scene
            this.state = state
        }.onEvent()
    }

    private fun statisticAppSelect() {
        GameAccStatistic("gb_main_appselectbtn_click").apply {
            this.source = this@GameAccFragment.source.toString()
            this.scene = AccStatisticManager.Scene.MAIN.scene
        }.onEvent()
    }

    private fun statisticShow() {
        GameAccStatistic("gb_main_show").apply {
            this.source = this@GameAccFragment.source.toString()
            this.scene = AccStatisticManager.Scene.MAIN.scene
        }.onEvent()
    }
    override fun onReSelected(context: Context?, args: Bundle?) {
    }

    /**
     * Tab selection turns header refreshing on, and onUnSelected turns it off again.
     */
    override fun onSelected(context: Context?, args: Bundle?) {
        headerView?.setRefreshing(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onUnSelected(context: Context?, args: Bundle?) {
        headerView?.setRefreshing(false)
    }

    /**
     * Integer math gives minutes to full from a per-source full-charge time: AC 180, USB 240,
     * wireless 120, anything else 180. For example, AC at level 40 gives 60*180/100 = 108 minutes,
     * USB gives 144 and wireless gives 72.
     */
    private fun estimateChargeMinutes(plugged: Int, batteryLevel: Int): Int {
        return when (plugged) {
            BatteryManager.BATTERY_PLUGGED_AC -> {
                ((100 - batteryLevel) * 180 / 100 * 1.0f).toInt()
            }
            BatteryManager.BATTERY_PLUGGED_USB -> {
                ((100 - batteryLevel) * 240 / 100 * 1.0f).toInt()
            }
            BatteryManager.BATTERY_PLUGGED_WIRELESS -> {
                ((100 - batteryLevel) * 120 / 100 * 1.0f).toInt()
            }
            else -> {
                ((100 - batteryLevel) * 180 / 100 * 1.0f).toInt()
            }
        }
    }

    /**
     * A level of 0 or below is replaced with ResourceMonitor's reading. At 100 the header text is
     * cleared; otherwise the formatted string gets hours and minutes, so 108 minutes becomes 1 and
     * 48.
     */
    private fun updateBatteryInfo(plugged: Int, battery: Int, isCharging: Boolean) {
        var level = battery
        if (level <= 0) {
            level = ResourceMonitor.getBatteryLevel().toInt()
        }
        val chargeMinutes = estimateChargeMinutes(plugged, level)
        val h = (chargeMinutes / 60)
        val m = (chargeMinutes % 60)
        if (level == 100) {
            getString(R.string.acc_game_acc_battery_charge_complete)
            headerView?.updateDuration("", isCharging)
        } else {
            val tv = getString(R.string.acc_game_acc_battery_charge_full_time)
            val text = String.format(tv, h,  m)
            headerView?.updateDuration(text, isCharging)
        }
    }

    /**
     * Handles the standard battery actions plus the power-save and vendor power-mode actions. Only
     * an EXTRA_STATUS of charging produces a time estimate; every other status clears the header
     * text, while still passing the current charging flag.
     */
    private val batteryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null || intent.action == null) return
            val action = intent.action
            if (action in batteryActions
                || PowerManager.ACTION_POWER_SAVE_MODE_CHANGED == action
                || huaweiPowerModeAction == action
                || miuiPowerSaveAction == action) {
                // A missing level extra defaults to 0, which updateBatteryInfo replaces with
                // ResourceMonitor's value.
                val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
                val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
                if (powerHelper == null) {
                    activity?.let {
                        powerHelper = PowerHelper(it)
                    }
                }
                powerHelper?.let {
                    charging = it.isCharging()
                }
                val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
                if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                    updateBatteryInfo(plugged, level, charging)
                } else {
                    headerView?.updateDuration("", charging)
                }
            }
        }
    }

    /**
     * ACTION_POWER_SAVE_MODE_CHANGED is added only on API 21 and above. The vendor actions are
     * added on every version. Any failure is only printed, so the screen still opens without
     * battery updates.
     */
    private fun registerBatteryReceiver() {
        try {
            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_BATTERY_CHANGED)
            filter.addAction(Intent.ACTION_BATTERY_LOW)
            filter.addAction(Intent.ACTION_BATTERY_OKAY)
            filter.addAction(Intent.ACTION_POWER_CONNECTED)
            filter.addAction(Intent.ACTION_POWER_DISCONNECTED)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                filter.addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED)
            }
            filter.addAction(huaweiPowerModeAction)
            filter.addAction(miuiPowerSaveAction)
            requireActivity().registerReceiver(batteryReceiver, filter)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Grants the reward only when the ad reports success. The toast divides the accumulated total
     * by 60 twice before showing it.
     */
    private fun showAccTimeResult() {
        RewardAdLoader.loadAd(requireActivity()) { success: Boolean ->
            if (success) {
                FreeTimeManager.grantReward()
                val accAddTotal = FreeTimeManager.getAccTotal()
                ToastUtils.show(requireContext(), "恭喜获得" + accAddTotal / 60 / 60 + "小时加速时长", Toast.LENGTH_LONG)
            }
        }
    }

    /**
     * Vendor broadcast actions, matched in batteryReceiver and added to the receiver's filter.
     */
    private val huaweiPowerModeAction = "huawei.intent.action.POWER_MODE_CHANGED_ACTION"
    private val miuiPowerSaveAction = "miui.intent.action.POWER_SAVE_MODE_CHANGED"

    private fun openAppList() {
        statisticAppSelect()
        ActivityLauncher.startActivity(requireActivity(), Intent(requireActivity(), AppsListActivity::class.java))
    }

    /**
     * Any failure, such as the receiver never having been registered, is only printed.
     */
    private fun unregisterBatteryReceiver() {
        try {
            requireActivity().unregisterReceiver(batteryReceiver)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Undoes the registrations from onCreate and initViews and cancels the scope, which ends every
     * collector launched by observeGameList and fetchGameStatus.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterBatteryReceiver()
        PackageRemovedReceiver.unregister(mContext)
        scope.cancel()
    }

}
