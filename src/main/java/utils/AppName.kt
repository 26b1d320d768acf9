package utils

import android.content.Context

/** The app's name as its launcher shows it (the application label), or null when unreadable. */
fun Context.getAppName(): String? {
    return try {
        applicationInfo.loadLabel(packageManager).toString()
    } catch (e: Throwable) {
        null
    }
}
