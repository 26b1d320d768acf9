package app.common;

/**
 * Shows messages; hands on to common.ActivityLauncher.
 */
public class ActivityLauncher {

    public static void showMessage(int resId) {
        common.ActivityLauncher.showToast(resId);
    }
}
