/*
 * Maps guide image names to files under the app's private files directory and fetches images
 * through the image loader. GuideController first checks the target file with getImageFile and
 * fileExists, and downloads with loadImageFile only on a miss.
 */
package app.zalmenia

import android.support.annotation.WorkerThread
import android.text.TextUtils
import java.io.File
import base.AppContextHolder
import imageloader.ImageRequestManager

object GuideFileCache {
    @JvmField
    val zalmeNiaDir: String =
        AppContextHolder.context().filesDir.absolutePath + File.separator + "CleanMainGuide" + File.separator
    @JvmField
    val imageDir: String = "${zalmeNiaDir}image${File.separator}"

    @WorkerThread
    fun loadImageFile(url: String?): File? {
        if (TextUtils.isEmpty(url)) {
            return null
        }
        return try {
            // 同步获取图片对应的本地文件
            ImageRequestManager
                .with(AppContextHolder.application())
                .load(url)
                .override(Int.MIN_VALUE, Int.MIN_VALUE)
                .get() as File
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Creates only the parent directories, not the file itself; the returned File is never null.
     */
    fun getImageFile(name: String): File? {
        val str = imageDir + name
        val file = File(str)
        try {
            if (!file.exists()) {
                file.parentFile.mkdirs()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return file
    }

    /**
     * A null path makes the File constructor throw, which is caught here and reported as false.
     */
    fun fileExists(path: String?) = try {
        File(path).exists()
    } catch (ignore: Throwable) {
        false
    }
}
