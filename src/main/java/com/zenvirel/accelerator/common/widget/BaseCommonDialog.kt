/*
 * Base for dialogs built on support DialogFragment: onCreate applies a shared no-title style and
 * then calls the onInitialize hook, and onCreateView styles the dialog window before inflating the
 * subclass layout and passing it to bindViews. Subclasses can override width, gravity and window
 * animation. A flag set through setBackCancelable controls whether back presses and outside taps
 * dismiss the dialog. Show, dismiss and activity-created calls that throw are printed and
 * swallowed instead of propagating.
 */
package com.zenvirel.accelerator.common.widget

import android.os.Bundle
import android.support.annotation.LayoutRes
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentTransaction
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import app.utils.DisplayTimeUtils
import com.zenvirel.accelerator.R

abstract class BaseCommonDialog : DialogFragment() {

    private var cancelable = true

    open fun setupDialogWindow() {
        try {
            // If the dialog does not exist yet, the null-safe call skips all window setup.
            dialog?.run {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                // Reads cancelable once, at window setup, so setBackCancelable must be called
                // before the view is created for outside taps to follow it.
                setCanceledOnTouchOutside(cancelable)
                window?.run {
                    setBackgroundDrawableResource(R.color.acc_common_transparent)
                    setDimAmount(0.5f)
                    decorView.setPadding(0, 0, 0, 0)
                    attributes.width = getDialogWidth()
                    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
                    attributes.gravity = getGravity()
                    // -1 means no custom animation, leaving the window's animations unchanged.
                    if (getAnimationRes() != -1) {
                        setWindowAnimations(getAnimationRes())
                    }
                }
                // Returning true consumes the back key only while not cancelable; the flag is read
                // on each key event, so later setBackCancelable calls still govern back presses.
                setOnKeyListener { _, keyCode, _ ->
                    !cancelable && (keyCode == KeyEvent.KEYCODE_BACK)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    abstract @LayoutRes fun getLayoutId(): Int

    open fun   getDialogWidth(): Int {
        // Leaves a 60 dp margin split across both sides; on a 1080 px wide screen where 60 dp
        // converts to 180 px, the width is 900 px.
        return DisplayTimeUtils.getScreenWidth() - DisplayTimeUtils.dpToPx(60f).toInt()
    }

    open fun   getGravity(): Int {
        return Gravity.CENTER_VERTICAL
    }

    open fun   getAnimationRes(): Int {
        return -1
    }

    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        try {
            super.onActivityCreated(savedInstanceState)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.acc_base_common_dialog_style)
        onInitialize()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Window setup runs first, and the inflated root is handed to bindViews before it is
        // returned.
        setupDialogWindow()
        return inflater.inflate(getLayoutId(), container, false)
            .apply {
                bindViews(this, savedInstanceState)
            }
    }

    abstract fun bindViews(view: View, savedInstanceState: Bundle?)

    open fun onInitialize() {}

    override fun show(manager: FragmentManager?, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun showNow(manager: FragmentManager?, tag: String?) {
        try {
            super.showNow(manager, tag)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun isAlive(): Boolean {
        // True only while attached to a manager and neither detached nor being removed; callers
        // can check it before touching the dialog's views.
        return isAdded && !isDetached && !isRemoving
    }

    fun setBackCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
    }

    override fun show(transaction: FragmentTransaction?, tag: String?): Int {
        return try {
            super.show(transaction, tag)
        } catch (e: Throwable) {
            e.printStackTrace()
            // Returned in place of the back stack id when showing through the transaction throws.
            return 0
        }
    }
}
