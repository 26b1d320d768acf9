package com.elbebex.tools.clean.push.local;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dalnerio.PushNotifier;

/**
 * The alarm PushNotifier sets when it adds a push ("from" dialog_to_push): the pushes older than
 * pop_push_change_maxdur hours are taken down.
 */
public class LocalNotifyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("dialog_to_push".equals(intent.getStringExtra("from"))) {
            PushNotifier.cancelAllExpiredNotifications();
        }
    }
}
