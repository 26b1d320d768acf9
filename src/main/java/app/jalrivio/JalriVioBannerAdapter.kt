/*
 * Adapts JalriVioBannerHelper to JalriVioBannerProvider: showBanner checks eligibility, asks the
 * helper for a view and, if it gets one, makes that view the container's only child.
 */
package app.jalrivio

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.lockapi.JalriVioBannerProvider
import com.elbebex.tools.facade.lock.JalriVioScene

class JalriVioBannerAdapter (private val helper: JalriVioBannerHelper) : JalriVioBannerProvider {

    override fun showBanner(
        container : ViewGroup?,
        scene: JalriVioScene
    ): Boolean {
        val context = container?.context ?: return false
        if (!canShow(context, scene)) {
            return false
        }
        val bannerView = helper.getBannerView(context, scene) ?: return false
        // The banner fills the container's width, and its height wraps its content.
        bannerView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        container.visibility = View.VISIBLE
        // Removes earlier banners, so repeated calls do not stack views.
        container.removeAllViews()
        container.addView(bannerView)
        return true
    }

    override fun canShow(context: Context?, scene: JalriVioScene): Boolean {
        return helper.canShow(context, scene)
    }

    /**
     * showBanner does not record a show itself, so callers must call this to start the frequency
     * window.
     */
    override fun markShown(scene: JalriVioScene) {
        helper.markShown(scene)
    }

}
