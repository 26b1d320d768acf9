package com.zennora.connect.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the host app's message (push) service, which keeps a connection to the push
 * server. This stand-in connects to nothing: it only runs as a started service.
 */
public class MsgService extends Service {

    public static void start(Context context) {
        try {
            context.startService(new Intent(context, MsgService.class));
        } catch (RuntimeException ignore) {
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
