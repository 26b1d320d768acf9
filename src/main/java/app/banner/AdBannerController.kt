/*
 * Implements AdProvider, checking AdSwitchChecker before each ad request: prepare asks AdManager
 * for an ad, activity ads go through one FullScreenAdLoader held by this controller, and banners
 * go to BannerAdHelper.
 */
package app.banner

import android.app.Activity
import android.widget.FrameLayout
import app.adapi.AdProvider
import app.adbanner.BannerAdHelper
import app.adfull.FullScreenAdLoader
import shop.ad.AdManager

class AdBannerController : AdProvider {

    private val loader = FullScreenAdLoader()

    override fun prepare() {
        AdManager.getInstance().requestAd()
    }

    override fun showActivityAd(activity: Activity?, positionId: String?) {
        if (!AdSwitchChecker.canShowActivityAd(positionId)) return
        loader.show(activity , positionId)
    }

    override fun showBannerAd(adContainer: FrameLayout?, positionId: String?) {
        if (!AdSwitchChecker.canShowBanner(positionId)) return
        BannerAdHelper.show(adContainer, positionId)
    }
}
