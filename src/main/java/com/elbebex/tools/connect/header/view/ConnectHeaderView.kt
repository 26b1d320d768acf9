/*
 * A connection-screen header that shows either a permission guide panel or a main control panel,
 * with a two-column dynamic list beneath them. The list view model fetches page data in this
 * view's MainScope, and each pageFlow emission refills dataList in place and pushes it to the
 * adapter, which sends clicks and exposures back through the view model and analytics. Status
 * updates arrive through setStatus, are stored in ConnectHeaderViewModel, and refreshViewByStatus
 * then picks the visible panel on the main thread. Both view models are fetched from the hosting
 * context cast to FragmentActivity, and onDestroy cancels the scope.
 */
package com.elbebex.tools.connect.header.view

import android.arch.lifecycle.ViewModelProvider
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.support.constraint.ConstraintLayout
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.AppContextHolder
import clean.home.CleanItemBinder
import com.elbebex.dynamic.list.config.DynamicPageConfig
import com.elbebex.dynamic.list.mvvm.DynamicListViewModel
import com.elbebex.tools.clean.alone.R
import com.elbebex.tools.connect.header.ConnectHeaderViewModel
import com.elbebex.tools.connect.header.config.ConnectListConfig
import configcenter.ConfigManager
import exposure.ExposureHelper
import exposure.ExposureItem
import homeheader.AdView
import homeheader.OnEventListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import dynamic.list.DynamicListAdapter
import listcallback.DynamicListItemClickListener
import listcallback.DynamicPageListActionListener
import app.provider3.ListenerHolder
import listfactory.DynamicListViewModelFactory
import listmodel.GuideItem
import listutil.DensityUtils
import listutil.ItemSmoothScroller
import listutil.ViewUtils
import log.Logger
import org.json.JSONObject
import stats.Analytics
import statustext.StatusTextUtils
import wifi.WifiScanner

/**
 * Implements AdView, but most host callbacks are no-ops; only status, event listener, enter
 * animation and instance-state hooks do work here.
 */
class ConnectHeaderView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), AdView {

    private var guidePermissionLayout: View? = null
    private var guidePermissionTitle: AppCompatTextView? = null
    private var guidePermissionContent: AppCompatTextView? = null
    private var dynamicList: RecyclerView? = null
    private var connectMainControl: ConnectMainControlView? = null
    private var adapter: DynamicListAdapter? = null
    /**
     * One list instance is shared by the adapter, span lookup, click handlers and
     * smoothScrollToItem, so it is cleared and refilled rather than replaced.
     */
    private val dataList = ArrayList<GuideItem>()

    /**
     * Requested under that fixed key from the activity-scoped provider, so repeated access returns
     * the same instance for this activity; the listener logs click analytics with source and
     * module only when each is non-empty, and onLoad re-runs loadDynamicList.
     */
    private val dynamicListViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(getContext() as FragmentActivity, DynamicListViewModelFactory(object : DynamicPageListActionListener {
            override fun onItemClick(displayItem: GuideItem) {
                val valueMap = HashMap<String, String?>()
                if (!TextUtils.isEmpty(displayItem.source)) {
                    valueMap["source"] = displayItem.source
                }
                if (!TextUtils.isEmpty(displayItem.module())) {
                    valueMap["module"] = displayItem.module()
                }
                Analytics.onEvent("wifitools_into_click", valueMap)
            }

            override fun onLoad() {
                loadDynamicList()
            }

            override fun configClass(): Class<out DynamicPageConfig> {
                return ConnectListConfig::class.java
            }
        })).get("md_connect_home_A0028", DynamicListViewModel::class.java)
    }

    /**
     * Activity-scoped through NewInstanceFactory, so other users of ConnectHeaderViewModel in the
     * same activity get this same instance.
     */
    private val connectHeaderViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(getContext() as FragmentActivity, ViewModelProvider.NewInstanceFactory()).get(ConnectHeaderViewModel::class.java)
    }

    private val scope = MainScope()
    private var listJob: Job? = null

    // Set by saveInstanceState; restoreInstanceState only restores the control after it
    private var isSaveInstanceState = false
    private var eventListener: OnEventListener? = null
    /**
     * Stays -1 until the first accepted setStatus and is what getStatus returns.
     */
    private var status = -1
    private var statusTxt: String? = null

    /**
     * Initialize the header
     */
    init {
        // Inflates with this view as parent, so init must come after it because bindViews looks
        // children up with findViewById.
        LayoutInflater.from(context).inflate(R.layout.connect_main_header_view, this)
        init()
    }

    /**
     * Public, so calling it again rebinds views, launches another pageFlow collector, starts
     * another fetch and replaces the ListenerHolder callback.
     */
    fun init() {
        bindViews()
        setupContent()
        startInitialLoad()
    }

    private fun bindViews() {
        guidePermissionLayout = findViewById(R.id.guidePermissionLayout)
        guidePermissionTitle = findViewById(R.id.guidePermissionTitle)
        guidePermissionContent = findViewById(R.id.guidePermissionContent)
        dynamicList = findViewById(R.id.connectDynamicList)
        connectMainControl = findViewById(R.id.connectMainControl)

        // onStatus forwards positions to the carousel scroll; onClick hands the click to
        // eventListener when display type is 13, otherwise launches the target.
        connectMainControl?.setActionCallback(object : ConnectMainControlView.ActionCallback {
            override fun onStatus(position: Int) {
                smoothScrollToItem(position)
            }

            override fun onClick() {
                if (connectHeaderViewModel.getDisplayType() == 13) {
                    connectHeaderViewModel.reportDisplayForStatus(false)
                    eventListener?.onControlClick()
                } else {
                    connectHeaderViewModel.launchTarget(context)
                }
            }
        })
    }

    private fun setupContent() {
        hideGuideViews()
        setupAdapter()
        loadDynamicList()
    }

    private fun setupAdapter() {
        scope.launch {
            // Each emission clears the list first, so a null pair or null second leaves it empty;
            // adapter is null-checked because it is assigned after this launch.
            dynamicListViewModel.pageFlow.collect {
                dataList.clear()
                it?.second?.let {
                    dataList.addAll(it)
                }
                adapter?.setNewData(dataList)
            }
        }

        // Two columns; the span lookup below lets each item take one or both spans via spanSize.
        dynamicList?.layoutManager = GridLayoutManager(context, 2)
        adapter = DynamicListAdapter(
            "Connect",
            dataList,
            CleanItemBinder(),
            object : DynamicListItemClickListener {
                override fun onItemClick(
                    view: View,
                    position: Int,
                    subPosition: Int
                ) {
                    // Passes the whole list plus the sub-position so the view model can resolve
                    // nested child clicks.
                    dynamicListViewModel.onItemClick(dataList, view, position, subPosition)
                }

                override fun onItemsShown(itemList: ArrayList<ExposureItem<GuideItem>>) {
                    reportItemsShown(itemList)
                }
            }
        ).apply {
            setSpanSizeLookup { _, position ->
                dataList[position].spanSize()
            }
            setOnItemClickListener { adapter, view, position ->
                dynamicListViewModel.onItemClick(dataList, view, position)
            }
            // A tap on buttonView is turned into a click on its row's item view, so the button
            // behaves like tapping the row.
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.buttonView -> {
                        dynamicList?.findViewHolderForLayoutPosition(position)?.itemView?.performClick()
                    }
                }
            }
            setExposureListener(object : ExposureHelper.OnExposureListener<GuideItem> {
                override fun onExposure(expList: ArrayList<ExposureItem<GuideItem>>) {
                    reportItemsShown(expList)
                }
            }, object : ExposureHelper.ExposureFilter<GuideItem> {
                // Exposure is reported only for non-null items not yet marked reported and whose
                // itemType is not 15.
                override fun needExposure(expItem: ExposureItem<GuideItem>): Boolean {
                    val item = expItem.getItem()
                    return item != null && !item.hasReport() && item.itemType != 15
                }
            })
            bindToRecyclerView(dynamicList)
        }

        // 触发更新
        dynamicList?.post {
            // Posted so it runs after the first layout; the one-pixel scroll produces a scroll
            // event without a visible jump.
            dynamicList?.scrollBy(0, 1)
        }
    }

    /**
     * Reports the display of the given items
     *
     * @param itemList list to report
     */
    private fun reportItemsShown(itemList: ArrayList<ExposureItem<GuideItem>>) {
        // Both the adapter callback and the exposure listener feed this; marking items reported
        // makes needExposure skip them afterwards. For types [reportable, not, reportable], only
        // the first is logged.
        itemList.forEach {
            if (GuideItem.showReportTypes().contains(it.getItem()?.itemType)) {
                val source = it.getItem()?.source
                val module = it.getItem()?.module()
                val valueMap = HashMap<String, String?>()
                if (!TextUtils.isEmpty(source)) {
                    valueMap["source"] = source
                }
                if (!TextUtils.isEmpty(module)) {
                    valueMap["module"] = module
                }
                Analytics.onEvent("wifitools_into_show", valueMap)
                it.getItem()?.setReported(true)
            } else {
                // Stop at the first item whose type is not reported
                return
            }
        }
    }

    /**
     * Fetches and refreshes the dynamic list data
     */
    private fun loadDynamicList() {
        // Keeps only the latest job; an earlier job is overwritten, not cancelled here.
        listJob = dynamicListViewModel.fetchPageData(scope)
    }

    private fun startInitialLoad() {
        // Nothing picks the initial panel at init; that happens only when this callback fires or
        // setStatus is called.
        ListenerHolder.setListener {
            connectHeaderViewModel.markBlocked()
            refreshViewByStatus()
        }
    }

    /**
     * Only sets 8 dp margins on the guide layout and main control; visibility is not changed here.
     */
    private fun hideGuideViews() {
        ViewUtils.applyMargin(
            guidePermissionLayout,
            DensityUtils.dp2px(getContext(), 8)
        )
        ViewUtils.applyMargin(
            connectMainControl,
            DensityUtils.dp2px(getContext(), 8)
        )
    }

    /**
     * Shows the guide or the main control depending on the current status
     */
    private fun refreshViewByStatus() {
        Logger.d("resetStatus refreshViewByStatus ${connectHeaderViewModel.computeDisplayStatus()}")
        // Without location permission the guide shows regardless of network type.
        if (!connectHeaderViewModel.hasLocationPermission()) {
            showGuide()
            return
        }

        // Types 16 and 18 show the guide; 17 shows the main control only when last status is not 5
        // and the key passes isValidKey; any other value leaves visibility as it was.
        when (connectHeaderViewModel.getNetworkTypeValue()) {
            16 -> {
                showGuide()
            }
            18 -> {
                showGuide()
            }
            17 -> {
                if (connectHeaderViewModel.getLastStatus() == 5) {
                    showGuide()
                } else {
                    if (!WifiScanner.isValidKey(connectHeaderViewModel.getKey())) {
                        showGuide()
                    } else {
                        showMainControl()
                    }
                }
            }
        }
    }

    private fun smoothScrollToItem(position: Int) {
        // Only positions 9 through 14 inclusive can trigger a carousel scroll.
        if (position !in 9..14) {
            return
        }
        val config = connectHeaderViewModel.getConfig()
        val key = config.targetKey()
        val firstIndex = dataList.indexOfFirst {
            TextUtils.equals(it.getSecKey(), key)
        }

        val itemPositionMap = config.subPositions()

        // withDefault makes getValue return -1 for an unmapped position, which aborts below; a
        // null map yields null and the search continues. With map {9→3}, position 10 gives -1 and
        // returns.
        val theSubItemPosition = itemPositionMap?.withDefault { -1 }?.getValue(position)

        if (firstIndex == -1 || (theSubItemPosition != null && theSubItemPosition == -1)) {
            return
        }
        val subItems = dataList[firstIndex].getChildren()
        if (subItems.isNullOrEmpty()) {
            return
        }

        // Matches a child by id against the mapped value, then scrolls to that child's index in
        // the list.
        val subIndex = subItems.indexOfFirst {
            theSubItemPosition == it.id
        }

        if (subIndex == -1) {
            return
        }

        // Returns null when that row is not laid out, so an off-screen card is not scrolled.
        val viewHolder: RecyclerView.ViewHolder? = dynamicList?.findViewHolderForAdapterPosition(firstIndex)
        try {
            if (viewHolder == null || viewHolder.itemView == null) {
                return
            }
            val shufflingRecyclerView = viewHolder.itemView.findViewById<RecyclerView?>(R.id.shufflingRecyclerview)
            if (shufflingRecyclerView == null) {
                return
            }
            val smoothScroller = ItemSmoothScroller(shufflingRecyclerView.context)
            smoothScroller.setTargetPosition(subIndex)
            shufflingRecyclerView.layoutManager?.startSmoothScroll(smoothScroller)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showMainControl() {
        dynamicList?.visibility = VISIBLE
        guidePermissionLayout?.visibility = GONE
        connectMainControl?.visibility = VISIBLE
        connectMainControl?.refreshViewByStatus(connectHeaderViewModel)
    }

    private fun showGuide() {
        guidePermissionLayout?.visibility = VISIBLE
        updateSubtitle()

        // Type 17 is passed as the title type; otherwise the last status is used, with statusTxt
        // from the latest setStatus.
        if (connectHeaderViewModel.getNetworkTypeValue() == 17) {
            updateTitle(17, statusTxt)
        } else {
            updateTitle(connectHeaderViewModel.getLastStatus(), statusTxt)
        }

        connectMainControl?.visibility = GONE

        // Type 16 with an active link overrides the guide: the control shows instead, and the list
        // is hidden on both branches.
        if (connectHeaderViewModel.getNetworkTypeValue() == 16 &&
            connectHeaderViewModel.isLinkActive()
        ) {
            guidePermissionLayout?.visibility = GONE
            connectMainControl?.visibility = VISIBLE
            connectMainControl?.refreshViewByStatus(connectHeaderViewModel)
            dynamicList?.visibility = GONE
        } else {
            dynamicList?.visibility = GONE
        }
    }

    private fun updateTitle(type: Int, txt: String?) {
        val headerinfo = StatusTextUtils.getTitle(AppContextHolder.getAppContext(), type, txt)
        guidePermissionTitle?.text = headerinfo
    }

    private fun updateSubtitle() {
        // The resource string is the fallback; optString keeps it when "cfletter" is absent, and
        // any exception is logged with the fallback kept.
        var defaultSubline = resources.getString(R.string.connect_main_guide_permission_subtitle)
        try {
            val config = ConfigManager.getInstance(AppContextHolder.getAppContext())
            val uniformConfig: JSONObject? = config?.getConfigJson("cardconfig")
            if (uniformConfig != null) {
                defaultSubline = uniformConfig.optString("cfletter", defaultSubline)
            }
        } catch (e: Exception) {
            Logger.e(e)
        }
        guidePermissionContent?.text = defaultSubline
    }

    override fun onContextAttached(context: Context?) {
        // No operation performed
    }

    override fun onDestroy() {
        // Cancels the pageFlow collector and anything else launched in scope; a cancelled
        // MainScope cannot launch again, so this view stops loading for good.
        scope.cancel()
    }

    override fun onShow() {
        // No operation performed
    }

    override fun setLocation(location: CharSequence?) {
        // No operation performed
    }

    override fun playEnterAnimation(showAlphaAnim: Boolean) {
        connectMainControl?.playEnterAnimation(showAlphaAnim, eventListener)
    }

    override fun restoreInstanceState(savedInstanceState: Bundle?) {
        // Forwards to the control only after saveInstanceState set the flag, and clears it so a
        // second restore without a save does nothing.
        if (isSaveInstanceState) {
            isSaveInstanceState = false
            connectMainControl?.onRestoreState(savedInstanceState)
        }
    }

    override fun onPrepare(outState: Bundle?) {
        // No operation performed
    }

    override fun hasActionBar(): Boolean {
        return false
    }

    override fun hasFadeAnimation(): Boolean {
        return false
    }

    /**
     * Writes nothing to outState; it only arms the flag read by restoreInstanceState.
     */
    override fun saveInstanceState(outState: Bundle?) {
        isSaveInstanceState = true
    }

    override fun setAuthIco(resId: Int) {
        // No operation performed
    }

    override fun setLocation(location: Int) {
        // No operation performed
    }

    override fun setShowPermTipView(enable: Boolean) {
        // No operation performed
    }

    override fun isExpanded(): Boolean = false

    override fun setOnEventListener(listener: OnEventListener?) {
        eventListener = listener
    }

    override fun setStatus(status: Int, vararg args: Any?) {
        Logger.d("ConnectHeaderView setStatus : $status ")
        // Serialises concurrent callers, since setStatus may run off the main thread as the looper
        // checks below show.
        synchronized(this) {
            // While last status is 13 or 14, statuses 3 and 4 are dropped entirely: last status 13
            // plus setStatus(4) returns before statusTxt or status change.
            if (connectHeaderViewModel.getLastStatus() == 13 ||
                connectHeaderViewModel.getLastStatus() == 14
            ) {
                if (status == 3 ||
                    status == 4
                ) {
                    return
                }
            }
            // The first extra argument, stringified, becomes statusTxt; with no arguments it is
            // null.
            statusTxt = args.firstOrNull()?.toString()
            this.status = status
            connectHeaderViewModel.resetStatus(status)
            // Status 3 records a start time and resets the control's last status before the panel
            // refresh.
            if (status == 3) {
                connectHeaderViewModel.markStartTime()
                connectMainControl?.resetLastStatus()
            }
            if (status == 4) {
                connectHeaderViewModel.applyBlueKeyDelay()
                // View updates run directly on the main thread and are otherwise posted to this
                // view's handler.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    connectMainControl?.refreshViewByStatus(connectHeaderViewModel, true)
                    updateSubtitle()
                } else {
                    post {
                        connectMainControl?.refreshViewByStatus(connectHeaderViewModel, true)
                        updateSubtitle()
                    }
                }
            }
            if (Looper.myLooper() == Looper.getMainLooper()) {
                refreshViewByStatus()
            } else {
                post { refreshViewByStatus() }
            }
        }
    }

    override fun isRefreshing(): Boolean = false

    /**
     * Returns the last accepted status, or -1 before any.
     */
    override fun getStatus(): Int = status

    override fun setCameraScannerVisible(isVisible: Boolean) {
        // No operation performed
    }

    override fun onHide() {
        // No operation performed
    }

    companion object
}
