/*
 * Shows the sign-in reward screen as an activity, offering normal and high-level sign-in buttons,
 * a close button and an optional feed ad. On the v2 layout it requests the seven-day sign-in list
 * and binds each entry to three views chosen by position. Also on v2, after a 500 ms delay it
 * starts a three-second countdown that runs the high-level sign-in on its own. The fields hasClick
 * and SignInUtils.needCheck decide whether that automatic sign-in fires when the countdown ends.
 * onDestroy drops the pending start, the timer and the button animation.
 */
package com.quararex.lstt.benefits.signin

import adlistener.AdLoadListener
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import appcontext.AppContextHolder
import com.quararex.lstt.benefits.BenefitHelper.event
import com.quararex.lstt.benefits.BenefitSwitcher
import com.quararex.lstt.benefits.R
import com.quararex.lstt.benefits.ad.signin.SignInFeedAdEngine
import com.quararex.lstt.benefits.ext.breathAnim
import com.quararex.lstt.benefits.ext.click
import com.quararex.lstt.benefits.ext.launchUI
import com.quararex.lstt.benefits.request.BenefitResponse
import com.quararex.lstt.benefits.request.SignInRequest
import com.quararex.lstt.benefits.util.BenefitsClickMainActionHelper
import statusbar.StatusBarUtils
import versioncheck.VersionUtils
import viewutil.ViewUtils

/**
 * The back key is swallowed, so the dialog closes through the close button or a touch outside the
 * window.
 */
class SignInDialog : AppCompatActivity() {

    private lateinit var btnCloseView: TextView
    private lateinit var btnHighLevelSignView: View
    private var mAdContainer: FrameLayout? = null

    /**
     * Set only by a manual tap on the high-level button; once true, the countdown fires the
     * sign-in only while SignInUtils.needCheck is set.
     */
    internal var hasClick = false
    internal var signInCountDownView: TextView? = null

    /**
     * isAuto is true when the countdown calls this and false for a tap; both paths log the same
     * event and sign in against the high-level button view.
     */
    internal fun clickButton(isAuto: Boolean) {
        event("wf_welfare_signin_supersignclick")
        if (!isAuto) {
            hasClick = true
        }
        SignInUtils.signIn(this, btnHighLevelSignView)
        BenefitsClickMainActionHelper.updateClickMainAction()
    }
    companion object {
        /**
         * Countdown length in ms; with the 1000 ms interval it matches the 3 shown before the
         * timer starts.
         */
        const val AUTO_SIGN_IN_DURATION = 3000L
    }

    private var timer: CountDownTimer? = null
    /**
     * Kept as a field so onDestroy can remove this same instance from the button's message queue.
     */
    private val startCountDownRunnable = Runnable { startCountDown() }
    /**
     * Read only by the launchUI block in onCreate for the close button text; startCountDown keeps
     * its own local counter.
     */
    private var cnt = 3

    /**
     * Maps list positions 0 to 6 to (reward text, day text, icon) ids; any other index yields null
     * and that entry is skipped.
     */
    private fun getViewIdByIndex(index: Int): Triple<Int, Int, Int>? {
        return when (index) {
            0 -> Triple(R.id.item_sign_day_text2_1, R.id.item_sign_day_text_1, R.id.item_sign_day_icon_1)
            1 -> Triple(R.id.item_sign_day_text2_2, R.id.item_sign_day_text_2, R.id.item_sign_day_icon_2)
            2 -> Triple(R.id.item_sign_day_text2_3, R.id.item_sign_day_text_3, R.id.item_sign_day_icon_3)
            3 -> Triple(R.id.item_sign_day_text2_4, R.id.item_sign_day_text_4, R.id.item_sign_day_icon_4)
            4 -> Triple(R.id.item_sign_day_text2_5, R.id.item_sign_day_text_5, R.id.item_sign_day_icon_5)
            5 -> Triple(R.id.item_sign_day_text2_6, R.id.item_sign_day_text_6, R.id.item_sign_day_icon_6)
            6 -> Triple(R.id.item_sign_day_text2_7, R.id.item_sign_day_text_7, R.id.item_sign_day_icon_7)
            else -> null
        }
    }

    /**
     * Binds nothing unless the response succeeded and holds exactly seven entries; a six-entry
     * list leaves the layout's defaults in place.
     */
    private fun refreshSignList(result: BenefitResponse<SignInModelWrapper>) {
        if (!result.success()) {
            return
        }
        val modelList = result.data?.data
        if (modelList != null && modelList.size == 7) {
            modelList.forEachIndexed { index, model ->
                val viewIds = getViewIdByIndex(index)
                viewIds?.let {
                    val textView1 = findViewById<TextView>(viewIds.first)
                    val textView2 = findViewById<TextView>(viewIds.second)
                    val imageView = findViewById<ImageView>(viewIds.third)
                    bind(textView1, textView2, imageView, model)
                }
            }
        }
    }

    /**
     * The reward text starts as "+rewardExp". A signed day hides it and shows the signed label,
     * today's entry overrides the day label and turns both texts red, and day 7 wraps the reward
     * text in the money string.
     */
    fun bind(
        textReward: TextView, textDay: TextView, imgReward: ImageView,
        model: SignInModel
    ) {
        textReward.text = "+${model.rewardExp}"
        if (model.isSignIn) {
            textDay.text = getString(R.string.mine_sign_in_label)
            textReward.visibility = View.INVISIBLE
            textReward.text = getString(R.string.mine_sign_in_label)
        } else {
            textReward.visibility = View.VISIBLE
            // Unsigned days drop the day label's layout background in favour of an empty drawable.
            textDay.background = BitmapDrawable()
            @Suppress("LocalVariableName")
            val ___textDownView = String.format(getString(R.string.mine_sign_in_day), model.day)
            textDay.text = ___textDownView
        }
        if (model.isToday) {
            textDay.text = getString(R.string.mine_sign_in_today)
            textDay.setTextColor(resources.getColor(R.color.benefit_sign_dialog_red))
            textReward.setTextColor(resources.getColor(R.color.benefit_sign_dialog_red))
        }
        // Reuses textReward's current text, so this must run after the isSignIn branch: unsigned
        // day 7 with rewardExp 50 passes "+50" into the money string.
        if (model.day == 7) {
            imgReward.setImageResource(R.drawable.benefit_icon_sign_dialog_withdraw)
            @Suppress("LocalVariableName")
            val ___amount = textReward.text.toString()
            textReward.text = getString(R.string.benefit_sign_in_dialog_money, ___amount)
        } else {
            val src = if (model.isSignIn) R.drawable.benefit_icon_has_sign_in else R.drawable.benefit_icon_not_sign_in
            imgReward.setImageResource(src)
        }
    }


    @SuppressLint("SetTextI18n")
    private fun showCloseDirect() {
        btnCloseView.text = ""
        btnCloseView.setBackgroundResource(R.drawable.benefits_signin_dialog_close)
        btnCloseView.setOnClickListener { finish() }
    }

    /**
     * The close event is logged for every caller of finish().
     */
    override fun finish() {
        super.finish()
        event("wf_welfare_signin_signclose")
    }

    @SuppressLint("SetTextI18n")
    private fun startCountDown() {
        // Each tick decrements before it displays, so the first value shown is one below the
        // initial 3.
        var cnt = 3
        timer = object : CountDownTimer(AUTO_SIGN_IN_DURATION, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                cnt--
                signInCountDownView?.let {
                    it.text = AppContextHolder.getContext().resources?.getString(
                        R.string.benefit_sign_in_dialog_count_down,
                        cnt
                    )
                }
            }

            override fun onFinish() {
                signInCountDownView?.let {
                    it.text = getString(R.string.benefit_sign_in_dialog_count_down_after)
                }
                // After a manual tap, the automatic sign-in fires only while needCheck is set, and
                // the flag is cleared first so it fires once; without a tap it always fires.
                if (hasClick) {
                    if (SignInUtils.needCheck) {
                        SignInUtils.needCheck = false
                        clickButton(true)
                    }
                } else {
                    clickButton(true)
                }
            }
        }
        timer?.start()
    }

    override fun onBackPressed() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cleared here so a flag left over from an earlier dialog cannot trigger the automatic
        // sign-in.
        SignInUtils.needCheck = false
        StatusBarUtils.setTransparent(this)
        // Any failure is swallowed so the dialog still opens without the title change.
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        } catch (ignore: Exception) {
        }

        // Requires both support and enablement; the result decides the layout, the list request
        // and the countdown.
        val isV2 = VersionUtils.isLayoutV2Supported() && VersionUtils.isLayoutV2Enabled()
        if (isV2) {
            setContentView(R.layout.dialog_sign_in_v2)
            // The list view is revealed in the callback even when refreshSignList returned early
            // on a failed response.
            SignInRequest.requestSignInList {
                refreshSignList(it)
                val dataList = findViewById<View>(R.id.sign_in_list)
                dataList?.visibility = View.VISIBLE
            }
        } else {
            setContentView(R.layout.dialog_sign_in)
        }

        setFinishOnTouchOutside(true)
        mAdContainer = findViewById(R.id.ad_container)


        // Returning true consumes every touch on these panels, so those touches go no further.
        findViewById<View>(R.id.ll_top).setOnTouchListener { _, _ -> true }
        findViewById<View>(R.id.ll_bottom).setOnTouchListener { _, _ -> true }

        btnCloseView = findViewById(R.id.btn_close)

        val btnSignIn = findViewById<View>(R.id.btn_sign_in_normal)
        btnSignIn.click {
            event("wf_welfare_signin_comsignclick")
            SignInUtils.signIn(this, it)
            BenefitsClickMainActionHelper.updateClickMainAction()
        }

        btnHighLevelSignView = findViewById(R.id.btn_sign_in_high)
        btnHighLevelSignView.click {
            // Repeated quick taps are filtered only on the high-level button.
            if (!ViewUtils.isFastClick(it)) {
                clickButton(false)
            }
        }
        btnHighLevelSignView.breathAnim()

        if (isV2) {
            signInCountDownView = findViewById(R.id.sign_in_count_down_view)
            // Shows 3 until the timer's first tick replaces it.
            signInCountDownView?.text = AppContextHolder.getContext().resources?.getString(
                R.string.benefit_sign_in_dialog_count_down,
                3
            )

            // Posted through the button's handler so onDestroy can cancel it before it runs.
            btnHighLevelSignView.postDelayed(
                startCountDownRunnable,
                500
            )
        }

        if (BenefitSwitcher.isSignInFeedShow) {
            startLoadAd(this, "feed_benefits_sign_in")
        }
        event("wf_welfare_signin_show")
        // Sets the counter background and then calls showCloseDirect right away, so the close
        // button ends up as the direct-close icon.
        launchUI {
            btnCloseView.text = cnt.toString()
            btnCloseView.setBackgroundResource(com.quararex.lstt.benefits.R.drawable.benefit_signin_dialog_time_counter_bg)
            btnCloseView.setOnClickListener(null)
            showCloseDirect()

        }
    }

    private fun startLoadAd(activity: Activity, adId: String?) {
        // The listener callbacks are empty, so the ad's outcome does not change the dialog.
        SignInFeedAdEngine().loadAd(activity, mAdContainer, adId, object : AdLoadListener {
            override fun onSuccess(list: MutableList<*>?, s: String?) {}

            override fun onFail(s: String?, s2: String?) {}

            fun onClose(s: String?) {}
        })
    }

    /**
     * Cancelling the pending runnable and the timer here keeps clickButton from firing after the
     * activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        btnHighLevelSignView.clearAnimation()
        btnHighLevelSignView.removeCallbacks(startCountDownRunnable)
        timer?.cancel()
    }
}
