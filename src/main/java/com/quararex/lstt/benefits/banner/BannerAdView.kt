package com.quararex.lstt.benefits.banner

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.quararex.lstt.benefits.BenefitSwitcher
import com.quararex.lstt.benefits.ad.signin.SignInFeedAdEngine
import feedad.FeedAdListener

/**
 * The feed ad card at the foot of the benefit page ("feed_benefits_clickcoin"), shown while the
 * feed switch is on; hidden when no ad loads or the user closes it.
 */
class BannerAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var destroyed = false

    init {
        visibility = View.GONE
    }

    fun load() {
        val activity = context as? Activity ?: return
        if (destroyed || !BenefitSwitcher.isFeedShow()) {
            visibility = View.GONE
            return
        }
        SignInFeedAdEngine().loadAd(activity, this, SCENE, object : FeedAdListener {
            override fun onSuccess(list: List<*>?, from: String?) {
                visibility = if (!destroyed && !list.isNullOrEmpty()) View.VISIBLE else View.GONE
            }

            override fun onFail(code: String?, message: String?) {
                visibility = View.GONE
            }

            override fun onClose(from: String?) {
                visibility = View.GONE
            }
        })
    }

    fun onResume() {
        if (!destroyed && visibility != View.VISIBLE && childCount == 0) {
            load()
        }
    }

    fun onDestroy() {
        destroyed = true
        removeAllViews()
    }

    companion object {
        const val SCENE = "feed_benefits_clickcoin"
    }
}
