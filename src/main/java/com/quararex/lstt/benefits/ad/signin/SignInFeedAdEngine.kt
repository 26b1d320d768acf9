package com.quararex.lstt.benefits.ad.signin

import android.app.Activity
import android.view.ViewGroup
import adcore.AdDisplayInfo
import adlistener.AdLoadListener
import feedad.FeedAdListener
import loader.BidListener
import log.Logger

/**
 * Loads the feed ad of a placement through the ad SDK and shows the first one in the container;
 * the listener hears the ads or the failure.
 */
class SignInFeedAdEngine {

    fun loadAd(activity: Activity?, container: ViewGroup?, from: String?, listener: AdLoadListener?) {
        if (activity == null || activity.isFinishing || container == null || from == null) {
            listener?.onFail("-1", "no container")
            return
        }
        adloader.AdLoadManager.getInstance().loadAds(activity, from, object : BidListener<Any?> {
            override fun onSuccess(list: List<Any?>?) {
                if (activity.isFinishing) {
                    return
                }
                val ad = list?.firstOrNull()
                if (ad is AdDisplayInfo<*, *, *>) {
                    container.removeAllViews()
                    ad.setCloseListener {
                        container.removeAllViews()
                        (listener as? FeedAdListener)?.onClose(from)
                    }
                    ad.showInGroup(container)
                }
                listener?.onSuccess(list, from)
            }

            override fun onFail(code: String?, msg: String?) {
                Logger.debug("feed $from failed: $code $msg")
                listener?.onFail(code, msg)
            }
        })
    }
}
