/*
 * Shows a one-off notice that free acceleration minutes were granted. bindViews styles the card
 * and the confirm button and writes the app name and minute count into tv_des. Close and confirm
 * both dismiss, and confirm then runs onConfirmCallback if one is present. Every dismissal reaches
 * onDismiss, which shows a toast with the same minute count.
 */
package com.zenvirel.accelerator.mian.times.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.zenvirel.accelerator.R
import com.zenvirel.accelerator.common.widget.BaseCommonDialog
import freetime.FreeTimeManager
import toast.ToastUtils
import utils.dp
import utils.getAppName

class AccFreeTimeOneceTipsDialog : BaseCommonDialog() {

    private var onConfirmCallback: (() -> Unit)? = null

    init {
        // Applied in init so the setting is in place before the dialog is ever shown.
        setBackCancelable(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.acc_dialog_accfreetime_tips
    }

    override fun bindViews(view: View, savedInstanceState: Bundle?) {
        view.findViewById<ImageView>(R.id.btn_close)?.setOnClickListener {
            onCloseClick(it)
        }


        view.background = GradientDrawable().apply {
            cornerRadius = dp(8).toFloat()
            setColor(Color.parseColor("#ffffff"))
        }
        // Integer division truncates, so 150 seconds shows as 2 minutes; the !! throws if
        // getAppName returns null.
        view.findViewById<TextView>(R.id.tv_des)?.text =
            getString(R.string.acc_game_app_forfree, requireContext().getAppName()!!, FreeTimeManager.getFreeTimeSeconds() / 60)
        view.findViewById<TextView>(R.id.btn_confirm)?.apply {
            background = GradientDrawable().apply {
                cornerRadius = dp(24).toFloat()
                setColor(Color.parseColor("#07F596"))
            }
            setOnClickListener {
                onConfirmClick(it)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        // Reached by both the close and the confirm path, so the toast follows either choice.
        ToastUtils.show(requireContext(), "恭喜获得${FreeTimeManager.getFreeTimeSeconds() / 60}分钟加速时长",Toast.LENGTH_LONG)
    }

    private fun onCloseClick(view: View?) {
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(view: View?) {
        dismissAllowingStateLoss()
        onConfirmCallback?.invoke()
    }

    companion object

}
