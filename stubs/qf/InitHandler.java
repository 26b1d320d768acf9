package qf;

import android.app.Application;

/**
 * Stand-in for the in-house ad SDK's start-up handler (an ad service, not rebuilt): it is told
 * when the SDK has started and logs it.
 */
public class InitHandler {

    public void onInit(Application app, String appName) {
        log.Logger.debug("ad sdk started for " + appName);
    }
}
