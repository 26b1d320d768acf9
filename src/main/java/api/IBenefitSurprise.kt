package api

import android.app.Activity

/**
 * The home tab host's hook for the benefit surprise overlay: a tab was selected, and the back key.
 */
interface IBenefitSurprise {
    fun tabSelect(activity: Activity?, index: Int)

    /**
     * True when the overlay used the back key.
     */
    fun handleBackEvent(activity: Activity): Boolean
}
