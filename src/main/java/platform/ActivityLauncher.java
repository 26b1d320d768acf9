package platform;

/**
 * Starts activities; it is io.ActivityLauncher, which hands on to common.ActivityLauncher.
 */
public class ActivityLauncher extends io.ActivityLauncher {
}
