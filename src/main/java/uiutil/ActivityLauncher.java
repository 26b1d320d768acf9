package uiutil;

/**
 * Screen sizes; hands on to common.ActivityLauncher.
 */
public class ActivityLauncher extends common.ActivityLauncher {
}
