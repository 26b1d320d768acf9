package com.quararex.lstt.benefits.util

import android.os.SystemClock

/**
 * Drops repeated taps: a tap counts only when the window (1 s unless given) has passed since the
 * last tap that counted.
 */
object ClickUtil {
    private const val DEFAULT_WINDOW = 1000L

    private var lastClickTime = 0L

    @JvmStatic
    @JvmOverloads
    fun noMultipleClick(window: Long = DEFAULT_WINDOW): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < window) {
            return false
        }
        lastClickTime = now
        return true
    }
}
