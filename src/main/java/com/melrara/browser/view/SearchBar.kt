/*
 * Shows a tappable search bar whose hint rotates through a list of promoted materials, plus a scan
 * icon that opens a capture screen once camera permission is in place. setData shows the first
 * title at once and, for two or more items, starts a coroutine that advances the shared index
 * every interval and posts each new title as a SearchRollTextView.SearchRollTextViewEvent. The
 * index read by getCurrentMaterialInfo is the one the loop last advanced, so it tracks the shown
 * title. Taps on the search area go to onSearchListener, taps on the scan icon run the permission
 * check, and detaching from the window cancels the loop.
 */
package com.melrara.browser.view

import analytics.EventReporter
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.melrara.browser.R
import com.melrara.browser.dialog.CustomDialog
import com.melrara.browser.scan.WebCaptureActivity
import common.CollectionUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.select.MaterialInfo
import permission.PermissionChecker
import app.browser.util.CoroutineLauncher
import app.browser.util.EventPoster
import util.PermissionHelper

class SearchBar(
        context: Context?, attrs: AttributeSet?
) : LinearLayout(context, attrs), View.OnClickListener {
    /**
     * Milliseconds between title changes; with three items the titles at 0s, 5s, 10s and 15s are
     * items 0, 1, 2, 0.
     */
    private val rollInterval = 5000L

    private var searchLayout: LinearLayout? = null
    private var zbarIcon: RelativeLayout? = null
    private var searchRollText: SearchRollTextView? = null

    private var rollJob: Job? = null
    /**
     * Position in materialList of the title on screen; only setData and the roll loop change it.
     */
    private var index: Int = 0

    var onSearchListener: OnSearchListener? = null
    private var materialList: List<MaterialInfo>? = null

    init {
        inflate(context, R.layout.layout_search_bar, this)
        searchLayout = findViewById(R.id.layout_search)
        zbarIcon = findViewById(R.id.iv_zbar_icon)
        searchRollText = findViewById(R.id.srtv_search)
        searchLayout?.setOnClickListener(this)
        zbarIcon?.setOnClickListener(this)
    }

    /**
     * Cancels any running loop before resetting the index, so an old loop cannot advance the new
     * list from a stale position. An empty list sets no text and reports nothing, and a single
     * item is shown without rolling.
     */
    fun setData(list: List<MaterialInfo>) {
        rollJob?.cancel()
        index = 0
        materialList = list
        if (list.isNotEmpty()) {
            val item = list[0]
            setTextValue(item.detailTitle)
            // Each title gets this show report once when first shown here, and again on every roll
            // in the loop.
            EventReporter.reportBrowserShow(2, item.materialId.toString(), item.detailTitle)
        }
        if ((materialList?.size ?: 0) > 1) {
            startRollText()
        }
    }

    /**
     * Returns null for an empty or unset list, and the takeIf guard turns an index past the end
     * into null instead of an exception.
     */
    fun getCurrentMaterialInfo(): MaterialInfo? {
        if (CollectionUtils.isEmpty(materialList)) return null
        return materialList?.takeIf { index < it.size }?.get(index)
    }

    private fun setTextValue(msg: String) {
        searchRollText?.setDefaultValue(msg)
    }

    /**
     * Without camera permission, a centred dialog that cannot be cancelled is shown first. The
     * system request only starts from its dismiss listener, after the user presses confirm. With
     * permission, the scanner opens directly.
     */
    private fun checkCameraPermission() {
        val hasPermission = PermissionChecker.getInstance()
                .hasPermissions(context, arrayOf(Manifest.permission.CAMERA))
        if (!hasPermission) {
            CustomDialog.Builder(context).apply {
                setTitle(R.string.request_camera_permission_title)
                setMessage(R.string.request_camera_permission_message)
                setConfirmButton(R.string.base_got_it) {
                    dismissDialog(it)
                }
                setWindowStyle(Gravity.CENTER)
                setCancelable(false)
                setDismissListener {
                    requestCameraPermission(this@SearchBar, it)
                }
            }.build().showDialog()
        } else {
            openScanner()
        }
    }

    private fun dismissDialog(it: CustomDialog) {
        it.dismiss()
    }

    private fun requestCameraPermission(searchBar: SearchBar, it: CustomDialog) {
        it.dismiss()
        // On grant the scanner opens. Nothing happens on denial.
        PermissionHelper.request(searchBar.context as Activity, arrayOf(Manifest.permission.CAMERA), true, object : PermissionHelper.PermissionListener {
            override fun onGranted() {
                searchBar.openScanner()
            }

            override fun onDenied() {

            }
        })
    }

    /**
     * Opens only when the view's context is an Activity, since startActivityForResult needs one.
     * overridePendingTransition(0, 0) turns off the transition animation.
     */
    private fun openScanner() {
        if (context is Activity) {
            (context as Activity).startActivityForResult(Intent(context, WebCaptureActivity::class.java), 200)
            (context as Activity).overridePendingTransition(0, 0)
        }
    }

    /**
     * Views are matched by reference against the two stored views. Clicks on any other view are
     * ignored.
     */
    override fun onClick(v: View?) {
        when {
            v == searchLayout -> {
                onSearchListener?.onSearchClick()
            }
            v == zbarIcon -> {
                checkCameraPermission()
            }
        }
    }

    private fun startRollText() {
        rollJob?.cancel()
        // Shows the next material's title every rollInterval, wrapping around at the end of the list
        rollJob = CoroutineLauncher.launch {
            while (isActive) {
                delay(rollInterval)
                // Wraps to 0 once the index reaches the list size, and a null list also yields 0
                // here.
                index++
                if (index >= materialList?.size ?: 0) {
                    index = 0
                }
                materialList?.get(index)?.let {
                    EventReporter.reportBrowserShow(2, it.materialId.toString(), it.detailTitle)
                    // A null title is posted as an empty string.
                    EventPoster.postObject(SearchRollTextView.SearchRollTextViewEvent(it.detailTitle ?: ""))
                }
            }
        }
    }

    /**
     * Cancelling here stops the loop at its next delay, so no reports or events go out while the
     * bar is off screen.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        rollJob?.cancel()
    }

    interface OnSearchListener {
        fun onSearchClick()
    }
}
