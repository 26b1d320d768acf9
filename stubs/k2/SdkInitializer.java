package k2;

import android.app.Application;

import qf.InitHandler;

/**
 * Stand-in for the in-house ad SDK's start-up (an ad service, not rebuilt): it records the
 * Application and the app name; from then on the SDK is ready and its requests run.
 */
public class SdkInitializer {
    private static final SdkInitializer INSTANCE = new SdkInitializer();

    private Application application;
    private String appName;
    private InitHandler handler;

    public static SdkInitializer getInstance() {
        return INSTANCE;
    }

    public SdkInitializer init(Application app, String appName) {
        this.application = app;
        this.appName = appName;
        return this;
    }

    public SdkInitializer setHandler(InitHandler handler) {
        this.handler = handler;
        if (handler != null && application != null) {
            handler.onInit(application, appName);
        }
        return this;
    }

    public boolean isStarted() {
        return application != null;
    }

    public Application getApplication() {
        return application;
    }
}
