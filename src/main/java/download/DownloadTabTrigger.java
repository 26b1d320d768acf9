package download;

import base.Analytics;

/**
 * Told when the home screen adds its Download tab; reports that the tab is shown.
 */
public class DownloadTabTrigger {

    public static void onTabAdded() {
        Analytics.onEvent("download_tab_show", "");
    }
}
