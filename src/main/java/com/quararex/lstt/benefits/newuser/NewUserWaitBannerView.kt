package com.quararex.lstt.benefits.newuser

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.TextView
import com.quararex.lstt.benefits.BenefitHelper
import com.quararex.lstt.benefits.R

/**
 * The new user's withdrawal strip on the benefit page: shown once the new-user red packet was
 * opened and until the user withdrew; a tap opens the withdrawal page.
 */
class NewUserWaitBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        setText(R.string.benefit_new_user_wait)
        setTextColor(resources.getColor(R.color.white))
        setBackgroundColor(resources.getColor(R.color.benefit_red_packet))
        setOnClickListener {
            if (context is Activity) {
                BenefitHelper.toWithdrawalPage(context)
            }
        }
        requestUpdateStatus(false)
    }

    /**
     * Shows or hides the strip by the new user's state; fades it in when asked and allowed.
     */
    fun requestUpdateStatus(anim: Boolean) {
        val show = BenefitHelper.isNewUserGotCoin() && !BenefitHelper.isNewUserWithdraw()
        val wasVisible = visibility == View.VISIBLE
        visibility = if (show) View.VISIBLE else View.GONE
        if (show && !wasVisible && anim && playShowAnim) {
            startAnimation(AlphaAnimation(0f, 1f).apply { duration = 300 })
        }
    }

    companion object {
        private var playShowAnim = true

        @JvmStatic
        fun setPlayShowAnim(play: Boolean) {
            playShowAnim = play
        }
    }
}
