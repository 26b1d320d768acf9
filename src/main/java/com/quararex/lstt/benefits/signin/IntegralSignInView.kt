/*
 * A FrameLayout that shows a seven-day sign-in grid and one action button, and acts as its own
 * LifecycleOwner. Construction registers a handler on the "benefit" message bus, onBindView
 * inflates the layout once and starts the first load, and each load fetches the sign-in list and
 * hands it to onLoad. onLoad refills the list shared with the adapter, sets the button text or
 * background and its visibility, and expands the grid. A click either signs in or plays a reward
 * ad for the double reward, and a rewarded close leads to an interstitial and then the result
 * page. onDestroy unregisters with a key rebuilt the same way as at registration.
 */
package com.quararex.lstt.benefits.signin

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.LifecycleRegistry
import android.content.Context
import android.graphics.Rect
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import com.quararex.lstt.benefits.BenefitFunType
import com.quararex.lstt.benefits.BenefitHelper
import com.quararex.lstt.benefits.R
import com.quararex.lstt.benefits.ad.InsertScreenAdHelper
import com.quararex.lstt.benefits.ad.RewardAdHelper
import com.quararex.lstt.benefits.ad.RewardAdListener
import com.quararex.lstt.benefits.dialog.RewardDoubleSuccessDialogActivity
import com.quararex.lstt.benefits.ext.breathAnim
import com.quararex.lstt.benefits.ext.click
import com.quararex.lstt.benefits.ext.updateBtnRewardStatus
import com.quararex.lstt.benefits.message.MainPageLoadMessage
import com.quararex.lstt.benefits.message.SignInDoubleMsg
import com.quararex.lstt.benefits.message.SignInMsg
import com.quararex.lstt.benefits.request.BenefitResponse
import com.quararex.lstt.benefits.request.SignInRequest
import com.quararex.lstt.benefits.util.BenefitsClickMainActionHelper
import config.VersionUtils
import toast.ToastUtils
import logging.Logger
import appcontext.AppContextHolder
import messagebus.MessageBus

class IntegralSignInView : FrameLayout, LifecycleOwner {

    /**
     * Stays null until initRootView creates it and shares it with the adapter, so onLoad's clear
     * and addAll do nothing before binding.
     */
    private var data: MutableList<SignInModel>? = null
    /**
     * Set from receiveDoubleRewards == 1 or by onSignInDoubleSuccess; when true the button is
     * hidden and a click only shows the limit toast.
     */
    private var todaySignInDouble: Boolean = false
    private var adapter: SignInAdapter? = null
    private var mRecyclerView: ExpandableRecyclerView? = null
    private var mTextLabelView: TextView? = null
    private var mTextSignInDay: TextView? = null
    private var mBtnSignIn: View? = null
    private var mTextSignIn: TextView? = null
    /**
     * Makes onBindView run once; onSelected does nothing until this is true.
     */
    private var bind = false
    /**
     * Set true when a request starts and reset only on success, so it stays true after a failed
     * request.
     */
    private var load = false
    private var lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)
    /**
     * Written by the ad's onReward and read in onClose to decide whether the interstitial follows.
     */
    var rewardDoubleResult = false


    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }


    fun init() {
        onCreate()
    }

    fun onCreate() {
        // Marking CREATED and then STARTED moves observers of this owner through both states
        // during construction.
        lifecycleRegistry.markState(Lifecycle.State.CREATED)
        lifecycleRegistry.markState(Lifecycle.State.STARTED)

        // Dispatches only SignInDoubleMsg and SignInMsg; the fourth argument is the key onDestroy
        // must rebuild to unregister.
        MessageBus.register("benefit", this, {
            when (it) {
                is SignInDoubleMsg -> {
                    Logger.info("fxa recv sign in reward double success")
                    onSignInDoubleSuccess()
                }

                is SignInMsg -> {
                    Logger.info("fxa recv sign in success")
                    onSignInSuccess()
                }
            }
        }, "IntegralSignInView_${BenefitHelper.curPageIsBenefitAct()}")
    }

    /**
     * Sets the shared flag at once, then reloads so the server's todaySignStatus and the grid
     * replace it.
     */
    fun onSignInSuccess() {
        BenefitHelper.todaySignIn = true
        load(true)
        updateRightBtnStatus()
    }

    /**
     * The result arrives in a callback. Only when withdrawDays is 1 does it override the
     * visibility onLoad chose, hiding the button once signed in today.
     */
    fun updateRightBtnStatus() {
        BenefitHelper.getBenefitUserInfo(false) {
            if (it?.withdrawDays == 1) {
                mBtnSignIn?.visibility = if (BenefitHelper.todaySignIn) View.GONE else View.VISIBLE
            }
        }
    }


    fun onBindView() {
        if (!bind) {
            Logger.debug("fxa onBindView")
            initRootView(context)
            load(true)
            bind = true
        }
    }

    /**
     * exceptTabClick true gives silent false, so onLoad may show the sign dialog; the default
     * keeps the reload silent.
     */
    fun onSelected(exceptTabClick: Boolean = false) {
        Logger.info("fxa onSelected")
        if (bind) {
            load(expand = true, silent = !exceptTabClick)
        }
    }

    fun load() {
        load(true, false)
    }

    /**
     * onLoad always receives expand = true, so the grid is shown through expandDirect.
     * MainPageLoadMessage is posted on failure as well as success, carrying the outcome.
     */
    private fun load(expand: Boolean, silent: Boolean = false) {
        Logger.debug("fxa load expand->$expand")
        load = true
        SignInRequest.requestSignInList { response: BenefitResponse<SignInModelWrapper> ->
            if (response.success()) {
                load = false
                onLoad(true, response.data, silent)
            }
            MessageBus.post("benefit", MainPageLoadMessage(response.success()))
        }
    }

    private fun onLoad(expand: Boolean, data: SignInModelWrapper?, silent: Boolean = false) {

        try {
            Logger.debug("fxa onLoad")
            if (null == data) {
                return
            }
            val sigInModelWrapper = data

            // The server sends 1 for true; any other value counts as false.
            todaySignInDouble = (sigInModelWrapper.receiveDoubleRewards == 1)
            BenefitHelper.todaySignIn = (sigInModelWrapper.todaySignStatus == 1)
            if (!silent) {
                val topActivity = AppContextHolder.getTopActivity()
                val benefitsActivity = context as Activity
                // Compares simple class names only, so the dialog check runs only while this
                // view's activity class is on top.
                if (topActivity.javaClass.simpleName == benefitsActivity.javaClass.simpleName) {
                    BenefitHelper.checkSignDialogShow(context, BenefitHelper.todaySignIn)
                }
            }

            // Reward of the item flagged isToday; it is null when no item has that flag.
            val rewardExp = sigInModelWrapper.data?.find { it.isToday }?.rewardExp
            if (BenefitHelper.todaySignIn) {
                // today sign in
                BenefitHelper.setTodaySignIn()

                // Newer layouts show text on the button, older ones swap the button background
                // instead.
                if (VersionUtils.isNewVersion()) {
                    mTextSignIn?.let {
                        it.text = String.format(
                                context.getString(R.string.benefit_sign_in_btn_today_double),
                                rewardExp
                        )
                    }
                } else {
                    mBtnSignIn?.setBackgroundResource(R.drawable.benefits_signin_reward_double_102721)
                }
            } else {
                if (VersionUtils.isNewVersion()) {
                    // Chooses the other string only when the item for day 7 is also today's item.
                    val sevenDay = sigInModelWrapper.data?.findLast { it.day == 7 && it.isToday }
                    mTextSignIn?.let {
                        it.text = String.format(
                                context.getString(if (null != sevenDay) R.string.benefit_sign_in_btn_today_yuan else R.string.benefit_sign_in_btn_today),
                                rewardExp
                        )
                    }
                } else {
                    mBtnSignIn?.setBackgroundResource(R.drawable.benefits_qiandao_1022721)

                }
            }

            if (todaySignInDouble) {
                mBtnSignIn?.visibility = GONE
            } else {
                BenefitHelper.event("wf_welfare_signindb_show")
                mBtnSignIn?.visibility = VISIBLE
            }


            mTextSignInDay?.visibility = View.VISIBLE
            mTextLabelView?.text = context.getString(R.string.mine_sign_in_label)
            // Fills the days label with continueDay and a fixed total of 7, for example 3 and 7.
            mTextSignInDay?.text =
                    String.format(
                            context.getString(R.string.mine_sign_in_days),
                            sigInModelWrapper.continueDay,
                            7
                    )
            this.data?.clear()
            this.data?.addAll(sigInModelWrapper.data)
            adapter?.notifyDataSetChanged()
            Logger.debug("fxa adapter->${adapter!!.itemCount}")
            if (expand) {
                Logger.debug("fxa expandDirect")
                expandDirect()
            } else {
                Logger.debug("fxa expandAnim")
                expandAnim()
            }
            updateRightBtnStatus()
        } catch (e: Exception) {

        }


    }


    /**
     * The layout depends on the version check; every view reference below is looked up from the
     * inflated tree.
     */
    private fun initRootView(context: Context) {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(if (VersionUtils.isNewVersion()) R.layout.integral_sigin_in_view_114436 else R.layout.integral_sigin_in_view_102721, this)
        mTextLabelView = findViewById(R.id.text_label)
        mTextSignInDay = findViewById(R.id.text_day_num)
        mBtnSignIn = findViewById(R.id.text_sigin_in)
        mTextSignIn = findViewById(R.id.tv_sigin_in)
        mRecyclerView = findViewById(R.id.recycler_view)
        // The same ArrayList backs the adapter, so onLoad only has to mutate it and call
        // notifyDataSetChanged.
        data = java.util.ArrayList()
        adapter = SignInAdapter(context, data as java.util.ArrayList<SignInModel>)

        mBtnSignIn?.breathAnim()
        // Seven columns put one week in a single row.
        val manager = GridLayoutManager(context, 7)
        val divider = IntegralSignInUtils.dp2px(this.context, 8f).toInt()
        // All three branches give the same offset, half the 8dp divider on each side. At density 2
        // that is 16px, so 8px per side and 16px between neighbours.
        mRecyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {

            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val itemPosition = parent.getChildAdapterPosition(view)
                val itemCount = parent.adapter!!.itemCount - 1
                if (itemPosition == 0) {
                    outRect.left = divider / 2
                    outRect.right = divider / 2
                } else if (itemPosition == itemCount) {
                    outRect.left = divider / 2
                    outRect.right = divider / 2
                } else {
                    outRect.left = divider / 2
                    outRect.right = divider / 2
                }
            }

        })
        mRecyclerView?.layoutManager = manager
        mRecyclerView?.adapter = adapter

        mBtnSignIn?.let {
            // Three cases: already doubled shows a toast, signed in but not doubled plays the
            // reward ad, and not signed in calls SignInUtils.signIn.
            it.click {
                if (BenefitHelper.todaySignIn) {
                    if (todaySignInDouble) {
                        ToastUtils.show(Toast.makeText(context, context.getString(R.string.benefit_reward_limit_tip), Toast.LENGTH_SHORT))
                    } else {
                        BenefitHelper.event("wf_welfare_signindb_click")
                        if (context is Activity) {
                            // The status is set with false before the ad, and the ad callbacks
                            // onAdShow, onClose and onError set it back with true.
                            mBtnSignIn?.updateBtnRewardStatus(false, "sign double btn clk")
                            rewardDoubleAd(context, "reward_benefits_sign_in_double")
                        }
                    }
                } else {
                    BenefitHelper.event("wf_welfare_sign_click", "right")
                    SignInUtils.signIn(context, mBtnSignIn)
                    BenefitsClickMainActionHelper.updateClickMainAction()
                }
            }
        }
    }

    /**
     * Only an Activity context loads the interstitial; the result page opens from the helper's
     * callback.
     */
    private fun loadInterstitiaAd(context: Context) {
        if (context is Activity) {
            InsertScreenAdHelper.loadInsertScreenAd(context) {
                Logger.debug("fxa loadInsertScreenAd openResultPage")
                openResultPage(context)
            }

        }
    }


    /**
     * Collapses the grid to no margin and zero height, the reverse of expandDirect.
     */
    private fun hideSignDetails() {
        mRecyclerView?.setTopMargin(0)
        mRecyclerView?.setHeight(0)
    }

    private fun expandDirect() {
        mRecyclerView?.setTopMargin(12)
        mRecyclerView?.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Waits 1000ms, then animates the "height" property from 0 to 85dp over 500ms. ObjectAnimator
     * reaches it through the recycler's setHeight(Int). The listener only logs.
     */
    private fun expandAnim() {
        postDelayed({
            mRecyclerView?.setTopMargin(12)
            val animator = ObjectAnimator.ofInt(
                    mRecyclerView,
                    "height",
                    0,
                    IntegralSignInUtils.dp2px(context, 85f).toInt()
            )
            animator.interpolator = LinearInterpolator()
            animator.duration = 500
            animator.start()
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                    Logger.debug("fxa onAnimationRepeat")
                }

                override fun onAnimationEnd(animation: Animator) {
                    Logger.debug("fxa onAnimationEnd")
                }

                override fun onAnimationCancel(animation: Animator) {
                    Logger.debug("fxa onAnimationCancel")
                }

                override fun onAnimationStart(animation: Animator) {
                    Logger.debug("fxa onAnimationStart")
                }

            })
        }, 1000)

    }

    /**
     * Clears the button animation, unregisters from the bus and marks the lifecycle DESTROYED. The
     * key is rebuilt from curPageIsBenefitAct(), so it matches registration only if that value is
     * unchanged.
     */
    fun onDestroy() {
        mBtnSignIn?.clearAnimation()
        MessageBus.unregister("benefit", "IntegralSignInView_${BenefitHelper.curPageIsBenefitAct()}")
        lifecycleRegistry.markState(Lifecycle.State.DESTROYED)
    }

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    /**
     * Opens the double-reward result dialog for the sign-in type with the same ad model string
     * used to load the ad.
     */
    private fun openResultPage(context: Context) {
        RewardDoubleSuccessDialogActivity.show(context, BenefitFunType.SIGN_IN, null, "reward_benefits_sign_in_double", null, null)
    }


    /**
     * onReward stores the outcome and onClose reads it, so the interstitial and result page follow
     * only a rewarded view. onAdShow, onClose and onError each restore the button status.
     */
    private fun rewardDoubleAd(activity: Activity, adModel: String) {
        RewardAdHelper.loadRewardAd(activity, adModel, object : RewardAdListener<Any?> {

            override fun onAdShow(arg: Any?) {
                mBtnSignIn?.updateBtnRewardStatus(true, "sign double onAdShow")
            }

            override fun onAdClick(context: View?, arg: Any?) {

            }

            override fun onAdCreativeClick(listener: View?, arg: Any?) {

            }

            override fun onVideoComplete() {

            }

            override fun onClose() {
                mBtnSignIn?.updateBtnRewardStatus(true, "sign double onClose")
                if (rewardDoubleResult) {
                    loadInterstitiaAd(activity)
                }
            }

            override fun onError(code: Int, msg: String?) {
                mBtnSignIn?.updateBtnRewardStatus(true, "sign double onError")
            }

            override fun onReward(result: Boolean) {
                Logger.debug("fxa double->$result")
                rewardDoubleResult = result
            }

        })
    }

    /**
     * Local update for a bus message; the next onLoad reapplies the value from the server.
     */
    fun onSignInDoubleSuccess() {
        todaySignInDouble = true
        mBtnSignIn?.visibility = GONE
    }

    companion object {
        const val TAG = "IntegralSignInView"
    }

}
