/*
 * Stores a clean timestamp in preferences and reports whether that timestamp falls on today's
 * date.
 */
package app.clean

import android.text.format.DateUtils
import prefs.PrefStore

/**记录时间，并判断记录的时间是否在今天*/
object CleanTimeRecorder {

    fun isCleanedToday(): Boolean {
        // The default 0 means nothing was recorded, and epoch zero is never today, so this returns
        // false.
        return DateUtils.isToday(PrefStore.getLong("wk_clean_main", "RabNetTime", 0))
    }

    fun markCleanedNow() {
        PrefStore.putLong("wk_clean_main", "RabNetTime", System.currentTimeMillis())
    }
}
