package launch;

/**
 * Starts activities and shows messages; hands on to common.ActivityLauncher.
 */
public class ActivityLauncher extends common.ActivityLauncher {
}
