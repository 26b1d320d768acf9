/*
 * Handles one custom broadcast action by launching two activities together: one built through
 * RequestHelper and, on top of it, the game acceleration detail screen. The broadcast's "source"
 * and "app_info_param" extras are copied onto the detail intent. Other actions, and calls with a
 * null context or intent, are ignored.
 */
package com.zenvirel.accelerator.module.notify

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zenvirel.accelerator.acc.GameAccDetailActivity
import request.RequestHelper

class NotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) {
            return
        }
        // Only the detail-open action is handled; any other action falls through the when and does
        // nothing.
        when (intent.action) {
            "wifi.intent.action.GAME_ACC_NOTIFICATION_OPEN_APP_DETAIL" -> {
                openDetailPage(context, intent)
            }
        }
    }


    // 跳转app详情页
    fun openDetailPage(context: Context, intent: Intent) {
        try {
            val intentAcc = RequestHelper.buildIntent(context, "GameAcc", "wifi.intent.action.GAME_ACC")
            intentAcc.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val source = intent.getStringExtra("source")
            val serializableExtra = intent.getSerializableExtra("app_info_param")

            val intentDetail = Intent(Intent.ACTION_VIEW)
            // NEW_TASK is set on both intents because a receiver's context is not an activity and
            // cannot start activities in an existing task.
            intentDetail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intentDetail.setClass(context, GameAccDetailActivity::class.java)
            intentDetail.putExtra("source",source)
            intentDetail.putExtra("app_info_param",serializableExtra)
            // With startActivities, the last intent ends up on top, so the detail screen shows
            // first and going back reveals the intentAcc screen beneath it.
            context.startActivities(arrayOf(intentAcc, intentDetail))
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }
}
