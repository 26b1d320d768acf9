package app.support;

/**
 * Starts activities and checks contexts; hands on to common.ActivityLauncher.
 */
public class ActivityLauncher extends common.ActivityLauncher {
}
