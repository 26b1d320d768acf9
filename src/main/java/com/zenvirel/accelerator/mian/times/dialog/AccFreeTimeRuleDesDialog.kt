/*
 * Shows the rules for getting free time as a white card with 8dp corners. The only control wired
 * here is btn_close, and both private handlers just call dismissAllowingStateLoss.
 */
package com.zenvirel.accelerator.mian.times.dialog

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.zenvirel.accelerator.R
import com.zenvirel.accelerator.common.widget.BaseCommonDialog
import utils.dp

/*
获取免费时长规则说明
 */
class AccFreeTimeRuleDesDialog : BaseCommonDialog() {

    init {
        // Applied in init so it is in place before the dialog is shown.
        setBackCancelable(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.acc_dialog_free_time_rule_tips
    }

    override fun bindViews(view: View, savedInstanceState: Bundle?) {
        view.findViewById<ImageView>(R.id.btn_close)?.setOnClickListener {
            onCloseClick(it)
        }
        view.background = GradientDrawable().apply {
            cornerRadius = dp(8).toFloat()
            setColor(Color.parseColor("#ffffff"))
        }

        // A second listener on the same btn_close replaces the first, so taps reach
        // onConfirmClick; both handlers dismiss in the same way.
        view.findViewById<ImageView>(R.id.btn_close)?.setOnClickListener {
            onConfirmClick(it)
        }
    }

    private fun onCloseClick(view: View?) {
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(view: View?) {
        dismissAllowingStateLoss()
    }

    companion object

}
