/*
 * Decides whether a lock-screen banner may appear for a scene and builds it, using
 * JalriVioRepository for switches, frequency and image data. canShow runs three checks in order.
 * getBannerView repeats those checks, then starts background image caching, reports a show event
 * and creates a JalriVioBannerView. Images are cached under the MD5 of their URL, and each item's
 * localPath is filled once a cached file exists. Show and click events go to EventReporter with
 * the scene or page attached.
 */
package app.jalrivio

import android.content.Context
import android.view.View
import app.analytics.EventReporter
import app.common.FileUtils
import app.common.Logger
import app.common.Md5Utils
import app.request.RequestHelper
import app.support.ActivityLauncher
import com.elbebex.tools.facade.lock.JalriVioScene
import com.elbebex.tools.jalrivio.view.JalriVioBannerView
import com.quararex.lstt.benefits.ext.launchIO
import java.io.File

class JalriVioBannerHelper (private val repository: JalriVioRepository){

    /**
     * 检查根据各种检查策略去控制广告影响是否可以展示
     */
    fun canShow(context: Context?, scene : JalriVioScene): Boolean {
        if (!repository.isEnabled(scene)) {
            Logger.log("checkIfCanShow taiChi or switch close : $scene")
            return false
        }
        // This check passes only when isThrottled returns true, which means the stored last show
        // is older than the scene's frequency window.
        if (!repository.isThrottled(scene)) {
            // 频次控制
            Logger.log( "checkIfCanShow frequency limit : $scene")
            return false
        }
        if (!ActivityLauncher.isContextAlive(context)) {
            Logger.log("checkIfCanShow context status error : $scene")
            return false
        }
        return true
    }

    fun getBannerView(context: Context?, scene : JalriVioScene): View? {
        Logger.log("getBannerView start : $scene")
        //影响可以展示
        if (canShow(context, scene)) {
            // Caching runs asynchronously, so the view may be created before any localPath is set.
            preloadImages()
            reportBannerEvent(true, scene)
            return JalriVioBannerView(context, scene)
        }
        return null
    }

    /**
     * Starts the intent built for the fixed action, then reports a click event rather than a show
     * event.
     */
    fun dismissBanner(context: Context?, peScene: JalriVioScene?) {
        val closeAction = RequestHelper.buildIntent(context, "wifi.intent.action.JALRIVIO")
        ActivityLauncher.startActivity(context, closeAction)
        reportBannerEvent(false, peScene)
    }

    fun reportBannerEvent(isShow: Boolean, scene: JalriVioScene?) {
        val type: String = if (isShow) "inn_lockapp_banner_show" else "inn_lockapp_banner_click"
        // The when covers the three scenes plus null, so it needs no else branch; a null scene is
        // labelled none.
        val from: String = when (scene) {
            JalriVioScene.CLEAN -> {
                "clean"
            }
            JalriVioScene.TURBO -> {
                "turbo"
            }
            JalriVioScene.SECURITY -> {
                "security"
            }
            null -> {
                "none"
            }
        }
        EventReporter.onEvent(type, mapOf("resultpage" to from))
    }

    fun reportPageEvent(isShow: Boolean, page : Int) {
        val type: String = if (isShow) "inn_lockapp_page_show" else "inn_lockapp_page_click"
        EventReporter.onEvent(type, mapOf("page" to page))
    }

    fun getItems(): ArrayList<JalriVioImageItem> {
        return repository.getImageItems()
    }

    fun markShown(scene: JalriVioScene) {
        repository.recordShown(scene)
    }

    fun preloadImages() {
        launchIO {
            val items = repository.getImageItems()
            for (item in items) {
                val imageUrl = item.imageUrl
                val md5 = Md5Utils.md5(imageUrl)
                // Returns the target path with its directory already created; the file itself may
                // not exist yet.
                var imageFile = JalriVioImageCache.getImageFile(md5)
                if (JalriVioImageCache.fileExists(imageFile?.absolutePath)) {
                    item.localPath = imageFile?.absolutePath
                    Logger.log("cache load success : $imageUrl - ${imageFile?.absolutePath}")
                    continue
                }
                //下载图片进行缓存
                var temp: File? = JalriVioImageCache.downloadImage(imageUrl)
                // The download, the existence check and the copy must all succeed; otherwise
                // localPath stays unset and the next preload tries again.
                if (temp != null  && JalriVioImageCache.fileExists(temp.absolutePath) &&  FileUtils.copyFile(temp, imageFile)) {
                    item.localPath = imageFile?.absolutePath
                    Logger.log("preloadImage success : $imageUrl - ${imageFile?.absolutePath}")
                }
            }
        }

    }

    fun getImageUrlAt(position: Int): String? {
        return repository.getImageUrl(position)
    }
}
