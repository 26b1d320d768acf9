/*
 * Full-screen guide page that shows the entry GuideController picks and leads the user into that
 * entry's action. onCreate asks the controller for the guide, loads its two images and fills in
 * the title, description and button, then records an impression. A click reports the click, marks
 * the item, opens the item's action tagged "from" = "clean_main_guide" and finishes the page. The
 * controller is the same Koin single the view model uses, so what is recorded here feeds its later
 * checks.
 */
package com.elbebex.tools.clean.main.cleanhome.guide

import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import appcore.AppContextHolder
import bluefay.app.BaseActivity
import app.zalmenia.GuideController
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.elbebex.tools.clean.alone.R
import dynamiclist.DynamicListItem
import imageloader.ImageRequestManager
import intents.RequestHelper
import launcher.ActivityLauncher
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import statusbar.StatusBarUtils
import storage.StorageSizeProvider

class CleanMainGuideActivity : BaseActivity(), KoinComponent {

    private val guideRepository: GuideController = get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clean_main_guide)
        StatusBarUtils.setStatusBar(this)
        findViewById<View>(R.id.backView)?.setOnClickListener { onBackClick(this@CleanMainGuideActivity, it) }

        // Nothing is bound if the controller finds no guide or the item has no id, so the page
        // stays with its bare layout and only the back view works.
        val nextPageInfo = guideRepository.findGuideToShow()
        val item = nextPageInfo?.item
        val guideId = item?.id
        if (nextPageInfo == null || item == null || guideId == null) return
        // Disk caching is off for both images, so each opening loads them again.
        ImageRequestManager.with(this@CleanMainGuideActivity).load(nextPageInfo.centerImagePath)
            .placeholder(R.color.clean_main_guide_image_fill).diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(findViewById<ImageView>(R.id.insideImgView))
        ImageRequestManager.with(this@CleanMainGuideActivity).load(nextPageInfo.backImagePath)
            .placeholder(R.color.clean_main_guide_image_fill).diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(findViewById<ImageView>(R.id.backgroundView))
        findViewById<AppCompatTextView>(R.id.title).text = item.getTitle()
        // The subtitle set here is replaced right away by bindDescription, which handles the
        // per-id cases.
        findViewById<AppCompatTextView>(R.id.descView)?.apply {
            text = item.getSubtitle()
            bindDescription(item, this)
        }
        val buttonView = findViewById<TextView>(R.id.buttonView)
        buttonView.text = String.format(
            getString(R.string.wifitools_clean_main_guide_button), item.getTitle()
        )
        val itemAction = item.getAction()
        // The click is reported with false before the item is marked, and finish() takes this page
        // off the back stack, so going back from the opened screen does not return here.
        buttonView.setOnClickListener {
            guideRepository.reportGuideEvent(false, guideId)
            guideRepository.onGuideItemClicked(item)

            val guideActivityIntent = RequestHelper.createIntent(this@CleanMainGuideActivity, itemAction)
            guideActivityIntent.putExtra("from", "clean_main_guide")
            ActivityLauncher.safeStartActivity(this@CleanMainGuideActivity, guideActivityIntent)
            this@CleanMainGuideActivity.finish()
        }
        // The impression is reported with true and recorded with behavior 1, whereas
        // CleanMainGuideViewModel.recordGuideShown defaults to 0.
        guideRepository.reportGuideEvent(true, guideId)
        guideRepository.recordGuideAndNotify(guideId, 1)
    }

    /**
     * For example, item 2 with no alternative subtitle keeps its plain subtitle. Item 1 in the
     * same case gets the placeholder replaced by the cleanable size.
     */
    private fun bindDescription(item: DynamicListItem, descriptor: AppCompatTextView) {
        // Items 1 and 2 may show an alternative subtitle; item 1 otherwise gets the cleanable size filled in.
        val descriptionText = if ((item.id == 2 || item.id == 1) && item.hasAltSubtitle()) {
            item.getAltSubtitle()
        } else {
            if (item.id == 1) formatSubtitle(subtitleText = item.getSubtitle()) else item.getSubtitle()
        }
        descriptor.text = descriptionText
    }

    /**
     * Returns null for a null subtitle. The size is truncated by toInt, so 123.9 becomes "123",
     * and every placeholder occurrence is replaced.
     */
    private fun formatSubtitle(subtitleText: String?): String? {
        val context = AppContextHolder.getAppContext()
        return subtitleText?.replace(
            oldValue = context.getString(R.string.main_home_one_key_clean_subtitle_place_holder),
            newValue = StorageSizeProvider
                .StorageSizeProviderFactory
                .getInstance()
                .getCleanableSize(context).toInt().toString())
    }

    companion object {
        private fun onBackClick(context: CleanMainGuideActivity, it: View) {
            context.onBackPressed()
        }
    }
}
