/*
 * Implements IBenefitSurprise by forwarding back presses and tab selections to
 * BenefitSurpriseHelper, logging each selected index.
 */
package com.quararex.lstt.benefits.surprise

import android.app.Activity
import api.IBenefitSurprise
import log.Logger

class BenefitSurpriseImpl : IBenefitSurprise {
    override fun handleBackEvent(activity: Activity): Boolean {
        return BenefitSurpriseHelper.handleBackEvent(activity)
    }

    override fun tabSelect(activity: Activity?, index: Int) {
        Logger.debug("tabSelect : $index")
        BenefitSurpriseHelper.checkShowSurpriseView(activity, index)
    }
}
