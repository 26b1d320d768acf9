package com.elbebex.daemon;

import android.content.Context;

/**
 * Stand-in for the keep-alive daemon SDK, whose sync account keeps the app's process alive on a
 * phone. This build keeps no such account: the call is accepted and does nothing.
 */
public class DaemonUtils {

    public static void initSyncAccount(Context context) {
    }
}
