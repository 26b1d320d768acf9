/*
 * Connects the home list to the back-navigation guide through the shared GuideController.
 * initPageData runs only while the guide is enabled: it filters the list's items and registers a
 * callback that the controller calls with an Activity. That callback runs a chain of checks, and
 * only if all pass and the chosen guide has all its images does it open CleanMainGuideActivity by
 * intent action. selectItem and recordGuideShown pass user actions straight to the controller.
 */
package com.elbebex.tools.clean.main.cleanhome.guide

import android.app.Activity
import android.arch.lifecycle.ViewModel
import android.content.Context
import app.zalmenia.GuideController
import dynamiclist.DynamicListItem
import intents.RequestHelper
import launcher.ActivityLauncher
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import utils.Logger

class CleanMainGuideViewModel : ViewModel(), KoinComponent {

    private val guideRepository: GuideController = get()

    /**
     * Kept in a field, so each registration passes this same lambda instance. A null activity is
     * ignored.
     */
    private val activityCallback: (Activity?) -> Unit = { it?.showGuideOnBack() }

    fun initPageData(itemList: ArrayList<DynamicListItem>) {
        if (!guideRepository.isGuideEnabled()) {
            Logger.log("initPageData taiChi or switch close")
            return
        }
        // The list is filtered in place through the controller before the callback is registered.
        // When the guide is disabled, neither happens.
        guideRepository.filterDynamicItems(itemList)
        guideRepository.registerActivityCallbacks(activityCallback)
    }

    fun selectItem(dynamicListItem: DynamicListItem) {
        guideRepository.onGuideItemClicked(dynamicListItem)
    }

    fun recordGuideShown(guideId: Int, behavior: Int = 0) {
        guideRepository.recordGuideAndNotify(guideId, behavior)
    }

    /**
     * The checks run in order and stop at the first that fails, logging the reason. For example, a
     * valid context with no valid enter id never reaches the frequency check.
     */
    private fun Context.showGuideOnBack() {
        Logger.log("backInPage start")
        when {
            !guideRepository.isGuideEnabled() -> {
                Logger.log("backInPage taiChi or switch close")
            }
            !ActivityLauncher.isContextValid(this) -> {
                Logger.log("backInPage context error")
            }
            !guideRepository.hasValidEnterId() -> {
                Logger.log("backInPage lastEnterId invalid")
            }
            !guideRepository.checkFrequencyAndTimes() -> {
                Logger.log("backInPage frequency or times limit")
            }
            else -> {
                val nextPageInfo = guideRepository.findGuideToShow()
                when {
                    // A guide that lacks an image is dropped as the current guide rather than
                    // being shown with missing pictures.
                    nextPageInfo == null || !nextPageInfo.hasAllImages() -> {
                        guideRepository.clearCurrentGuide()
                        Logger.log("backInPage nextPageInfo null or image invalid")
                    }
                    else -> {
                        val intent = RequestHelper.createIntent(this@showGuideOnBack, "wifi.intent.action.CLEAN_MAIN_GUIDE")
                        ActivityLauncher.safeStartActivity(this, intent)
                    }
                }
            }
        }
    }
}
