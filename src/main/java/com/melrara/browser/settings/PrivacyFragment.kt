/*
 * Shows, for four permission groups (location, camera, storage and audio recording), whether the
 * app holds them, and makes each row open the app's system settings screen. The rows are refreshed
 * once the activity is created and again on every resume, so coming back from the settings screen
 * shows the new state. Rows are found through a per-fragment cache that maps ids to views and is
 * emptied when the fragment's view is destroyed, so a recreated view hierarchy never gets rows
 * from the old one.
 */
package com.melrara.browser.settings

import android.Manifest
import android.os.Bundle
import android.view.View
import com.elbebex.filemanager.main.utils.CommonUtils
import com.melrara.browser.R
import com.melrara.browser.base.ui.BaseFragment
import app.display.ResourceUtils
import permission.PermissionChecker

class PrivacyFragment : BaseFragment() {
    /**
     * Both storage permissions go to a single hasPermissions call that decides the storage row's
     * text.
     */
    private val storagePermissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    )

    private val locationPermissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION
    )

    private val speechPermissions = arrayOf(
            Manifest.permission.RECORD_AUDIO
    )

    override fun getLayoutId(): Int = R.layout.fragment_privacy

    override fun initView(view: View?) {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        refreshPermissionStates()
    }

    override fun onResume() {
        super.onResume()
        refreshPermissionStates()
    }

    private fun refreshPermissionStates() {
        // If any of the four rows can't be found yet, nothing is updated. Once all four lookups
        // succeed they are cached, so the later non-null assertions are cache hits.
        if (findViewCached<LSettingItem>(R.id.lsi_privacy_location) == null) {
            return
        }
        if (findViewCached<LSettingItem>(R.id.lsi_privacy_camera) == null) {
            return
        }
        if (findViewCached<LSettingItem>(R.id.lsi_privacy_storage) == null) {
            return
        }
        if (findViewCached<LSettingItem>(R.id.lsi_privacy_speech) == null) {
            return
        }
        // Each row shows the "opened" text when the check passes and the "go to settings" text
        // otherwise.
        if (PermissionChecker.getInstance().hasPermissions(activity, locationPermissions)) {
            findViewCached<LSettingItem>(R.id.lsi_privacy_location)!!.setRightText(ResourceUtils.getString(R.string.settings_privacy_opened))
        } else {
            findViewCached<LSettingItem>(R.id.lsi_privacy_location)!!.setRightText(ResourceUtils.getString(R.string.settings_privacy_go_setting))
        }
        // Camera has no field, so its one-element array is built on each refresh.
        if (PermissionChecker.getInstance().hasPermissions(activity, arrayOf(Manifest.permission.CAMERA))) {
            findViewCached<LSettingItem>(R.id.lsi_privacy_camera)!!.setRightText(ResourceUtils.getString(R.string.settings_privacy_opened))
        } else {
            findViewCached<LSettingItem>(R.id.lsi_privacy_camera)!!.setRightText(ResourceUtils.getString(R.string.settings_privacy_go_setting))
        }
        if (PermissionChecker.getInstance().hasPermissions(activity, storagePermissions)) {
            findViewCached<LSettingItem>(R.id.lsi_privacy_storage)!!.setRightText(ResourceUtils.getString(R.string.settings_privacy_opened))
        } else {
            findViewCached<LSettingItem>(R.id.lsi_privacy_storage)!!.setRightText(ResourceUtils.getString(R.string.settings_privacy_go_setting))
        }
        if (PermissionChecker.getInstance().hasPermissions(activity, speechPermissions)) {
            findViewCached<LSettingItem>(R.id.lsi_privacy_speech)!!.setRightText(ResourceUtils.getString(R.string.settings_privacy_opened))
        } else {
            findViewCached<LSettingItem>(R.id.lsi_privacy_speech)!!.setRightText(ResourceUtils.getString(R.string.settings_privacy_go_setting))
        }
        // Every row opens the same app settings screen rather than asking for its own permission.
        // The handlers are set again on each refresh.
        findViewCached<LSettingItem>(R.id.lsi_privacy_location)!!.setmOnLSettingItemClick { CommonUtils.openAppSettings(context) }
        findViewCached<LSettingItem>(R.id.lsi_privacy_camera)!!.setmOnLSettingItemClick { CommonUtils.openAppSettings(context) }
        findViewCached<LSettingItem>(R.id.lsi_privacy_storage)!!.setmOnLSettingItemClick { CommonUtils.openAppSettings(context) }
        findViewCached<LSettingItem>(R.id.lsi_privacy_speech)!!.setmOnLSettingItemClick { CommonUtils.openAppSettings(context) }
    }

    /**
     * Only found views are stored, so an id that was missing earlier is searched for again on the
     * next call.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    // Looks a view up by id and keeps it until the fragment's view is destroyed
    fun <T : View> findViewCached(id: Int): T? {
        var v = viewCache[id]
        if (v != null) return v as T
        // With no fragment view (before it is created or after it is destroyed) this returns null
        // and caches nothing.
        view?.let {
            v = it.findViewById(id)
            if (v != null) {
                viewCache[id] = v
            }
        }
        return v as? T
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Clearing here drops the views of the destroyed hierarchy so that lookups after recreation
     * search the new one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
