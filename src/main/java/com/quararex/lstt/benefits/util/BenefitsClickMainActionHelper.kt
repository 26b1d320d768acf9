package com.quararex.lstt.benefits.util

import com.quararex.lstt.benefits.message.UpdateUserInfoMsg

/**
 * Whether the user tapped one of the benefit page's main actions while the benefit activity was
 * open, and the refresh that the activity parked for the benefit tab to replay.
 */
object BenefitsClickMainActionHelper {
    private var clickedMainAction = false
    private var refreshMsg: UpdateUserInfoMsg? = null

    @JvmStatic
    fun updateClickMainAction() {
        clickedMainAction = true
    }

    @JvmStatic
    fun resetClickMainAction() {
        clickedMainAction = false
    }

    @JvmStatic
    fun checkClickMainAction(): Boolean = clickedMainAction

    @JvmStatic
    fun getRefreshMsg(): UpdateUserInfoMsg? = refreshMsg

    @JvmStatic
    fun setRefreshMsg(msg: UpdateUserInfoMsg?) {
        refreshMsg = msg
    }
}
