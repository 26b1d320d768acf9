/*
 * Runs the first-launch agreement screen: it shows the agreement text with tappable user-agreement
 * and privacy spans, then waits for a choice. Agreeing requests storage and phone-state
 * permissions, and both a grant and a denial go on to the clean entry screen. Disagreeing builds
 * and shows a non-cancelable RetainDialog whose agree callback also reaches that screen.
 * launchCleanEntry reports the launch, starts the entry activity inside this package and finishes
 * the splash.
 */
package com.elbebex.tools.clean.main.splash

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import com.elbebex.tools.clean.alone.R


import sdk.base.util.DeviceUtils
import sdk.core.permission.PermissionHelper
import sdk.core.permission.base.PermissionActivity
import sdk.core.stat.LaunchReporter
import sdk.core.stat.StatAgent.onEvent
import sdk.core.tools.clean.main.splash.AgreeClickListener
import sdk.core.tools.clean.main.splash.DisagreeClickListener
import sdk.core.tools.clean.main.splash.PrivacySpan
import sdk.core.tools.clean.main.splash.RetainDialog
import sdk.core.tools.clean.main.splash.UserAgreementSpan

class SplashActivity : PermissionActivity() {
    private val tv_private_des: TextView get() = findViewById(R.id.tv_private_des)
    private val tv_agree: TextView get() = findViewById(R.id.tv_agree)
    private val tv_dis_agree: TextView get() = findViewById(R.id.tv_dis_agree)
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>?) {
        launchCleanEntry()

    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>?) {
        launchCleanEntry()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_splash_custom)
        // This plain text is replaced a few steps later by the spannable built from a different
        // string resource.
        tv_private_des.text = getString(R.string.agreement_cn_content)
        val content = getString(R.string.agreement_cn_content_cus)
        val spannable = SpannableString(content)
        // Make the two 《…》 document titles in the text clickable
        val userStart = content.indexOf("《用")
        // indexOf gives the start of the two-character closing marker, so adding 2 puts the
        // exclusive end just after it; a marker at index 20 gives userEnd 22.
        val userEnd = content.indexOf("议》") + 2
        val privacyStart = content.indexOf("《隐")
        // The search starts at userEnd, so the closing marker found is the one after the
        // user-agreement title and not an earlier one.
        val privacyEnd = content.indexOf("明》", userEnd) + 2
        spannable.setSpan(UserAgreementSpan(this), userStart, userEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(PrivacySpan(this), privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv_private_des.text = spannable
        // Without LinkMovementMethod the clickable spans would not receive taps.
        tv_private_des.movementMethod = LinkMovementMethod.getInstance()


        tv_agree.setOnClickListener {
            onEvent("cl_agreement_confirmed")
            // Request code 900 is stored on the activity by askPermissions; the grant callback and
            // the deny callback both call launchCleanEntry.
            askPermissions(
                this, 900, true,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
            )
        }

        tv_dis_agree.setOnClickListener {
            onEvent("cl_agreement_rejected")
            // The instance from getInstance gets a new Dialog, new views and a new callback on
            // every tap.
            val retainDialog = RetainDialog.getInstance()
            val activity: Activity = this
            val callback = object : RetainDialog.Callback {
                override fun onAgree() {
                    launchCleanEntry()
                }
            }
            retainDialog.dialog = Dialog(activity, R.style.agree_theme)
            val dialogView = View.inflate(activity, R.layout.launcher_user_greement_dialog_cus, null)
            retainDialog.titleView = dialogView.findViewById<TextView>(R.id.tv_agree_title_cus)
            retainDialog.contentView = dialogView.findViewById<TextView>(R.id.tv_agree_content)
            retainDialog.agreeView = dialogView.findViewById<TextView>(R.id.tv_cn_agree)
            retainDialog.disagreeView = dialogView.findViewById<TextView>(R.id.tv_cn_dis_agree)
            retainDialog.callback = callback
            retainDialog.dialog.setContentView(dialogView)
            retainDialog.titleView.text = activity.getString(R.string.cn_retain01_title)
            retainDialog.contentView.visibility = View.VISIBLE
            retainDialog.contentView.text = activity.getString(R.string.retain01_cn_content)
            retainDialog.disagreeView.setText(R.string.checked_dis_retain02)
            retainDialog.agreeView.setText(R.string.checked_agree_btn)
            retainDialog.agreeView.setOnClickListener(AgreeClickListener(retainDialog))
            retainDialog.disagreeView.setOnClickListener(DisagreeClickListener(retainDialog, activity))
            // Dialog spans the screen width minus 64dp
            val window = retainDialog.dialog.window!!
            val attributes = window.attributes
            // The width is the screen width minus 64dp in pixels; on a 1080px screen at density 3
            // that is 1080 - 192 = 888px.
            attributes.width = DeviceUtils.getScreenWidth(activity) - DeviceUtils.dp2px(activity, 64.0f)
            window.attributes = attributes
            // Neither back nor a touch outside closes the dialog, so the user must press one of
            // its buttons.
            retainDialog.dialog.setCancelable(false)
            retainDialog.dialog.setCanceledOnTouchOutside(false)
            retainDialog.dialog.show()
        }
        onEvent("cl_agreement_show")


    }


    fun launchCleanEntry() {
        LaunchReporter.instance.reportLaunch()
        // The implicit action is limited to this app's package, so only an activity of this app
        // can handle it.
        val intent = Intent("wifi.intent.action.APP_CLEAN_ENTRY")
        intent.putExtra("source", "icon")
        intent.setPackage(packageName)
        DeviceUtils.startActivitySafely(this, intent)
        // Zero animation resources turn off the transition, and finish removes the splash from the
        // back stack.
        overridePendingTransition(0, 0)
        finish()
    }

    companion object {
        @JvmStatic
        fun askPermissions(
            address: SplashActivity,
            requestCode: Int,
            rationaleRequested: Boolean,
            vararg permissions: String
        ) {
            // The request code is stored on the activity before PermissionHelper is asked for the
            // permissions, with the activity passed as host.
            address.permissionRequestCode = requestCode
            PermissionHelper.requestPermissions(
                address, null, requestCode, true,
                *permissions
            )
        }
    }

}
