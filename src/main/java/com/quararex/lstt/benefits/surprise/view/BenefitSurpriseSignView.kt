/*
 * Runs the daily sign-in surprise overlay. Three hundred milliseconds after inflation it reads the
 * presenter's cached sign state and picks a path. On the first day it plays three Lottie clips,
 * then shows the red-packet card, then a result card. On later days it loops the last clip and
 * shows the card at once. Each card runs a coroutine countdown held in mCountDownJob, and a button
 * tap cancels that job to skip ahead. The flow's completion handler moves to the next card, or
 * ends by calling closeFun or otherDaySuccess.
 */
package com.quararex.lstt.benefits.surprise.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.constraint.ConstraintSet
import android.support.transition.AutoTransition
import android.support.transition.TransitionManager
import android.support.v7.widget.AppCompatTextView
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.airbnb.lottie.LottieAnimationView
import com.quararex.lstt.benefits.BenefitHelper
import com.quararex.lstt.benefits.R
import com.quararex.lstt.benefits.ext.breathAnim
import com.quararex.lstt.benefits.ext.launchUI
import com.quararex.lstt.benefits.surprise.BenefitSurpriseHelper
import com.quararex.lstt.benefits.surprise.BenefitSurprisePresenter
import com.quararex.lstt.benefits.surprise.entity.DaySignRewardInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import log.Logger
import density.DensityUtils
import toast.ToastUtils

class BenefitSurpriseSignView : ConstraintLayout, KoinComponent {

    /**
     * Koin-injected presenter. It supplies the cached sign state read by initData and
     * handleBackEvent, and reportSignStatus is called on it when today is not yet signed.
     */
    private val mPresenter: BenefitSurprisePresenter by inject()

    /**
     * Set only through setOnCloseListener and invoked when the close countdown ends, from
     * otherDaySuccess, or for an unmapped continueDay. Its Boolean result is never read here.
     */
    private var closeFun: (() -> Boolean)? = null

    private var mRootView: View? = null
    private var lottieView: LottieAnimationView? = null
    private var constraintLayout: ConstraintLayout? = null
    private var successBtnView: AppCompatTextView? = null
    private var redPacketTitle: AppCompatTextView? = null
    private var redPacketDesc: AppCompatTextView? = null
    private var resultTitleView: AppCompatTextView? = null
    private var resultDescView: AppCompatTextView? = null
    private var closeResultBtn: AppCompatTextView? = null

    /**
     * Becomes true only in startOtherDayAnim, so handleBackEvent reacts to back presses only on
     * the later-day path.
     */
    private var backEnable = false
    /**
     * Set by both card methods, so showFirstCoinDialog runs its body at most once per view.
     */
    private var hasShowDialog = false

    /**
     * Counts finished first-day Lottie clips and chooses which clip plays next.
     */
    private var playIndex = 0

    /**
     * Holds the latest countdown. Each countdown method overwrites it, and nothing resets it to
     * null.
     */
    private var mCountDownJob: Job? = null


    /**
     * Inflating with this as root attaches the layout and returns this view, so mRootView is the
     * view itself. The non-null assertion holds because mRootView is assigned just before the
     * posted block runs 300 ms later.
     */
    constructor(context: Context) : super(context) {
        mRootView = LayoutInflater.from(context).inflate(R.layout.benefit_surprise_sign_view, this)
        postDelayed({
            initViews(mRootView!!)
            initData()
        }, 300)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mRootView = LayoutInflater.from(context).inflate(R.layout.benefit_surprise_sign_view, this)
        postDelayed({
            initViews(mRootView!!)
            initData()
        }, 300)
    }

    /**
     * Same setup as the other constructors. Context is nullable here, but the inflater needs a
     * real one.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mRootView = LayoutInflater.from(context).inflate(R.layout.benefit_surprise_sign_view, this)
        postDelayed({
            initViews(mRootView!!)
            initData()
        }, 300)
    }

    /**
     * Counts down five seconds on the result card, then closes the overlay.
     */
    private fun countDownToCloseDialog() {
        Logger.log("countDownToSwitchDialog start")
        var i = 5
        mCountDownJob = launchUI {
            // i is decremented before each one-second delay, so the values emitted are 4, 3, 2, 1,
            // 0, and the loop ends after five seconds.
            flow {
                while (i > 0) {
                    i--
                    delay(1000L)
                    Logger.log("emit i : $i")
                    emit(i)
                }
            }.flowOn(Dispatchers.IO).onEach {
                closeResultBtn?.apply {
                    text = this@BenefitSurpriseSignView.context?.getString(
                        R.string.benefit_surprise_sign_success_dialog_count_down, it
                    )
                }
            }.onCompletion {
                Logger.log("emit onCompletion")
                closeFun?.invoke()
            }.launchIn(this)
        }
    }

    /**
     * Counts down three seconds on the red-packet card, emitting 2, 1, 0. firstDay selects the
     * button string, and the reward Long is narrowed to Int for formatting.
     */
    private fun countDownToSwitchDialog(info: DaySignRewardInfo?, firstDay: Boolean) {
        Logger.log("countDownToSwitchDialog start")
        var i = 3
        mCountDownJob = launchUI {
            flow {
                while (i > 0) {
                    i--
                    delay(1000L)
                    Logger.log("emit i : $i")
                    emit(i)
                }
            }.flowOn(Dispatchers.IO).onEach {
                successBtnView?.apply {
                    text = if (firstDay) {
                        this@BenefitSurpriseSignView.context?.getString(
                            R.string.benefit_surprise_sign_dialog_count_down,
                            (info?.rewards ?: 0L).toInt(),
                            it
                        )
                    } else this@BenefitSurpriseSignView.context?.getString(
                        R.string.benefit_surprise_sign_dialog_count_down2,
                        (info?.rewards ?: 0L).toInt(),
                        it
                    )
                }
            }.onCompletion {
                // Reached on finish or on cancel. A first-day user moves on to the result card,
                // and a later-day user gets otherDaySuccess, which closes and may show a toast.
                Logger.log("emit onCompletion")
                if (firstDay) {
                    showResultDialog(info)
                } else {
                    otherDaySuccess(info)
                }
            }.launchIn(this)
        }
    }


    /**
     * Days 1 to 3 map to their own strings. Any other day, including the 0 used for null info,
     * yields an empty string.
     */
    private fun getSignDescByDay(day: Int): String? {
        return when (day) {
            1 -> context?.getString(R.string.benefit_surprise_sign_dialog_desc)
            2 -> context?.getString(R.string.benefit_surprise_sign_dialog_desc2)
            3 -> context?.getString(R.string.benefit_surprise_sign_dialog_desc3)
            else -> ""
        }
    }

    private fun getSignTitleByDay(day: Int): String? {
        return when (day) {
            1 -> context?.getString(R.string.benefit_surprise_sign_dialog_day)
            2 -> context?.getString(R.string.benefit_surprise_sign_dialog_day2)
            3 -> context?.getString(R.string.benefit_surprise_sign_dialog_day3)
            else -> ""
        }
    }

    /**
     * Does nothing when there is no cached state. The visible path is chosen before the sign
     * status is reported.
     */
    private fun initData() {
        mPresenter.getSurpriseSignMemoryCache()?.let {
            val continueDay = it.continueDay
            val todayRewardInfo = it.todayRewardInfo

            Logger.log("continueDay $continueDay - todayRewardInfo - $todayRewardInfo")

            // continueDay counts days already signed: 0 starts the first-day animation, 1 and 2
            // show the later-day card, and any other value closes the overlay straight away.
            when (continueDay) {
                1 -> {
                    startOtherDayAnim(todayRewardInfo)
                    BenefitHelper.event("cl_home_checkin_secondshow")
                }
                2 -> {
                    startOtherDayAnim(todayRewardInfo)
                    BenefitHelper.event("cl_home_checkin_thirdshow")
                }
                0 -> {
                    startFirstDayAnim(todayRewardInfo)
                    BenefitHelper.event("cl_home_checkin_firstshow")
                }
                else -> closeFun?.invoke()
            }

            if (!it.hasSignToday()) {
                mPresenter.reportSignStatus()
            }

        }
    }

    /**
     * Must run after inflation. Every later step reaches these views through nullable fields, so
     * missing ids only skip updates.
     */
    private fun initViews(view: View) {
        lottieView = view.findViewById(R.id.lottieView)
        constraintLayout = view.findViewById(R.id.rootView)
        successBtnView = view.findViewById(R.id.successBtnView)
        redPacketTitle = view.findViewById(R.id.redPacketTitle)
        redPacketDesc = view.findViewById(R.id.redPacketDesc)
        resultTitleView = view.findViewById(R.id.resultTitleView)
        resultDescView = view.findViewById(R.id.resultDescView)
        closeResultBtn = view.findViewById(R.id.closeResultBtn)

        // Consume clicks on the background so they do not pass through
        view.findViewById<View?>(R.id.surpriseBgView)?.setOnClickListener {

        }
    }

    /**
     * Closes the overlay first, then shows a toast only when BenefitSurpriseHelper reports the
     * first tab selected. Day 3 gets its own toast text.
     */
    internal fun otherDaySuccess(info: DaySignRewardInfo?) {
        closeFun?.invoke()
        val day3 = info?.day == 3
        if (BenefitSurpriseHelper.firstTabSelected()) {
            ToastUtils.show(
                context,
                if(day3) context?.getString(R.string.benefit_surprise_sign_dialog_toast2) else context?.getString(R.string.benefit_surprise_sign_dialog_toast),
                Toast.LENGTH_SHORT
            )
        }
    }

    private fun showFirstCoinDialog(info: DaySignRewardInfo?) {
        if (hasShowDialog) return
        hasShowDialog = true
        // The constraint set is cloned from the current layout, and beginDelayedTransition is
        // called before applyTo so the visibility and size change animates over 300 ms.
        constraintLayout?.let {
            val mConstraintSet = ConstraintSet()
            mConstraintSet.clone(it)
            val transition = AutoTransition()
            transition.duration = 300L
            TransitionManager.beginDelayedTransition(it, transition)

            mConstraintSet.setVisibility(R.id.redPacketView, View.VISIBLE)
            mConstraintSet.constrainWidth(R.id.redPacketView, DensityUtils.dp(296F))
            mConstraintSet.constrainHeight(R.id.redPacketView, DensityUtils.dp(318F))

            mConstraintSet.applyTo(it)


            val firstDay = info?.day == 1
            // On the first day a tap only cancels the countdown, and its completion handler opens
            // the result card. On later days a tap with no job yet calls otherDaySuccess directly.
            successBtnView?.setOnClickListener {
                if (firstDay) {
                    mCountDownJob?.cancel()
                } else {
                    if (mCountDownJob != null) {
                        mCountDownJob?.cancel()
                    } else {
                        otherDaySuccess(info)
                    }
                }
                Logger.log("mCountDownJob cancel")
            }
            redPacketTitle?.text = getSignTitleByDay(info?.day ?: 0)
            redPacketDesc?.text = getSignDescByDay(info?.day ?: 0)
            // The initial text uses 3 to match the countdown start value, so the label does not
            // jump when the first emission (2) arrives.
            successBtnView?.text = if (firstDay) {
                context?.getString(
                    R.string.benefit_surprise_sign_dialog_count_down,
                    (info?.rewards ?: 0L).toInt(),
                    3
                )
            } else {
                context?.getString(
                    R.string.benefit_surprise_sign_dialog_count_down2,
                    (info?.rewards ?: 0L).toInt(),
                    3
                )
            }

            successBtnView?.breathAnim(scaleX = 1.2F, scaleY = 1.2F, duration = 500L)
            countDownToSwitchDialog(info, firstDay)
        }
    }

    /**
     * Swaps the red-packet card for the result card. It has no guard, so each call rebuilds the
     * texts and starts a new five-second close countdown.
     */
    internal fun showResultDialog(info: DaySignRewardInfo?) {
        hasShowDialog = true
        constraintLayout?.let {
            val mConstraintSet = ConstraintSet()
            mConstraintSet.clone(it)
            val transition = AutoTransition()
            transition.duration = 300L

            val day = info?.day ?: 0
            val rewards = (info?.rewards ?: 0L).toInt()
            val nextDayRewards = (info?.nextDayInfo?.rewards ?: 0L).toInt()

            val str = context.getString(
                R.string.benefit_surprise_sign_success_dialog_title,
                day,
                rewards
            )

            val style = SpannableStringBuilder(str)

            // Colours the characters from index 6 through day.length + 7. For day = 1 this is
            // indices 6 to 7 of the formatted title; the offsets assume the resource text places
            // the day number there.
            style.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.benefit_sign_dialog_coin)),
                6,
                day.toString().length + 7,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            // Colours the reward number plus the two characters after it. For rewards = 100 the
            // span covers the last 5 characters of the title.
            style.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.benefit_sign_dialog_coin)),
                str.length - 2 - rewards.toString().length,
                str.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            resultTitleView?.text = style

            val str2 =
                context.getString(R.string.benefit_surprise_sign_success_dialog_desc, nextDayRewards)

            val style2 = SpannableStringBuilder(str2)
            // Colours the next-day reward and the three trailing characters. For nextDayRewards =
            // 50 the span covers the last 5 characters.
            style2.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.benefit_sign_dialog_coin)),
                str2.length - 3 - nextDayRewards.toString().length,
                str2.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            resultDescView?.text = style2

            // The texts are set before the transition begins; the card swap and resize after this
            // call are what get animated.
            TransitionManager.beginDelayedTransition(it, transition)

            mConstraintSet.setVisibility(R.id.redPacketView, View.GONE)
            mConstraintSet.setVisibility(R.id.signResultDialog, View.VISIBLE)
            mConstraintSet.constrainWidth(R.id.signResultDialog, DensityUtils.dp(296F))
            mConstraintSet.constrainHeight(R.id.signResultDialog, DensityUtils.dp(235F))

            mConstraintSet.applyTo(it)

            closeResultBtn?.text = context?.getString(
                R.string.benefit_surprise_sign_success_dialog_count_down,
                5
            )

            closeResultBtn?.setOnClickListener {
                mCountDownJob?.cancel()
            }

            closeResultBtn?.breathAnim(scaleX = 1.2F, scaleY = 1.2F, duration = 500L)

            // Overwrites mCountDownJob, so a later button tap or back press cancels this close
            // countdown instead of the switch countdown.
            countDownToCloseDialog()
        }
    }


    /**
     * Plays clip 1, then chains clips 2 and 3 through the end listener, and opens the red-packet
     * card when clip 3 starts.
     */
    private fun startFirstDayAnim(todayRewardInfo: DaySignRewardInfo?) {
        Logger.log("startFirstDayAnim start : $todayRewardInfo")
        lottieView?.apply {
            setAnimation("benefit_surprise_sign_in_anim1.json")
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    // playIndex becomes 1 after clip 1, so clip 2 follows, and becomes 2 or more
                    // after each later clip.
                    playIndex++
                    Logger.log("onAnimationEnd $playIndex")
                    if (playIndex == 1) {
                        setAnimation("benefit_surprise_sign_in_anim2.json")
                        playAnimation()
                    } else {
                        // Every end after the first reloads and replays clip 3. After the first
                        // time, showFirstCoinDialog returns early because of hasShowDialog.
                        setAnimation("benefit_surprise_sign_in_anim3.json")
                        playAnimation()

                        //show dialog
                        showFirstCoinDialog(todayRewardInfo)

                    }
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationStart(animation: Animator?) {
                }

            })
            playAnimation()
        }
    }

    /**
     * Enables back handling, loops clip 3 forever, and shows the red-packet card without waiting
     * for the animation.
     */
    private fun startOtherDayAnim(info: DaySignRewardInfo?) {
        Logger.log("startOtherDayAnim start : $info")
        backEnable = true
        lottieView?.apply {
            setAnimation("benefit_surprise_sign_in_anim3.json")
            repeatCount = ValueAnimator.INFINITE
            playAnimation()

            showFirstCoinDialog(info)
        }
    }

    /**
     * Replaces any earlier listener, and only the last one set is invoked.
     */
    fun setOnCloseListener(function: () -> Boolean) {
        closeFun = function
    }

    /**
     * Returns whether this view handled the back press. Before any countdown exists it finishes
     * the later-day flow directly. Once a countdown has started, it cancels mCountDownJob, which
     * triggers that countdown's completion path.
     */
    fun handleBackEvent(): Boolean {
        if (backEnable) {
            if (mCountDownJob != null) {
                mCountDownJob?.cancel()
            } else {
                // Reads the reward info again from the presenter's cache, because this method
                // receives no arguments.
                otherDaySuccess(mPresenter.getSurpriseSignMemoryCache()?.todayRewardInfo)
            }
        }
        return backEnable
    }
}
