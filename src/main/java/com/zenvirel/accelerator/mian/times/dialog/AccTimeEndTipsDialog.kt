/*
 * Tells the user their acceleration time has run out and offers free time. bindViews styles the
 * card and the confirm button and fills tv_free_time from FreeTimeManager.getRemainingFreeTime().
 * Callers register callbacks through the two setters before the dialog is shown. Confirm dismisses
 * and then runs the confirm callback. Every dismissal runs the dismiss callback through onDismiss,
 * so a confirm triggers both callbacks.
 */
package com.zenvirel.accelerator.mian.times.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.support.v7.widget.LinearLayoutCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zenvirel.accelerator.R
import com.zenvirel.accelerator.common.widget.BaseCommonDialog
import freetime.FreeTimeManager
import utils.dp

/*
加速时长用完提示弹窗
 */
class AccTimeEndTipsDialog : BaseCommonDialog() {
    /**
     * Invoked from onDismiss on every dismissal, including the one started by confirm.
     */
    private var onDismissCallback: (() -> Unit)? = null
    /**
     * Invoked only from onConfirmClick, after dismissal has been requested.
     */
    private var onConfirmCallback: (() -> Unit)? = null

    init {
        setBackCancelable(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.acc_dialog_acctime_end_tips
    }

    override fun bindViews(view: View, savedInstanceState: Bundle?) {
        view.findViewById<ImageView>(R.id.btn_close)?.setOnClickListener {
            onCloseClick(it)
        }
        view.background = GradientDrawable().apply {
            cornerRadius = dp(8).toFloat()
            setColor(Color.parseColor("#ffffff"))
        }

        view.findViewById<TextView>(R.id.tv_free_time)?.also {
            it.text = this.getString(
                R.string.acc_acc_free_get_time,
                FreeTimeManager.getRemainingFreeTime().toString()
            )
        }

        view.findViewById<LinearLayoutCompat>(R.id.btn_confirm)?.apply {
            background = GradientDrawable().apply {
                cornerRadius = dp(24).toFloat()
                setColor(Color.parseColor("#07F596"))
            }
            setOnClickListener {
                onConfirmClick(it)
            }
        }
    }

    private fun onCloseClick(view: View?) {
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(view: View?) {
        dismissAllowingStateLoss()
        onConfirmCallback?.invoke()
    }

    fun setOnDismissCallback(onDismissCallback: (() -> Unit)?) {
        this.onDismissCallback = onDismissCallback
    }

    fun setOnConfirmCallback(onConfirmCallback: (() -> Unit)?) {
        this.onConfirmCallback = onConfirmCallback
    }

    /**
     * The base class handling runs first, then the caller's callback.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    companion object

}
