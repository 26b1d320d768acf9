package lib.core.storage.info.helper

import android.content.Context
import android.os.StatFs

/**
 * The phone's internal storage: how much of it is in use, in percent.
 */
class StorageInfo private constructor() {

    fun getStorageUsagePercent(context: Context): Double {
        val stat = StatFs(context.filesDir.absolutePath)
        val total = stat.totalBytes
        if (total <= 0) {
            return 0.0
        }
        return (total - stat.availableBytes) * 100.0 / total
    }

    companion object {
        private val INSTANCE = StorageInfo()

        @JvmStatic
        fun getInstance(): StorageInfo = INSTANCE
    }
}
