/*
 * Shows a Wi-Fi name and password in a wrap-content dialog with a copy button and a close view,
 * and forwards copy clicks and event ids to a Listener. The name, password, copy mode and listener
 * must be set before the dialog is first shown. onCreate reads them once to fill the views, and
 * nothing here updates the views afterwards.
 */
package wifi.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.AppCompatTextView
import android.view.View
import android.view.ViewGroup
import com.elbebex.wifipassword.R
import ui.ViewUtils

class WifiPasswordDialog(context: Context) : Dialog(context) {
    @JvmField
    var closeView: View? = null
    @JvmField
    var contentView: View? = null
    @JvmField
    var nameView: AppCompatTextView? = null
    @JvmField
    var passwordView: AppCompatTextView? = null
    @JvmField
    var copyButton: AppCompatButton? = null
    @JvmField
    var wifiName: String? = null
    @JvmField
    var wifiPassword: String? = null
    @JvmField
    var copyEnabled = true
    @JvmField
    var copyListener: Listener? = null

    /**
     * The listener is optional; when it is null, the buttons still work but nothing is reported or
     * passed on.
     */
    interface Listener {
        fun onCopyClick(text: String?)

        fun onEventReported(eventId: String)
    }

    fun setCopyListener(listener: Listener) {
        copyListener = listener
    }

    fun setWifiInfo(name: String?, password: String?) {
        wifiName = name
        wifiPassword = password
    }

    fun setCopyEnabled(enabled: Boolean) {
        copyEnabled = enabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wifipswd_dialog_layout)
        nameView = findViewById(R.id.wifiNameView)
        passwordView = findViewById(R.id.wifiPasswordView)
        copyButton = findViewById(R.id.copyPasswordView)
        closeView = findViewById(R.id.closeView)
        contentView = findViewById(R.id.dialogContentView)
        val display = window?.windowManager?.defaultDisplay
        val layoutParams = if (window == null) null else window!!.attributes
        val size = Point()
        if (display != null) {
            display.getSize(size)
        }
        // The window wraps the layout and gets a transparent background, so only what the layout
        // itself draws is visible.
        layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        if (window != null) {
            window!!.attributes = layoutParams
        }
        if (window != null) {
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Outside touches do not cancel the dialog; the close view reports a return event before
        // dismissing.
        setCanceledOnTouchOutside(false)
        nameView?.setText(wifiName)
        passwordView?.setText(wifiPassword)
        // The content view and the password text both start hidden.
        ViewUtils.setVisibility(contentView, View.GONE)
        ViewUtils.setVisibility(passwordView, View.GONE)
        // With copying disabled, the button is disabled with a different label and the password
        // text becomes selectable, so the user can copy it by hand.
        copyButton?.setEnabled(copyEnabled)
        copyButton?.setText(
            if (copyEnabled) context.getString(R.string.wifipswd_button_copy_password) else context.getString(
                R.string.wifipswd_button_copy_password_by_user
            )
        )
        passwordView?.setTextIsSelectable(!copyEnabled)
        copyButton?.setOnClickListener { v: View? -> onCopyClicked(this, v) }
        closeView?.setOnClickListener { v: View? -> onCloseClicked(this, v) }
    }

    override fun show() {
        // The show event is reported after the dialog is on screen, on every call to show.
        super.show()
        if (copyListener != null) {
            copyListener!!.onEventReported("wifitools_page2_show")
        }
    }

    private fun onCopyClicked(dialog: WifiPasswordDialog, v: View?) {
        if (copyListener != null) {
            // The password is passed as it is, possibly null, before the click event is reported.
            copyListener!!.onCopyClick(wifiPassword)
        }
        if (copyListener != null) {
            copyListener!!.onEventReported("wifitools_page2_click")
        }
    }

    private fun onCloseClicked(dialog: WifiPasswordDialog, v: View?) {
        if (copyListener != null) {
            copyListener!!.onEventReported("wifitools_page2_return")
        }
        // The return event is reported before dismissing, while the dialog is still showing.
        dismiss()
    }
}
