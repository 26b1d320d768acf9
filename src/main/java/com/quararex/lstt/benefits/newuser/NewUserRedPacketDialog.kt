package com.quararex.lstt.benefits.newuser

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import bus.MessageBus
import com.quararex.lstt.benefits.BenefitFunType
import com.quararex.lstt.benefits.BenefitHelper
import com.quararex.lstt.benefits.R
import com.quararex.lstt.benefits.dialog.RewardResultDialogActivity
import com.quararex.lstt.benefits.message.NewUserDialogCloseMessage
import com.quararex.lstt.benefits.message.NewUserRedPacketOpenMsg
import com.quararex.lstt.benefits.request.TaskRewardRequest
import lf.DialogQueue

/**
 * The new-user red packet: opening it claims the new-user reward on the benefit server and shows
 * the reward page; closing it tells the benefit page. It takes its turn in the app's DialogQueue.
 */
class NewUserRedPacketDialog(private val host: Context) : Dialog(host) {

    init {
        setCanceledOnTouchOutside(false)
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(context.resources.getColor(R.color.benefit_red_packet))
        }
        content.addView(TextView(context).apply {
            setText(R.string.benefit_new_user_title)
            setTextColor(Color.parseColor("#FFFFD54F"))
            textSize = 22f
        })
        content.addView(TextView(context).apply {
            id = R.id.new_user_open
            setText(R.string.benefit_new_user_open)
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#FFE53935"))
            textSize = 28f
            setBackgroundResource(R.drawable.benefit_gold_circle)
            val size = (88 * context.resources.displayMetrics.density).toInt()
            layoutParams = LinearLayout.LayoutParams(size, size).apply { topMargin = padding }
            setOnClickListener { open() }
        })
        content.addView(TextView(context).apply {
            id = R.id.new_user_close
            setText(R.string.benefit_close)
            setTextColor(Color.WHITE)
            setPadding(padding, padding / 2, padding, 0)
            setOnClickListener { dismiss() }
        })
        setContentView(content, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setOnShowListener { DialogQueue.getInstance().onShow() }
        setOnDismissListener {
            MessageBus.post(BenefitHelper.BUS_CHANNEL, NewUserDialogCloseMessage())
            DialogQueue.getInstance().onDismiss()
        }
    }

    private fun open() {
        TaskRewardRequest.reportTaskReward(BenefitFunType.NEW_USER_RED_PACKET.code) {
            if (it.success()) {
                BenefitHelper.updateNewUserGotCoinStatus()
                MessageBus.post(BenefitHelper.BUS_CHANNEL, NewUserRedPacketOpenMsg())
                RewardResultDialogActivity.show(host, BenefitFunType.NEW_USER_RED_PACKET, it.data?.rewardsGoldCoins)
            }
            dismiss()
        }
    }

    companion object {
        /**
         * Shows the red packet over an activity; another context shows nothing.
         */
        @JvmStatic
        fun show(context: Context?) {
            if (context !is Activity || context.isFinishing) {
                return
            }
            NewUserRedPacketDialog(context).show()
        }
    }
}
