package navigation;

/**
 * Starts activities; hands on to common.ActivityLauncher.
 */
public class ActivityLauncher extends common.ActivityLauncher {
}
