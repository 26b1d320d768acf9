/*
 * Opens another installed app through its package's launch intent; null or empty input, or a
 * package with no launch intent, is silently ignored.
 */
package app.utils

import android.content.Context

object AppLauncher {
    fun launchApp(context: Context?, pkg: String?) {
        if (context == null || pkg == null || pkg.isEmpty()) {
            return
        }
        try {
            val packageManager = context.packageManager
            val intent = packageManager.getLaunchIntentForPackage(pkg)
            if (intent != null) {
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
