/*
 * Manages an on-disk image cache under the app's files directory: it resolves cache file paths and
 * downloads images through ImageRequestManager. Both directory paths are fixed when the object
 * first initialises.
 */
package app.jalrivio

import android.support.annotation.WorkerThread
import android.text.TextUtils
import java.io.File
import app.core.AppContextHolder
import app.image.ImageRequestManager

object JalriVioImageCache {

    private val JALRIVIO_CACHE_DIR: String
    private val JALRIVIO_IMG_DIR: String


    init {
        JALRIVIO_CACHE_DIR = AppContextHolder.getAppContext().filesDir.absolutePath + File.separator + "JalriVioImage" + File.separator
        JALRIVIO_IMG_DIR = JALRIVIO_CACHE_DIR + "image" + File.separator
    }


    @WorkerThread
    fun downloadImage(string : String?): File? {
        if (TextUtils.isEmpty(string)) return null
        try {
            // Int.MIN_VALUE: request the image in its original size
            val result = ImageRequestManager.with(AppContextHolder.getApplication())
                .load(string)
                .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                .get() as File
            return result
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getImageFile(str: String): File? {
        val sb = StringBuilder()
        sb.append(JALRIVIO_IMG_DIR).append(str)
        val f: File = File(sb.toString())
        try {
            if (!f.exists()) {
                // Only the parent directories are created, so callers can copy into the returned
                // file.
                f.parentFile.mkdirs()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return f
    }


    fun fileExists(string : String?): Boolean {
        var isExist = false
        try {
            // A null path makes the File constructor throw; the error is swallowed and the result
            // is false.
            isExist = File(string).exists()
        } catch (th: Throwable) {
        }
        return isExist
    }

}
