package apputil;

/**
 * Starts activities and converts dp; hands on to common.ActivityLauncher.
 */
public class ActivityLauncher extends common.ActivityLauncher {
}
