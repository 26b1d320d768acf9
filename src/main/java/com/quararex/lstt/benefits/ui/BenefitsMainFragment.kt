/*
 * Hosts the benefits page in a view pager: it inflates one of two layouts, wires the sign-in,
 * task, red-packet, video-coin, banner-ad and withdrawal sub-views, and refreshes them when the
 * page is selected, resumed or notified. Refresh requests arrive three ways: a delayed local
 * message that runs load(), coded app-wide messages handled by mMessageHandler, and MessageBus
 * payloads on "benefit" and "benefit_withdraw" dispatched by type in registerListener. User info
 * from BenefitHelper feeds the money text and a coin count whose previous value is kept in
 * PrefStore for animation. A resumed flag defers interstitial ad loads until onResume.
 */
package com.quararex.lstt.benefits.ui

import android.animation.IntEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.LifecycleRegistry
import android.arch.lifecycle.OnLifecycleEvent
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.v4.widget.ContentLoadingProgressBar
import android.support.v4.widget.NestedScrollView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import bluefay.app.ViewPagerFragment

import com.quararex.lstt.benefits.BenefitFunType
import com.quararex.lstt.benefits.BenefitHelper
import com.quararex.lstt.benefits.BenefitSwitcher
import com.quararex.lstt.benefits.R
import com.quararex.lstt.benefits.banner.BannerAdView
import com.quararex.lstt.benefits.dialog.BenefitTipDialog
import com.quararex.lstt.benefits.ext.breathAnim
import com.quararex.lstt.benefits.ext.breathAnim2
import com.quararex.lstt.benefits.ext.click
import com.quararex.lstt.benefits.ext.moneyFormat
import com.quararex.lstt.benefits.message.UpdateUserInfoMsg
import com.quararex.lstt.benefits.newuser.NewUserWaitBannerView
import com.quararex.lstt.benefits.redpackets.RedPacketsView
import com.quararex.lstt.benefits.signin.IntegralSignInView
import com.quararex.lstt.benefits.tasks.TasksView
import com.quararex.lstt.benefits.top.BenefitTopView
import com.quararex.lstt.benefits.util.BenefitsClickMainActionHelper
import com.quararex.lstt.benefits.video_gold.VideoGlodView
import com.quararex.lstt.benefits.withdrawal100.Withdrawal100BannerView
import com.quararex.lstt.benefits.ad.InsertScreenAdHelper
import com.quararex.lstt.benefits.message.DialogCloseMessage
import com.quararex.lstt.benefits.message.MainPageLoadMessage
import com.quararex.lstt.benefits.message.NewUserDialogCloseMessage
import com.quararex.lstt.benefits.message.NewUserRedPacketOpenMsg
import com.quararex.lstt.benefits.message.RefreshBannerAdMessage
import com.quararex.lstt.benefits.message.RequestLoadInsertScreenAdMessage
import com.quararex.lstt.benefits.message.RewardDoubleMsg
import com.quararex.lstt.benefits.message.SignInDoubleMsg
import com.quararex.lstt.benefits.message.SignInMsg

import status.StatusMessage

import util.ActivityLauncher
import util.PrefStore

import base.EventCallback
import base.Logger

import handler.CodedMessageHandler

import common.ActivityUtils

import bus.MessageBus

import config.VersionUtils

import display.StatusBarUtils

import app.AppContextHolder

/**
 * Implements LifecycleOwner with its own registry rather than the inherited lifecycle, so anything
 * observing this fragment sees only the states set in onCreate, onDestroy and the stop/start
 * observer.
 */
class BenefitsMainFragment : ViewPagerFragment(), LifecycleOwner {

    companion object {
        /**
         * What value for the local handler; requestLoadData posts it and the handler answers with
         * load().
         */
        const val MSG_LOAD_DATA = 1
    }

    private lateinit var progressView: ContentLoadingProgressBar
    var videoGlodView: VideoGlodView? = null
    private var tasksView: TasksView? = null
    private var redPacketsView: RedPacketsView? = null
    internal var signInView: IntegralSignInView? = null
    private var withdraw100View: Withdrawal100BannerView? = null
    internal var bannerAdView: BannerAdView? = null
    /**
     * True from onResume until onPause or onDestroy; RequestLoadInsertScreenAdMessage checks it to
     * load the interstitial now or defer it.
     */
    internal var resumed = false
    /**
     * Holds at most one deferred interstitial load; a newer request overwrites it, onResume
     * invokes it and the callback clears itself.
     */
    internal var waitingResumeCallBack: EventCallback? = null
    lateinit var scrollView: NestedScrollView
    private lateinit var btnRefresh: View
    private lateinit var frNetErrView: View
    var imgTopBg: ImageView? = null
    var imgTopBg2: View? = null
    /**
     * Chooses the MessageBus observer tag, "act" when true and "tab" otherwise.
     */
    var fromBenAct = false

    // 新人提现条
    internal var newUserWaitBannerView: NewUserWaitBannerView? = null
    internal var mBenefitTopView: BenefitTopView? = null

    /**
     * Returning false lets the Handler's own handleMessage run after this callback; only
     * MSG_LOAD_DATA does work here.
     */
    private val handler = Handler(Handler.Callback {
        if (it.what == MSG_LOAD_DATA) {
            load()
        }
        false
    })

    /**
     * Registered with AppContextHolder in onCreate and unregistered in onDestroy. Code 128401 runs
     * load(true), which skips the task reload; the other code only passes through the page check.
     * onRefreshComplete also posts its delayed work on this handler.
     */
    private val mMessageHandler = object : CodedMessageHandler(
            128803,
            128401) {
        override fun handleMessage(msg: Message) {
            isCurPageAction {
                Log.e("fxa", "handleMessage")
                if (msg.what == 128401) {
                    load(true)
                } else {
                    true
                }
            }
        }
    }

    /**
     * Runs action only while the activity is alive and this fragment's host matches where the user
     * is: inside the benefit activity only the fragment hosted there acts, elsewhere only
     * fragments outside it act, so a tab instance and an activity instance don't both respond. The
     * action's return value is ignored.
     */
    private fun isCurPageAction(action: () -> Any?) {
        if (!ActivityUtils.isAlive(activity)) return

        if (BenefitHelper.curPageIsBenefitAct()) {
            //在天天赚活动页的话，只要在天天赚活动里才支持活动刷新逻辑
            if (BenefitHelper.curPageIsBenefitAct(activity)) {
                action.invoke()
            }
        } else {
            //非天天赚活动页的话，只要不是天天赚活动里就支持活动刷新逻辑
            if (!BenefitHelper.curPageIsBenefitAct(activity)) {
                action.invoke()
            }
        }
    }

    private val lifecycleRegistry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    override fun onAttach(activity: Activity?) {
        super.onAttach(activity)
        // Publishes the host activity to BenefitHelper.baseAcr; onDetach clears it. Both onAttach
        // overloads set it, so either call path stores it.
        BenefitHelper.baseAcr = activity
        Logger.debug("fxa onAttach activity->$activity")
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Uses the fragment's activity, not the passed context, so baseAcr is set to the Activity.
        BenefitHelper.baseAcr = activity
        Logger.debug("fxa onAttach context->$context")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered at creation so coded messages reach the fragment for its whole
        // create-to-destroy span, including while its view is gone.
        AppContextHolder.register(mMessageHandler)
        // The registry goes straight to STARTED at creation and is never marked RESUMED; onDestroy
        // marks it DESTROYED. It drops to CREATED while the fragment is stopped: a support host
        // marks fragments CREATED on stop and repeats until getLifecycle() reads below STARTED.
        lifecycleRegistry.markState(Lifecycle.State.CREATED)
        lifecycleRegistry.markState(Lifecycle.State.STARTED)
        // Must observe super.getLifecycle(): getLifecycle() is overridden to return
        // lifecycleRegistry, so observing it would watch the registry itself instead of the
        // fragment's real stop and start.
        super.getLifecycle().addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onStopped() = lifecycleRegistry.markState(Lifecycle.State.CREATED)

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onStarted() = lifecycleRegistry.markState(Lifecycle.State.STARTED)
        })
        registerListener()
        // Runs before onCreateView so the new-user banner's show animation is turned off before
        // the banner is inflated.
        onInterecptViewAnim()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Both layouts must provide every id looked up below, since several fields are lateinit
        // and used without null checks.
        val layoutId = if (VersionUtils.useNewLayout()) R.layout.fragment_benefits_main_114436
        else R.layout.fragment_benefits_main_102721
        val view = inflater.inflate(layoutId, container, false)
        StatusBarUtils.applyTopInset(view.findViewById(R.id.layout_toolbar))
        newUserWaitBannerView = view.findViewById(R.id.new_user_wait_view)
        mBenefitTopView = view.findViewById(R.id.benefitTopView)
        bannerAdView = view.findViewById(R.id.banner_ad_view)
        withdraw100View = view.findViewById(R.id.withdraw100View)
        progressView = view.findViewById(R.id.progress)
        btnRefresh = view.findViewById(R.id.btn_refresh)
        frNetErrView = view.findViewById(R.id.fr_empty)
        signInView = view.findViewById(R.id.sign_view)
        tasksView = view.findViewById(R.id.tasks_view)
        videoGlodView = view.findViewById(R.id.video_gload_view)
        redPacketsView = view.findViewById(R.id.red_packets_view)
        scrollView = view.findViewById(R.id.scrollView)
        imgTopBg = view.findViewById(R.id.img_top_bg)
        imgTopBg2 = view.findViewById(R.id.img_top_bg_2)
        // The tip icon opens BenefitTipDialog on each click.
        view.findViewById<ImageView>(R.id.iv_tip).click {
            BenefitTipDialog(activity).show()
        }
        // Bound only after the fields above are set, because these listeners dereference
        // scrollView and videoGlodView.
        bindScrollListener()
        bindGloadTaskCoinRefrshListener()
        return view
    }

    private fun bindGloadTaskCoinRefrshListener() {
        // When the video-coin view reports a change, user info is refetched with refresh=true and
        // both the money text and the animated coin count are updated.
        videoGlodView?.onRefrshCoinCallback = {
            //更新金币数
            BenefitHelper.getBenefitUserInfo(true) {
                it?.let {
                    mBenefitTopView?.updateMoneyText(it.exchangeMoney)
                    updateCoinWithAnim(it.curCoins)
                }
            }
        }
    }

    private fun bindScrollListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Cross-fades the two top backgrounds over the first 100 px of scroll: scrollY 40
            // gives imgTopBg2 alpha 0.4 and imgTopBg 0.6, and at 100 or more they are fully
            // swapped. Below API 23 no listener is set and the alphas stay as inflated.
            scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
                if (scrollY == 0) {
                    imgTopBg2?.alpha = 0f
                    imgTopBg?.alpha = 1f
                } else if (scrollY > 0) {
                    if (scrollY < 100) {
                        val alpha = scrollY / 100.0f
                        imgTopBg2?.alpha = alpha
                        imgTopBg?.alpha = 1 - alpha
                    } else {
                        imgTopBg2?.alpha = 1f
                        imgTopBg?.alpha = 0f
                    }
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sign-in visibility is fixed once per view; red-packet and task visibility are
        // re-evaluated on every bindData.
        if (BenefitSwitcher.signInModuleOpen()) {
            signInView?.visibility = View.VISIBLE
            signInView?.onBindView()
        } else {
            signInView?.visibility = View.GONE
        }
        btnRefresh.click {
            BenefitHelper.event("wf_welfare_refresh_click")
            refresh()
        }
        handleJumpUiModel(view)
        mBenefitTopView?.setNewUserGuideCallback(::guideNewUserWithdraw)
        BenefitHelper.check(requireActivity())
        // Forces a fresh user-info fetch for the first display.
        bindData(true)
    }

    private fun handleJumpUiModel(view: View) {
        // A missing argument bundle or key yields null or -1, and only the value 0 triggers the
        // jump.
        val openActivityParam = arguments?.getInt("open_benefits_jump_ui_flag", -1)
        if (openActivityParam != null && openActivityParam == 0) {
            // After 800 ms, scrolls so the sign-in view's bottom edge reaches the top of the
            // scroll view and breathes the video-coin view twice.
            view.postDelayed({
                scrollView?.smoothScrollTo(0, signInView!!.bottom)
                videoGlodView?.let { videoGlodView?.breathAnim2(2) }
            }, 800)
        }
    }

    private fun onInterecptViewAnim() {
        arguments?.getInt("open_benefits_jump_ui_flag", -1)?.let {
            // Any flag other than -1, including 0, turns the new-user banner's show animation off.
            if (it != -1) NewUserWaitBannerView.setPlayShowAnim(false)
        }
    }

    /**
     * Acts only when the new-user banner is visible. It centres the banner in the scroll view's
     * visible area: with banner top 900, height 200 and a visible rect from 100 to 1100, the
     * target is 900 + 100 - 500 = 500. Then the banner breathes three times. Exceptions are
     * printed and swallowed.
     */
    private fun guideNewUserWithdraw() {
        newUserWaitBannerView?.takeIf { it.visibility == View.VISIBLE }?.let {
            try {
                val rect = Rect()
                scrollView.getGlobalVisibleRect(rect)
                val bottom = rect.bottom
                val top = rect.top
                Logger.info("visible rect : " + top + " - " + bottom)
                val scrollByY = it.top + it.height / 2 - (bottom - top) / 2
                scrollView?.smoothScrollTo(0, scrollByY)
                it.breathAnim(3, 0, 0.9f, 0.9f, 300L)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        signInView?.onDestroy()
        bannerAdView?.onDestroy()
        resumed = false
        // Marks the registry DESTROYED before super.onDestroy so observers owned by this fragment
        // see the end first.
        lifecycleRegistry.markState(Lifecycle.State.DESTROYED)
        MessageBus.record("benefit", observerTag)
        MessageBus.record("benefit_withdraw", observerTag)
        AppContextHolder.unregister(mMessageHandler)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        BenefitHelper.baseAcr = null
    }

    override fun onPause() {
        super.onPause()
        // Cleared on pause so interstitial requests arriving in the background wait in
        // waitingResumeCallBack.
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        Logger.debug("fxa onResume,waitingResumeCallBack->" + waitingResumeCallBack)
        // Replays any refresh left pending by the benefit activity before the deferred
        // interstitial and the coin-transform refresh below.
        doubleCheckUserInfoRefresh()
        resumed = true
        // Runs after resumed is set, so a request arriving during the callback loads at once
        // instead of being deferred again.
        waitingResumeCallBack?.onResult(1, null, null)
        // When the coin-transform flag is set, the forced bindData reaches updateCoinWithAnim,
        // which animates from the stored count and clears the flag.
        if (zddCoinTransform()) {
            //刷新
            bindData(true)
        }
        bannerAdView?.onResume()
        withdraw100View?.onResume()
        videoGlodView?.loadData()
        // One-shot flag: it is reset first, then the wallet-clock task state is saved and the task
        // list reloads in the save callback.
        if (BenefitHelper.mWalletClockClick) {
            BenefitHelper.mWalletClockClick = false
            tasksView?.run {
                this.saveTaskState(BenefitFunType.DO_TASKS_WALLET_CLOCK.code) {
                    tasksView?.load()
                }
            }
        }
    }

    override fun onSelected(context: Context?, view: Bundle?) {
        super.onSelected(context, view)
        BenefitHelper.event("wf_welfare_show")
        doubleCheckUserInfoRefresh()
        // Debounced: rapid select events collapse into a single load().
        requestLoadData()
        VersionUtils.setActive(true)
        withdraw100View?.onSelected()
    }

    override fun onUnSelected(context: Context?) {
        super.onUnSelected(context)
        // Marks the page inactive in VersionUtils, paired with setActive(true) in onSelected.
        VersionUtils.setActive(false)
        withdraw100View?.onUnSelected()
    }

    private fun requestLoadData() {
        Logger.debug("fxa requestLoadData")
        // Removing a pending message first means only the last request within 200 ms triggers
        // load().
        handler.removeMessages(MSG_LOAD_DATA)
        handler.sendEmptyMessageDelayed(MSG_LOAD_DATA, 200)
    }

    /**
     * Skipped inside the benefit activity. Elsewhere it re-registers the bus listener and consumes
     * an UpdateUserInfoMsg that bindData stored while the benefit activity was current, returning
     * true only when one was consumed.
     */
    private fun doubleCheckUserInfoRefresh(): Boolean {
        if (BenefitHelper.curPageIsBenefitAct(activity)) return false

        registerListener()
        BenefitsClickMainActionHelper.getRefreshMsg()?.let {
            bindData(it.update)
            BenefitsClickMainActionHelper.setRefreshMsg(null)
            return true
        }
        return false
    }

    internal fun bindData(refreshUserInfo: Boolean = false) {
        BenefitHelper.getBenefitUserInfo(refreshUserInfo) {
            // The result can arrive after the activity dies or the fragment is detached, so both
            // are checked before views are touched.
            if (!ActivityUtils.isAlive(activity)) return@getBenefitUserInfo

            if (!isAdded) return@getBenefitUserInfo

            it?.let {
                mBenefitTopView?.updateMoneyText(it.exchangeMoney)
                signInView?.updateRightBtnStatus()
                updateCoinWithAnim(it.curCoins)
            }
        }

        // 模块开关，隐藏和显示模块
        if (BenefitSwitcher.redPacketModuleOpen()) {
            redPacketsView?.visibility = View.VISIBLE
        } else {
            redPacketsView?.visibility = View.GONE
        }

        if (BenefitSwitcher.taskModuleOpen()) {
            tasksView?.visibility = View.VISIBLE
        } else {
            tasksView?.visibility = View.GONE
        }

        // While the benefit activity is current, the request is stored so the non-activity
        // instance replays it through doubleCheckUserInfoRefresh on its next resume or selection.
        if (BenefitHelper.curPageIsBenefitAct())
            BenefitsClickMainActionHelper.setRefreshMsg(UpdateUserInfoMsg(refreshUserInfo))
    }

    internal fun load(showCash: Boolean = false) {
        Logger.debug("fxa requestLoadData load homeBack->$showCash")
        signInView?.onSelected(showCash)
        // showCash is true only from coded message 128401; then the task list is not reloaded.
        if (!showCash) tasksView?.onSelected()
        redPacketsView?.onSelected()
        bannerAdView?.load()
    }

    private fun zddCoinTransform(): Boolean {
        return PrefStore.getBoolean("zdd", "zdd_coin_transform", false)
    }

    /**
     * 更新金币数，带特效
     */
    internal fun updateCoinWithAnim(newCoinTotalCount: Int) {
        if (zddCoinTransform()) {
            val lastCoin = PrefStore.getInt("sp_benefit", "benefit_last_coin", newCoinTotalCount)
            if (lastCoin == newCoinTotalCount) {
                mBenefitTopView?.updateCoinText(newCoinTotalCount.moneyFormat())
            } else {
                ActivityLauncher.showToast("本次提取金币" + (newCoinTotalCount - lastCoin))
                val valueAnim = ValueAnimator.ofInt(lastCoin, newCoinTotalCount)
                val evalue = IntEvaluator()
                valueAnim.addUpdateListener {
                    val value = evalue.evaluate(it.animatedFraction, lastCoin, newCoinTotalCount)
                    mBenefitTopView?.updateCoinText(value.moneyFormat())
                }
                valueAnim.duration = 1000
                valueAnim.start()
            }
            PrefStore.putBoolean("zdd", "zdd_coin_transform", false)
        } else {
            mBenefitTopView?.updateCoinText(newCoinTotalCount.moneyFormat())
        }
        PrefStore.putInt("sp_benefit", "benefit_last_coin", newCoinTotalCount)
    }

    /**
     * Resets the error view, shows progress and reloads every sub-view plus forced user info;
     * progress and error state are settled later by onRefreshComplete when a MainPageLoadMessage
     * arrives.
     */
    private fun refresh() {
        frNetErrView.visibility = View.GONE
        progressView.visibility = View.VISIBLE
        progressView.show()
        signInView?.load()
        redPacketsView?.load()
        tasksView?.load()
        bannerAdView?.load()
        BenefitHelper.getBenefitUserInfo(true) {
            it?.let {
                mBenefitTopView?.updateMoneyText(it.exchangeMoney)
                updateCoinWithAnim(it.curCoins)
            }
        }
    }

    private val observerTag: String
        get() = if (fromBenAct) "act" else "tab"

    /**
     * Records both channels under the current tag, then observes them. Every payload first passes
     * isCurPageAction and is then dispatched by its type or, for one string, by value.
     */
    private fun registerListener() {
        MessageBus.record("benefit", observerTag)
        MessageBus.record("benefit_withdraw", observerTag)
        MessageBus.observe(arrayOf("benefit", "benefit_withdraw"),
                this@BenefitsMainFragment, { data ->
            Logger.debug("fxa observeMultipleChannels $observerTag - $data")
            isCurPageAction {
                if (data is NewUserDialogCloseMessage) {
                    Logger.debug("fxa newuser recv close msg22")
                    newUserWaitBannerView?.requestUpdateStatus(true)
                } else if (data is StatusMessage) {
                    // A successful status hides the new-user banner and updates its withdraw
                    // status; user info is rebound in either case.
                    if (data.isSuccess) {
                        BenefitHelper.updateNewUserWithdrawStatus()
                        newUserWaitBannerView?.visibility = View.GONE
                    }
                    bindData(true)
                } else if (data == "benefit_bubble_selected") {
                    BenefitHelper.event("wf_videointo_show", "upbubble")
                } else if (data is SignInMsg) {
                    Logger.info("fxa recv sign in success")
                    signInView?.onSignInSuccess()
                } else if (data is SignInDoubleMsg) {
                    Logger.info("fxa recv sign in reward double success")
                    signInView?.onSignInDoubleSuccess()
                } else if (data is RewardDoubleMsg) { // 信息流翻倍
                } else if (data is NewUserRedPacketOpenMsg) {// 拆新人红包
                    bindData(true)
                } else if (data is UpdateUserInfoMsg) {
                    bindData(data.update)
                } else if (data is DialogCloseMessage) {
                    InsertScreenAdHelper.loadInsertScreenAd(activity) {}
                } else if (data is RequestLoadInsertScreenAdMessage) {
                    Logger.debug("fxa observeMultipleChannels $observerTag - RequestLoadInsertScreenAdMessage - $resumed")
                    // Loads immediately when resumed; otherwise defers to onResume, where only the
                    // latest deferred request survives.
                    if (resumed) {
                        Logger.debug("fxa realLoad on resume")
                        InsertScreenAdHelper.realLoad(activity)
                    } else {
                        // 页面不可见时，等到 onResume 再加载插屏广告
                        waitingResumeCallBack = EventCallback { _, _, _ ->
                            Logger.debug("fxa realLoad on wait resume")
                            InsertScreenAdHelper.realLoad(activity)
                            waitingResumeCallBack = null
                        }
                    }
                } else if (data is MainPageLoadMessage) {
                    onRefreshComplete(data.success)
                } else if (data is RefreshBannerAdMessage) {
                    bannerAdView?.load()
                } else {
                    Unit
                }
            }
        }, observerTag)
    }

    /**
     * Waits one second before settling the UI. On failure it shows the error view, hides progress
     * and logs an event; progress.hide() runs in both cases.
     */
    internal fun onRefreshComplete(success: Boolean) {
        // 处理结束后
        mMessageHandler.postDelayed({
            if (!success) {
                // 显示错误界面
                frNetErrView.visibility = View.VISIBLE
                progressView.visibility = View.GONE
                BenefitHelper.event("wf_welfare_fail")
            }
            progressView.hide()
        }, 1000)
    }
}
