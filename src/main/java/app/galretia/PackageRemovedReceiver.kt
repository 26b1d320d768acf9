/*
 * Watches package-removed broadcasts and forwards each uninstalled package's name as a Message to
 * AppContextHolder. register and unregister attach the one shared receiver, with its filter, to a
 * context. onReceive passes intents to onPackageEvent, which skips removals that belong to an app
 * update and calls sendRemovalMessage for the rest. Failures while registering, unregistering or
 * sending are only printed.
 */
package app.galretia

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Message
import vh.AppContextHolder

object PackageRemovedReceiver {
    val packageFilter: IntentFilter =
        IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_REMOVED)
            // Package broadcasts carry a package: data URI, so the filter needs this scheme to
            // match them.
            addDataScheme("package")
        }
    val receiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (context == null || intent == null) {
                    return
                }
                onPackageEvent(context, intent)
            }
        }

    fun onPackageEvent(context: Context?, intent: Intent?) {
        if (context == null || intent == null) {
            return
        }
        val action = intent.action ?: return
        // In a package: URI the scheme-specific part is the package name itself.
        val packageName = intent.data?.schemeSpecificPart ?: return
        if (action == Intent.ACTION_PACKAGE_REMOVED
            && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)
        ) {
            sendRemovalMessage(packageName)
        }

    }

    fun sendRemovalMessage(pkg: String) {
        try {
            Message.obtain().apply {
                what = 109501009
                obj = pkg
            }.also {
                AppContextHolder.dispatchMessage(it)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun register(context: Context?) {
        if (context == null) {
            return
        }
        try {
            context.registerReceiver(receiver, packageFilter)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun unregister(context: Context?) {
        if (context == null) {
            return
        }
        try {
            context.unregisterReceiver(receiver)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

}
