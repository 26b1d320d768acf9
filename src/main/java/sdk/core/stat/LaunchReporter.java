package sdk.core.stat;

import base.Analytics;

/**
 * Reports that the app was opened from its splash ("cl_app_launch").
 */
public class LaunchReporter {
    public static final LaunchReporter instance = new LaunchReporter();

    public void reportLaunch() {
        Analytics.onEvent("cl_app_launch", "");
    }
}
