package com.bririnor.splash;

import android.content.Context;

import network.NetworkChecker;

/**
 * The device's connectivity as the splash and error reports read it; held by
 * network.NetworkChecker.
 */
public class NetworkMonitor {
    private final Context context;

    private NetworkMonitor(Context context) {
        this.context = context;
    }

    public static NetworkMonitor getInstance(Context context) {
        return new NetworkMonitor(context);
    }

    public boolean isConnected() {
        return NetworkChecker.isConnected(context);
    }
}
