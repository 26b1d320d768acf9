package toolkit;

/**
 * Shows messages; hands on to common.ActivityLauncher.
 */
public class ActivityLauncher extends common.ActivityLauncher {
}
