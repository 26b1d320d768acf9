/*
 * Wraps an Application so that one call registers a broadcast receiver for an internet-access
 * action and then runs the startup initializer.
 */
package app.receiver;

import android.app.Application;
import android.content.IntentFilter;

import network.InternetAccessReceiver;

import startup.StartupInitializer;

public class AppReceiverRegistrar {
    public Application application;

    public AppReceiverRegistrar(Application application) {
        this.application = application;
    }

    /**
     * 广播
     */
    public void registerNetworkReceiver() {
        // Each call creates and registers a new receiver instance.
        InternetAccessReceiver networkReceiver = new InternetAccessReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("wifi.intent.action.INTERNET_ACCESS_ENABLED");
        application.registerReceiver(networkReceiver, intentFilter);

        // Runs only after the receiver is registered, so initialization starts with the receiver
        // already listening.
        StartupInitializer.initialize();
    }

}
