/*
 * Tracks a daily accumulated time and a daily count through PrefStore under "acc_values", keyed by
 * today's local-midnight timestamp so that each calendar day starts from zero. It also appends
 * timestamped entries to a comma-separated free-time record and stores a one-time popup flag.
 */
package app.utils

import android.text.TextUtils
import java.util.Calendar
import prefs.PrefStore

object FreeTimeTracker {

    fun addAccumulatedTime(time: Long) {
        // Reads today's total, adds the new amount and writes the sum back under the same day key.
        val fullTime = getTodayAccTime() + time
        setTodayAccTime(fullTime)
    }

    fun setTodayAccTime(todayTime: Long) {
        PrefStore.putLong("acc_values", getTodayTimeKey(), todayTime)
    }

    fun getAccTime(): Long {
        return getTodayAccTime()
    }

    fun getTodayAccTime(): Long {
        return PrefStore.getLong("acc_values", getTodayTimeKey(), 0)
    }

    fun getTodayTimeKey(): String {
        // For example, "today_time_pre" followed by midnight's milliseconds; a new day gives a new
        // key and therefore a fresh default of 0.
        val todayTime = "today_time_pre" + getTodayStartMillis()
        return todayTime
    }

    fun incrementTodayAccCount() {
        val accCount = getTodayAccCount() + 1
        PrefStore.putInt("acc_values", getTodayCountKey(), accCount)
    }

    fun getTodayCountKey(): String {
        val todayTime = "today_pre" + getTodayStartMillis()
        return todayTime
    }

    fun getTodayAccCount(): Int {
        return PrefStore.getInt("acc_values", getTodayCountKey(), 0)
    }

    fun appendFreeTimeRecord(freeTime: Long) {
        val oldRecord = PrefStore.getStringValue("free_time_record", "")
        // Each entry has the form ",<now millis>-<freeTime>", so a record that starts empty begins
        // with a leading comma.
        val newRecord = oldRecord + "," + System.currentTimeMillis() + "-" + freeTime
        PrefStore.putString("free_time_record", newRecord)
    }

    fun getFreeTimeRecord(): String {
        val recordTime = PrefStore.getStringValue("free_time_record", "")
        return recordTime
    }

    fun saveFreeTimeRecord(freeTimeRecord: String) {
        PrefStore.putString("free_time_record", freeTimeRecord)
    }

    fun markPopupShown() {
        PrefStore.putString("acc_values", "pop_show_free_acc_flag", "yes")
    }

    fun isPopupNotShown(): Boolean {
        // The flag counts as unset until markPopupShown has stored "yes".
        val rocalTag = PrefStore.getString("acc_values", "pop_show_free_acc_flag", "")
        return TextUtils.isEmpty(rocalTag)
    }

    /**
     * Clears the time fields in the default time zone, giving the millisecond timestamp of local
     * midnight today.
     */
    fun getTodayStartMillis(): Long {
        val calendar = Calendar.getInstance()
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }
}
