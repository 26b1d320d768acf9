/*
 * Screen-metric helpers backed by the system Resources or an activity's display, plus date
 * formatting and parsing through SimpleDateFormat and formatting of second counts as hour, minute
 * and second strings.
 */
package app.utils

import android.app.Activity
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import java.text.SimpleDateFormat
import java.util.Date

object DisplayTimeUtils {

    /**
     * Seconds per hour and per minute, used to split a duration given in seconds.
     */
    const val HOUR_LEN = 60 * 60L
    const val MIN_LEN = 60L

    /**
     * Converts dp to px, rounded up.
     */
    @JvmStatic
    fun dpToPx(dp: Float): Float {
        // For example, density 2.75 and 3.3 dp give 9.075, which rounds up to 10 px.
        return Math.ceil((getDensity() * dp).toDouble()).toFloat()
    }

    /**
     * Real screen height of the activity's display, falling back to the system metrics.
     */
    @JvmStatic
    fun getRealScreenHeight(activity: Activity?): Int {
        // With no activity, or if reading the real metrics throws, the height comes from the
        // system display metrics instead.
        if (activity != null) {
            try {
                val metrics = DisplayMetrics()
                val windowManager: WindowManager? = activity.windowManager
                if (windowManager != null) {
                    val defaultDisplay: Display? = windowManager.defaultDisplay
                    defaultDisplay?.getRealMetrics(metrics)
                }
                return metrics.heightPixels
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
        return getScreenHeight()
    }

    @JvmStatic
    fun getDensity(): Float {
        return Resources.getSystem().displayMetrics.density
    }

    @JvmStatic
    fun getScreenHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }

    @JvmStatic
    fun getScreenWidth(): Int {
        return Resources.getSystem().displayMetrics.widthPixels
    }

    /**
     * A null date or an invalid pattern throws inside the try, so callers get an empty string
     * rather than an exception.
     */
    fun formatDate(data: Date?, formatType: String?): String {
        return try {
            val sdf = SimpleDateFormat(formatType)
            val formattedDate = sdf.format(data)
            formattedDate
        } catch (t: Throwable) {
            ""
        }
    }

    /**
     * Unlike formatDate, this catches nothing, so a string that does not match the pattern throws.
     */
    fun parseDate(strTime: String?, formatType: String?): Date {
        val sdf = SimpleDateFormat(formatType)
        return sdf.parse(strTime)
    }

    /**
     * Formatting and then parsing with the same pattern drops every field the pattern lacks; with
     * "yyyy-MM-dd" the result is local midnight of that day.
     */
    fun parseFormattedTime(currentTime: Long, formatType: String?): Date {
        var date = Date(currentTime)
        date = parseDate(formatDate(date, formatType), formatType)
        return date
    }

    /**
     * Any failure in the round trip or in formatting yields an empty string.
     */
    fun normalizeTime(currentTime: Long, formatType: String?): String {
        return try {
            val date = parseFormattedTime(currentTime, formatType)
            formatDate(date, formatType)
        } catch (t: Throwable) {
            ""
        }
    }

    /**
     * Formats a duration in seconds as HH:mm:ss.
     */
    fun formatDurationEn(totalTimeSec: Long): StringBuilder {
        val durationString = StringBuilder()
        // For 3725 seconds, hours is 1, minutes is 125 / 60 = 2 and seconds is 5, giving
        // "01:02:05"; values under 10 are zero-padded, and hours above 99 print with three or more
        // digits.
        val hours = (totalTimeSec / HOUR_LEN).toInt()
        if (hours < 10) {
            durationString.append("0$hours:")
        } else {
            durationString.append("$hours:")
        }
        val minutes = (totalTimeSec % HOUR_LEN / MIN_LEN).toInt()
        if (minutes < 10) {
            durationString.append("0$minutes:")
        } else {
            durationString.append("$minutes:")
        }
        val seconds = totalTimeSec % MIN_LEN
        if (seconds < 10) {
            durationString.append("0$seconds")
        } else {
            durationString.append(seconds)
        }

        return durationString
    }

    /**
     * Formats a duration in seconds as hours/minutes/seconds with Chinese unit labels.
     */
    fun formatDurationZh(totalTimeSec: Long): StringBuilder {
        // Same split as formatDurationEn, so 3725 seconds becomes "01小时02分05秒", with each number
        // padded to two digits and followed by its unit label.
        val durationString = StringBuilder()
        val hours = (totalTimeSec / HOUR_LEN).toInt()
        if (hours < 10) {
            durationString.append("0${hours}小时")
        } else {
            durationString.append("${hours}小时")
        }
        val minutes = (totalTimeSec % HOUR_LEN / MIN_LEN).toInt()
        if (minutes < 10) {
            durationString.append("0${minutes}分")
        } else {
            durationString.append("${minutes}分")
        }
        val seconds = totalTimeSec % MIN_LEN
        if (seconds < 10) {
            durationString.append("0${seconds}秒")
        } else {
            durationString.append("${seconds}秒")
        }

        return durationString
    }
}
