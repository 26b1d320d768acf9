/*
 * Shows the "mine" page: a toolbar, a user header, a two-column grid of guide items and a bottom
 * full-screen ad container. refreshHomeData asks the view model to fetch, and the result arrives
 * through pageFlow, which setupViews collects into HomeDataCollector. The collector then fills
 * items and hands them to the adapter. A fetch is triggered on every resume, by the list's
 * onRefresh and by coded message 198003. The items list is shared by the adapter, the collector
 * and the click handlers, and isVip, vipEventSent and bannerAd are likewise written from outside.
 * onActivityCreated must run before the view-dependent helpers, since they call requireView.
 */
package com.elbebex.tools.clean.main.set

import account.UserManager
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.ViewModelProvider
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import bluefay.app.TabHostActivity
import bluefay.app.V4Fragment
import app.fullscreenad.FullScreenAdController
import app.fullscreenad.SceneTripleProvider
import clean.home.CleanItemBinder
import com.elbebex.ad.widget.AdContainerFrameLayout
import com.elbebex.core.utils.DefaultLifeCycleObserver
import com.elbebex.dynamic.list.mvvm.DynamicListViewModel
import com.elbebex.dynamic.list.ui.baseadapter.BaseQuickAdapter
import com.elbebex.settings.ui.CircleImageView
import com.zenvirel.alone.entry.R
import common.EventTracker
import dynamic.list.DynamicListAdapter
import imageloader.ImageRequestManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode
import listdata.ListItem
import listevent.ItemActionCallback
import listfactory.DynamicListViewModelFactory
import listitem.GuideItem
import logging.Logger
import login.LoginManager
import messaging.CodedMessageHandlers
import messaging.CodedMessageHandler
import org.greenrobot.eventbus.EventBus
import statusbar.StatusBarUtils
import toolkit.ActivityLauncher
import toolkit.NetworkChecker
import userinfo.UserInfoHelper
import vip.VipConfig
import app.view.WidgetCallback
import java.util.ArrayList

class MineFragment : V4Fragment() {

    /**
     * Stays null until the end of setupViews, so callers must use it null-safely.
     */
    var adapter: DynamicListAdapter? = null

    /**
     * Each refresh overwrites this without cancelling the previous job, so onDestroy cancels only
     * the latest one.
     */
    private var homeJob: Job? = null
    /**
     * Scoped to this fragment under the key "md_mine_A0028", so a recreated fragment gets its own
     * view model with its own listener. The first access must come while attached. NONE skips
     * locking; every access shown here runs on main-thread callbacks.
     */
    private val viewModelLazy by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            this,
            DynamicListViewModelFactory(ListEventListener(this))
        ).get("md_mine_A0028", DynamicListViewModel::class.java)
    }
    private fun getViewModel() = viewModelLazy

    /**
     * Runs on the main thread. It is cancelled only in the onDestroy observer.
     */
    private val scope = MainScope()
    private var msgHandler: CodedMessageHandler? = null
    /**
     * Paused, resumed and destroyed by the lifecycle observer in registerObservers.
     */
    private val adLoader = FullScreenAdController(SceneTripleProvider.forScene("TAB_MINE"))
    /**
     * Needs the view, so it runs from onActivityCreated, after setupViews.
     */
    private fun loadBottomAd() {
        adLoader.attachContainer(requireView().findViewById(R.id.adBottomContainer))
    }

    /**
     * Returns nothing to the caller. The fetched page reaches the UI through pageFlow and
     * HomeDataCollector.
     */
    fun refreshHomeData() {
        Logger.log("MineFragment initHomeData")
        homeJob = getViewModel().fetchPageData(scope)
    }

    /**
     * The same instance is given to DynamicListAdapter, refilled by HomeDataCollector and indexed
     * by click and span lookups. It must be changed in place, never reassigned.
     */
    val items = ArrayList<GuideItem>()
    /**
     * Read once at construction. After that only updateVipState changes it, and only while VIP is
     * enabled.
     */
    var isVip = UserManager.current().isVip
    var vipEventSent = false

    // mContext is protected in V4Fragment; HomeDataCollector reads it through this property
    internal val hostContext
        get() = mContext

    private fun registerObservers() {
        lifecycle.addObserver(object : DefaultLifeCycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                adLoader.pause()
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                adLoader.resume(activity)
                bannerAd?.onInit(null)
            }


            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                scope.cancel()
                homeJob?.cancel()
                EventBus.getDefault().unregister(this)
                adLoader.destroy()
                msgHandler?.let { CodedMessageHandlers.removeHandler(it) }
                msgHandler = null
            }
        })

        // The handler is kept in msgHandler so that onDestroy can remove it. A non-null msgHandler
        // also tells onActivityCreated that registration already happened.
        CodedMessageHandlers.getInstance().register(
            object : CodedMessageHandler(intArrayOf(198003)) {
                override fun handleMessage(msg: Message) {
                    updateVipState()
                    refreshHomeData()
                }
            }.also { msgHandler = it }
        )
    }

    private fun setupViews() {
        StatusBarUtils.adjustToolbar(requireView().findViewById<RelativeLayout>(R.id.layout_toolbar))
        // Hosted in a tab activity, there is nothing to go back to, so the back button is hidden.
        if(activity is TabHostActivity) {
            requireView().findViewById<ImageView>(R.id.iv_back)?.visibility = View.GONE
        }else {
            requireView().findViewById<ImageView>(R.id.iv_back)?.visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.iv_back)?.setOnClickListener {
                handleBackPressed()
            }
        }

        // Collection runs until scope is cancelled. Each emission is applied by a
        // HomeDataCollector bound to this fragment.
        scope.launch {
            getViewModel().pageFlow.collect(HomeDataCollector(this@MineFragment))
        }
        // Two columns. Each item's spanSize, read through getSpanSize, decides whether it fills
        // one column or both.
        requireView().findViewById<RecyclerView>(R.id.homeCardRecyclerview).layoutManager =
            GridLayoutManager(requireContext(), 2)
        val mAdapter = DynamicListAdapter(
            "Mine", items,
            CleanItemBinder(), object : ItemActionCallback {
                override fun onItemClick(view: View, position: Int, clickId: Int) {
                    getViewModel().onItemClick(items, view, position, clickId)
                }

                // Only the first list entry's group is reported.
                override fun onItemListReady(itemList: ArrayList<ListItem<GuideItem>>) {
                    itemList.get(0).get()?.items?.forEach {
                        if (!GuideItem.supportedItemTypes().contains(it.itemType)) {
                            // This return leaves onItemListReady itself, so reporting stops at the
                            // first item whose type is unsupported.
                            return
                        }
                        reportItemClick("minev6_content_show", it)
                    }
                }
            })
        mAdapter.spanSizeLookup =
            BaseQuickAdapter.SpanSizeLookup { gridLayoutManager, i ->
                getSpanSize(gridLayoutManager, items.size.let { i })
            }
        mAdapter.setOnItemClickListener { adapter1, view, position ->
            getViewModel().onItemClick(items, view, position)
        }
        // A tap on buttonView is turned into a click on its whole row, so it takes the same path
        // as setOnItemClickListener.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.buttonView -> {
                    val viewHolder = requireView().findViewById<RecyclerView>(R.id.homeCardRecyclerview)
                        .findViewHolderForLayoutPosition(position)
                    viewHolder?.itemView?.performClick()
                }
            }
        }
        adapter = mAdapter
        // Attaches the adapter to the recycler view. Data arrives later through setNewData.
        mAdapter.bindToRecyclerView(requireView().findViewById(R.id.homeCardRecyclerview))
    }

    /**
     * Set by HomeDataCollector when the created banner implements WidgetCallback. The resume
     * observer calls onInit(null) on it.
     */
    var bannerAd : WidgetCallback? = null

    /**
     * spanPosition must be a valid index into items. Otherwise the lookup throws.
     */
    private fun getSpanSize(gridLayoutManager: GridLayoutManager, spanPosition: Int): Int {
        return items[spanPosition].spanSize
    }

    companion object {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.clean_mine_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers and the message handler are registered before setupViews starts collecting.
        // loadBottomAd needs the inflated view.
        EventTracker.onEvent("minev6_content_show")
        // Once per fragment: a recreated view must not add a second observer and message handler.
        if (msgHandler == null) registerObservers()
        setupViews()
        loadBottomAd()
    }

    override fun onResume() {
        super.onResume()
        // Every resume refetches the page and redraws the login header.
        refreshHomeData()
        updateLoginState()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun onLayoutClick(view: View) {
        val mActivity = activity
        // A logged-out tap starts the account screen through startLogin. A logged-in tap calls
        // LoginManager.login.
        if (!LoginManager.isLogin()) {
            startLogin()
        } else {
            LoginManager.login(mActivity)
        }
    }

    fun reportItemClick(eventCode: String, item: GuideItem) {
        val map = HashMap<String, Any?>()
        map["secKey"] = item.secKey
        map["name"] = item.name
        // An empty red value is reported as "0". The item is then flagged as reported.
        map["red"] = if (android.text.TextUtils.isEmpty(item.red)) "0" else item.red
        map["redcon"] = item.redCon
        map["func_id"] = item.id
        EventTracker.onEvent(eventCode, map)
        item.isReported = true
    }

    fun startLogin() {
        // Returns silently when the activity is gone or finishing, and shows a toast when offline.
        // Otherwise it opens the account screen for a result with request code 100 and no
        // transition animation.
        if (activity == null || activity?.isFinishing == true) {
            return
        }
        if (!NetworkChecker.isNetworkConnected(mContext)) {
            ActivityLauncher.showToast(mContext.getString(R.string.setting_no_network))
            return
        }
        val intent = Intent("wifi.intent.action.ADD_ACCOUNT_MAIN")
        intent.setPackage(mContext.packageName)
        intent.putExtra("srcReq", "2")
        intent.putExtra("fromSource", "app_login")
        intent.putExtra("loginMode", 2)
        startActivityForResult(intent, 100)
        getActivity()?.overridePendingTransition(0, 0)
    }


    /**
     * Uses requireView, so it must run while the view exists, as it does from onResume.
     */
    fun updateLoginState() {
        if (LoginManager.isLogin()) {
            val nickname = UserInfoHelper.getNickname()
            val mAvatarUrl = UserInfoHelper.getAvatarUrl()
            val tv_name = requireView().findViewById<TextView>(R.id.tv_name)
            // With an empty nickname, a tip plus an edit icon is shown in place of the name.
            if (TextUtils.isEmpty(nickname)) {
                tv_name.text = resources.getString(R.string.setting_mine_login_tip_noname)
                requireView().findViewById<TextView>(R.id.tv_name)
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.mine_setting_avatar_edit, 0)
            } else {
                tv_name.text = nickname
            }
            ImageRequestManager.with(this).load(mAvatarUrl)
                .placeholder(R.drawable.settings_default_avatar).error(R.drawable.settings_default_avatar)
                .into(requireView().findViewById<CircleImageView>(R.id.iv_avatar))
        } else {
            // Logged out, the header shows the login tip, the default avatar and a login icon.
            requireView().findViewById<TextView>(R.id.tv_name).setText(R.string.setting_mine_login_tip)
            requireView().findViewById<CircleImageView>(R.id.iv_avatar).setImageResource(R.drawable.settings_default_avatar)
            requireView().findViewById<TextView>(R.id.tv_name).setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.mine_setting_avatar_login,
                0
            )
        }
    }

    fun updateVipState() {
        // Does nothing while VIP is disabled, so the icon, badge and ad container keep their last
        // state.
        if (!VipConfig.isEnabled()) return
        isVip = UserManager.current().isVip
        view?.findViewById<ImageView?>(R.id.vipEntrance)
            ?.setImageResource(
                if (isVip) R.drawable.mine_setting_vip else R.drawable.mine_setting_vip_no,

                )
        view?.findViewById<ImageView?>(R.id.iv_avatar_vip_icon)
            ?.visibility = if (isVip) View.VISIBLE else View.GONE
        // VIP users get the bottom ad container hidden, and others get it shown.
        view?.findViewById<AdContainerFrameLayout?>(R.id.adBottomContainer)
            ?.visibility = if (isVip) View.GONE else View.VISIBLE
    }
}
