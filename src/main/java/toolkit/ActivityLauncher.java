package toolkit;

/**
 * Shows messages; hands on to common.ActivityLauncher.
 */
public class ActivityLauncher {

    public static void showToast(CharSequence text) {
        common.ActivityLauncher.showToast(text);
    }
}
