package installevent;

import android.content.Intent;

/**
 * Passes download and install broadcasts to the download module that takes them; true when it
 * did. This app has no such module, so every broadcast goes on to InstallIntentHandler.
 */
public class DownloadEventRouter {
    private static final DownloadEventRouter INSTANCE = new DownloadEventRouter();

    public static DownloadEventRouter getInstance() {
        return INSTANCE;
    }

    public boolean handle(Intent intent) {
        return false;
    }
}
