/*
 * A header view that shows the user's coins and money and a withdraw button, choosing one of two
 * layouts from VersionUtils.isVersion114436(). The same check also picks the text formats in
 * updateCoinText and updateMoneyText, so layout and text always match. A withdraw click logs an
 * event, then either runs a one-time new-user guide callback or opens the withdrawal page from the
 * host Activity. Either way it records that a main action was clicked. setNewUserGuideCallback
 * arms or disarms the guide, and the host calls the two update methods whenever coin or money
 * values change.
 */
package com.quararex.lstt.benefits.top

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.quararex.lstt.benefits.BenefitHelper
import com.quararex.lstt.benefits.R
import com.quararex.lstt.benefits.util.BenefitsClickMainActionHelper
import version.VersionUtils
import app.AppContextHolder

class BenefitTopView : RelativeLayout {
    private var btnWithdraw: TextView? = null
    private var textCoinsView: TextView? = null
    private var textMoneyView: TextView? = null
    private var guideNewUserWithdraw: (() -> Unit)? = null
    private var enableGuideNewUserWithdraw: Boolean = false

    constructor(context: Context?) : super(context) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    private fun initViews() {
        val layout = if (VersionUtils.isVersion114436()) {
            R.layout.benefit_top_view_layout_114436
        } else {
            R.layout.benefit_top_view_layout
        }
        // Inflating with this as root attaches the layout's children to this view, so the lookups
        // below search this view's own tree; an id absent from the chosen layout leaves its field
        // null, and later updates then do nothing.
        val view = LayoutInflater.from(this.context).inflate(layout, this)
        btnWithdraw = view?.findViewById(R.id.text_tixian)
        btnWithdraw?.setOnClickListener {
            BenefitHelper.event("wf_welfare_withdraw_click")
            // While the guide is enabled and the new user's withdrawal strip shows, the first click
            // runs the guide callback and updates the guide status instead of opening the page.
            if(enableGuideNewUserWithdraw && BenefitHelper.isNewUserGotCoin() && !BenefitHelper.isNewUserWithdraw()
                    && !BenefitHelper.isNewUserWithdrawGuide()) {
                // Disarming before the callback runs means only the first qualifying click shows
                // the guide; later clicks open the withdrawal page unless a new callback is set.
                enableGuideNewUserWithdraw = false
                guideNewUserWithdraw?.invoke()
                BenefitHelper.updateNewUserWithdrawGuideStatus()
            } else {
                // When the view was inflated with a context that is not an Activity, such as a
                // wrapper, this click opens nothing.
                if (context is Activity) BenefitHelper.toWithdrawalPage(context as Activity)
            }

            // Runs on both branches, so a guided click also counts as a main action.
            BenefitsClickMainActionHelper.updateClickMainAction()

        }

        textCoinsView = view?.findViewById(R.id.text_my_coins)
        textMoneyView = view?.findViewById(R.id.text_my_coins_money)
    }

    fun setNewUserGuideCallback(guideNewUserWithdraw: (() -> Unit)? = null) {
        this.guideNewUserWithdraw = guideNewUserWithdraw
        // Passing null, the default, turns the guide off; a non-null lambda turns it back on even
        // after an earlier guided click.
        enableGuideNewUserWithdraw = guideNewUserWithdraw != null
    }

    fun updateCoinText(coinText: String?) {
        textCoinsView?.run {
            // With the newer layout the coin text goes through a resource format string; otherwise
            // it is shown raw, and a null coinText shows empty text.
            text = if (VersionUtils.isVersion114436()) {
                 val format = AppContextHolder.getAppContext().getString(R.string.benefit_user_info_coin_num)
                String.format(format, coinText)
            } else {
                coinText
            }
        }
    }

    fun updateMoneyText(moneyText: String?) {
        // Only the format resource depends on the version; the money text is always formatted.
        val formatResId = if(VersionUtils.isVersion114436()) {
            R.string.benefit_user_info_money_114436
        } else {
            R.string.benefit_user_info_money
        }
        textMoneyView?.run {
            val format = AppContextHolder.getAppContext().getString(formatResId)
           val text = String.format(format, moneyText)
            this@run.text = text
        }
    }
}
