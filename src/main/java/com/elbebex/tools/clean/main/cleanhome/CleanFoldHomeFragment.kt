/*
 * Runs the collapsible clean home screen: a header with a score view and app name sits above a
 * two-column card grid fed by a list view model. onActivityCreated sets things up in order: event
 * bus registration, a one-time lifecycle observer, views and the page-flow collector, then the
 * first data fetch; each resume fetches again. Every page emission rewrites the shared itemList,
 * which the adapter, span lookup, click handlers and guide view model all read by position or id.
 * Clicks go through the view model and an injected presenter, exposures and clicks become
 * analytics events, and a back-press retain dialog is registered with a feature manager.
 */
package com.elbebex.tools.clean.main.cleanhome

import activityutil.ActivityUtils
import android.app.Activity
import android.app.AlertDialog
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.ViewModelProvider
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.support.design.widget.AppBarLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import appcore.Analytics
import appcore.AppContextHolder
import appcore.DynamicPrefs
import bluefay.app.V4Fragment
import cleanevent.EventContent
import com.elbebex.core.config.BackPressConfig
import com.elbebex.dynamic.list.config.DynamicPageConfig
import com.elbebex.dynamic.list.mvvm.DynamicListViewModel
import com.elbebex.tools.clean.alone.R
import com.elbebex.tools.clean.main.cleanhome.guide.CleanMainGuideViewModel
import com.elbebex.tools.clean.main.config.HomeListConfig
import com.ralvetix.utils.DefaultLifeCycleObserver
import cooling.CoolingUtils
import coreutil.DateUtils
import coreutil.TaiChiUtils
import defragtask.DefragmentationInfoBuilder
import exposure.ExposeHelper
import exposure.ExposeItem
import homeadapter.HomeListAdapter
import homecallback.ClickCallback
import homecallback.ListCallback
import homeitem.HomeListItem
import homepresenter.ExposureTracker
import homepresenter.FoldLayoutHelper
import homepresenter.HomePresenter
import homeview.FoldHomeView
import itemprovider.CleanItemProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import log.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import prefs.PrefStore
import remoteconfig.ConfigReader
import report.EventReporter
import retain.FeatureManager
import statusbar.StatusBarUtils
import theme.ThemeDrawables
import viewmodelfactory.ListViewModelFactory
import app.view.ViewFactoryRegistry
import weather.WeatherWidget

/**
 * 清理主页折叠态 Fragment。
 */
class CleanFoldHomeFragment : V4Fragment(), FoldHomeView, KoinComponent {
    /**
     * Scoped to this fragment under a fixed key, so a recreated fragment in the same activity gets
     * its own view model with its own factory's callbacks.
     */
    private val mListViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, ListViewModelFactory(object : ListCallback {
            // Invoked by the view model to reload, which starts a new fetch and broadcasts a
            // refresh.
            override fun onRefresh() {
                initHomeData()
            }

            // A click handled inside the view model broadcasts a refresh and reports the item
            // under the submenu-click event.
            override fun onItemClick(clickItem: HomeListItem) {
                notifyRefresh()
                reportItem("cl_submenu_click", clickItem)
            }

            override fun getConfigClass(): Class<out DynamicPageConfig> {
                return HomeListConfig::class.java
            }
        })).get("md_clean_home_A0028", DynamicListViewModel::class.java)
    }
    /**
     * A MainScope runs on the main dispatcher; it hosts both the page-flow collector and each
     * fetch, and it is cancelled only in the onDestroy observer.
     */
    private val mScope = MainScope()
    private val mGuideViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(CleanMainGuideViewModel::class.java)
    }
    /**
     * Holds only the most recent fetch job, overwritten by each initHomeData call, so onDestroy
     * cancels that one.
     */
    private var mLoadJob: Job? = null
    /**
     * The same list instance is handed to the adapter, so positions reported by the adapter index
     * straight into it; it is cleared and refilled on each page emission.
     */
    private val itemList = ArrayList<HomeListItem>()
    private var mAdapter: HomeListAdapter? = null
    /**
     * Koin builds the presenter with this fragment as its view plus a lambda that routes an id
     * back into performListItemClick.
     */
    private val mPresenter: HomePresenter by inject {
        parametersOf(this, { id: Int ->
            Logger.d("koin inject CleanHomePresenter performListItemClick : " + id)
            performListItemClick(id)
        })
    }
    private var mLastOffset = 0
    /**
     * Reset to false in onActivityCreated, so the header is bound from the first emission that
     * carries a non-null header and is ignored afterwards.
     */
    private var mHeaderInited = false
    /**
     * Keeps the lifecycle observer from being added twice if onActivityCreated runs again for the
     * same instance.
     */
    private var mLifecycleInited = false
    private var mWeatherView: WeatherWidget? = null
    /**
     * These getters call requireView and findViewById on every access, so they throw if used
     * before onCreateView returns a view or after it is destroyed.
     */
    private val layout_toolbar: View get() = requireView().findViewById(R.id.layout_toolbar)
    private val homeCardRecyclerview: RecyclerView get() = requireView().findViewById(R.id.homeCardRecyclerview)
    private val mainScoreView: CleanMainScoreView get() = requireView().findViewById(R.id.mainScoreView)
    private val appNameView: TextView get() = requireView().findViewById(R.id.appNameView)
    private val foldRootView: View get() = requireView().findViewById(R.id.foldRootView)
    private val homeHeaderView: AppBarLayout get() = requireView().findViewById(R.id.homeHeaderView)
    private val homeRootView: View get() = requireView().findViewById(R.id.homeRootView)
    private val layout_right: ViewGroup get() = requireView().findViewById(R.id.layout_right)

    private fun initHomeData() {
        Logger.d("CleanFoldHomeFragment initHomeData")
        // The fetch runs in mScope; its results arrive through pageFlow, which initViews collects,
        // not through the returned job.
        mLoadJob = mListViewModel.fetchPageData(mScope)
        notifyRefresh()
    }

    fun initLifecycle() {
        lifecycle.addObserver(object : DefaultLifeCycleObserver() {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                // Cancelling the scope also stops the pageFlow collector started in initViews.
                mScope.cancel()
                mLoadJob?.cancel()
                EventBus.getDefault().unregister(this@CleanFoldHomeFragment)
                ExposureTracker.clear()
            }

            override fun onPause(owner: LifecycleOwner) {
                // Forwards pause to the presenter so it can suspend its own work while the screen
                // is not in front.
                super.onStop(owner)
                mPresenter.onPause()
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                mPresenter.onResume()
                // Each resume triggers a fresh fetch and weather refresh, then rechecks which
                // cards are on screen for exposure reporting.
                initHomeData()
                mWeatherView?.refresh(null)
                ExposureTracker.checkExposure(homeCardRecyclerview, mAdapter)
            }
        })
    }

    fun initViews() {
        StatusBarUtils.fitStatusBar(layout_toolbar)
        Logger.d("zzzCallBack initViews initScanCleanPresenter")
        mPresenter.init()
        mScope.launch {
            // Collection runs until mScope is cancelled, so every later fetch lands here and
            // rebuilds the grid.
            mListViewModel.pageFlow.collect { pair ->
                Logger.d("CleanFoldHomeFragment initHomeData success")
                if (!mHeaderInited && pair != null) {
                    val header = pair.first
                    if (header != null) {
                        mainScoreView.visibility = if (header.isShowScore) View.VISIBLE else View.GONE
                        appNameView.text = header.appName
                        mHeaderInited = true
                        mPresenter.bindScoreView(mainScoreView, header.isShowScore)
                    }
                }
                itemList.clear()
                // Items whose action is the app-manager intent are dropped before display; a null
                // pair or null list leaves itemList empty.
                val list = pair?.second?.filter { it.action != "wifi.intent.action.appmanager" }
                if (!list.isNullOrEmpty()) {
                    itemList.addAll(list)
                }
                // The guide view model is given the same filtered list, so guide selection and
                // recorded ids match what the grid shows.
                mAdapter?.setNewData(itemList)
                mGuideViewModel.initPageData(itemList)
                // The fold layout is bound only when there is at least one item; an empty result
                // keeps the previous binding.
                if (itemList.size > 0) {
                    FoldLayoutHelper.bindList(foldRootView, homeCardRecyclerview, itemList)
                }
                ExposureTracker.checkExposure(homeCardRecyclerview, mAdapter)
            }
        }
        homeCardRecyclerview.layoutManager = GridLayoutManager(requireContext(), 2)
        val adapter = HomeListAdapter("Clean", itemList, CleanItemProvider(), object : ClickCallback {
            override fun onItemClick(view: View, position: Int, subPosition: Int) {
                mListViewModel.onItemClick(itemList, view, position, subPosition)
            }

            override fun onExpose(itemList: ArrayList<ExposeItem<HomeListItem>>) {
            }
        })
        // Span size comes from each item, so on the 2-column grid an item with spanSize 2 fills a
        // whole row and spanSize 1 takes half.
        adapter.setSpanSizeLookup { _, position -> itemList[position].spanSize }
        adapter.setOnItemClickListener { _, view, position ->
            mListViewModel.onItemClick(itemList, view, position) { intent, item ->
                mPresenter.startFunction(activity, intent, item, "submenu")
            }
            // Runs after the view model handles the click, using the same position to tell the
            // guide view model which item was chosen.
            mGuideViewModel.selectItem(itemList[position])
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.buttonView) {
                homeCardRecyclerview.findViewHolderForLayoutPosition(position)?.itemView?.performClick()
            }
        }
        adapter.setExposeListener(object : ExposeHelper.OnExposeListener<HomeListItem> {
            override fun onExpose(expList: ArrayList<ExposeItem<HomeListItem>>) {
                // map is used only for its side effects; each exposed item of a reportable type is
                // sent as a homepage-show event.
                expList.map {
                    if (HomeListItem.reportTypes().contains(it.item?.itemType)) {
                        it.item?.let { item -> reportItem("cl_homepage_show", item) }
                    }
                }
            }
        }, object : ExposeHelper.ExposeFilter<HomeListItem> {
            override fun shouldExpose(expItem: ExposeItem<HomeListItem>): Boolean {
                // Only items not yet reported pass, because reportItem marks each item reported
                // and a second exposure is then filtered out; items of type 15 never pass.
                return expItem.item?.hasReport() == false && expItem.item?.itemType != 15
            }
        })
        mAdapter = adapter
        adapter.bindToRecyclerView(homeCardRecyclerview)
        homeHeaderView.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val offset = -verticalOffset * 1.0f
            try {
                // 头部收起一半时分数区完全透明
                val alpha = 1 - offset / appBarLayout.totalScrollRange * 2
                mainScoreView.alpha = if (alpha < 0.0f) 0.0f else alpha
                // Turns the change in header offset into a scroll delta with the sign RecyclerView
                // uses: going from 0 to -30 gives dy 30, so the fold layout gets one kind of delta
                // from both listeners.
                val dy = -(verticalOffset - mLastOffset)
                mLastOffset = verticalOffset
                FoldLayoutHelper.onScroll(foldRootView, dy)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
        homeCardRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The grid's own scroll deltas go to the same fold helper as the header's, so
                // folding continues once the header is fully collapsed.
                FoldLayoutHelper.onScroll(foldRootView, dy)
            }
        })
        // The first callback forwards a non-null id from the score view to the normal click path;
        // the second reloads the root background from the current theme drawable.
        mainScoreView.setCallbacks({ id -> if (id != null) performListItemClick(id) }, {
            homeRootView.background = resources.getDrawable(ThemeDrawables.getHomeBackground())
        })
        // The weather view is added only when both the remote flag is on and the config switch is
        // 1, and 1 is also the default when that key is missing.
        if (TaiChiUtils.isEnabled("V1_LSKEY_113354") && ConfigReader.getInt("weather", "weather_main_switch", 1) == 1) {
            val view = ViewFactoryRegistry.createView(activity, "main")
            if (view != null) {
                layout_right.addView(view)
            }
            // Kept only when the created view is a WeatherWidget, so onResume can refresh it; any
            // other non-null view is still added to the layout.
            if (view is WeatherWidget) {
                mWeatherView = view
            }
        }
    }

    private fun performListItemClick(id: Int) {
        // Reached from both the presenter lambda and the score view; the id is recorded with the
        // guide view model before it is resolved.
        mGuideViewModel.recordGuideShown(id)
        val item = itemList.firstOrNull { it.id == id }
        // An id absent from the current list is handed to the presenter to start directly; a
        // listed item opens through the view model and is started with source "main".
        if (item == null) {
            mPresenter.startById(id)
        } else {
            mListViewModel.openItem(item, context) { intent, entity ->
                mPresenter.startFunction(activity, intent, entity, "main")
            }
        }
    }

    private fun reportItem(eventId: String, item: HomeListItem) {
        val map = HashMap<String, Any?>()
        map["secKey"] = item.secKey
        map["name"] = item.name
        // An empty or null red value is reported as "0"; other values pass through as they are.
        map["red"] = if (TextUtils.isEmpty(item.red)) "0" else item.red
        map["redcon"] = item.redContent
        map["func_id"] = item.id
        EventReporter.onExtEvent(eventId, map)
        // Marking the item reported is what makes the exposure filter skip it from then on, so
        // each item sends one show event until its reported flag is cleared.
        item.setReported(true)
    }

    private fun showRetainDialog(): AlertDialog? {
        val view = LayoutInflater.from(mContext).inflate(R.layout.clean_fold_dialog, null)
        (view.findViewById<View>(R.id.retain_icon) as ImageView).setImageResource(R.drawable.retain_chip)
        (view.findViewById<View>(R.id.retain_top) as TextView).setText(R.string.retain_chip_top)
        val info = DefragmentationInfoBuilder().store.loadInfo()
        // The stored info is stamped with the current time and flagged as retained, then saved
        // back as JSON, before the dialog is shown.
        info.setRecordTime(System.currentTimeMillis())
        info.setRetained(true)
        PrefStore.putString(AppContextHolder.getAppContext(), "CLEAN_DEFRAGMENTATION", "key_incomplete_clean_info", info.toJson())
        val count = info.chipCount
        val title = String.format(mContext.getString(R.string.retain_chip_title), count)
        val builder = SpannableStringBuilder(title)
        // The count in the title is coloured from index 2 up to 5 characters before the end: for a
        // 20-character title, characters 2 through 14.
        builder.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.wifitools_clean_ff4d00)), 2,
            title.length - 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        (view.findViewById<View>(R.id.retain_title) as TextView).text = builder
        (view.findViewById<View>(R.id.retain_tip) as TextView).setText(R.string.retain_chip_tip)
        (view.findViewById<View>(R.id.retain_btn) as TextView).setText(R.string.retain_chip_btn)
        val dialog = AlertDialog.Builder(mContext, R.style.TransDialog).setView(view).show()
        // The confirm button opens defragmentation with an intent limited to this app's own
        // package, closes the dialog and logs an "into" click.
        view.findViewById<View>(R.id.retain_btn).setOnClickListener {
            val intent = Intent("wifi.intent.action.defragmentation")
            intent.setPackage(mContext.packageName)
            mContext.startActivity(intent)
            dialog.dismiss()
            val map = HashMap<String, Any>()
            map["style"] = "fragment_backpop"
            map["action"] = "into"
            Analytics.onExtEvent("wf_popup_click", map)
        }
        view.findViewById<View>(R.id.retain_close).setOnClickListener {
            dialog.dismiss()
            val map = HashMap<String, Any>()
            map["style"] = "fragment_backpop"
            map["action"] = "exit"
            Analytics.onExtEvent("wf_popup_click", map)
        }
        // The show event is logged once per dialog, after both buttons are wired.
        val map = HashMap<String, Any>()
        map["style"] = "fragment_backpop"
        Analytics.onExtEvent("wf_popup_show", map)
        return dialog
    }

    override fun onFunctionComplete(id: Int) {
        // Does nothing when the id is not in the current list; otherwise it marks the item
        // finished, clears its red dot and redraws only that position.
        val item = itemList.firstOrNull { it.id == id }
        if (item != null) {
            item.setFinished(true)
            item.setShowRedDot(false)
            val index = itemList.indexOf(item)
            mAdapter?.notifyItemChanged(index)
        }
    }

    override fun isInvalid(): Boolean {
        // The presenter is considered invalid once the fragment is destroyed or its activity is no
        // longer available.
        return isFragmentDestroyed() || !ActivityUtils.isAvailable(activity)
    }

    override fun onCleanFinished() {
        // Behind a remote flag, a finished clean marks items 1 and 2 complete through the same
        // path as any single function.
        if (TaiChiUtils.isEnabled("V1_LSKEY_99370")) {
            onFunctionComplete(1)
            onFunctionComplete(2)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The guard avoids registering twice, since onActivityCreated can run again while the
        // onDestroy unregister has not yet happened.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        onEvent("cl_homepage_show")
        if (!mLifecycleInited) {
            mLifecycleInited = true
            initLifecycle()
        }
        // The header flag is cleared and the views are set up before initHomeData, so the
        // collector already exists when the first page arrives.
        mHeaderInited = false
        initViews()
        initHomeData()
        FeatureManager.getInstance().register("Clean", object : FeatureManager.RetainCallback {
            override fun needShow(activity: Activity, feature: FeatureManager.Feature, lastShowTime: Long): Boolean {
                val showCount = DefragmentationInfoBuilder().store.currentShowCount
                // 跨天后重置当天的挽留弹窗次数
                if (!DateUtils.isSameDay(System.currentTimeMillis(), lastShowTime)) {
                    DynamicPrefs.putRetainCount(mContext, feature.name, 0L)
                }
                val count = DynamicPrefs.getRetainCount(mContext, feature.name)
                val s = "tracer77:feature.name:" + feature.name + ",currentTimeShowInfo:" + showCount + ",count:" + count +
                    ",BackPressConfig.getConfig().fragmentDayLimit:" + BackPressConfig.getConfig().fragmentDayLimit
                var show = false
                Logger.d(s)
                // Only the "chip" feature can show, and only while the stored show count is below
                // 1 and today's count is under the daily limit: with limit 2 and count 1 it shows
                // and stores 2, then the next check fails.
                if ("chip" == feature.name && showCount < 1) {
                    if (count < BackPressConfig.getConfig().fragmentDayLimit) {
                        show = true
                    }
                }
                if (show) {
                    DynamicPrefs.putRetainCount(mContext, feature.name, count + 1L)
                }
                return show
            }

            override fun showRetain(activity: Activity, feature: FeatureManager.Feature, listener: DialogInterface.OnKeyListener?) {
                // The back-press key listener from the feature manager is attached to the dialog
                // so key events reach it.
                showRetainDialog()?.setOnKeyListener(listener)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.clean_fold_home_fragment, container, false)
    }

    fun onEvent(funId: String) {
        val map = HashMap<String, Any>()
        // The cooling state is turned into a string and sent with each event name passed in.
        map["isCooling"] = "" + CoolingUtils.getCoolingState(context)
        EventReporter.onExtEvent(funId, map)
    }

    /**
     * Delivered on the main thread while registered, between onActivityCreated and the onDestroy
     * observer; each event is handed to the presenter unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventSub(eventContent: EventContent) {
        mPresenter.handleEvent(eventContent)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Exposure is rechecked only when the fragment becomes visible again; hiding it changes
        // nothing.
        if (hidden) {
            return
        }
        ExposureTracker.checkExposure(homeCardRecyclerview, mAdapter)
    }

    companion object {
        /**
         * Posts a message with a fixed what code through AppContextHolder after each fetch and
         * each item click handled by the view model; it holds no fragment state, so it is callable
         * without an instance.
         */
        fun notifyRefresh() {
            val message = Message.obtain()
            message.what = 128606
            AppContextHolder.dispatch(message)
        }
    }
}
