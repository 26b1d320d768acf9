package installintent;

import android.content.Intent;

/**
 * Takes the install broadcasts no download module took: it logs them.
 */
public class InstallIntentHandler {
    private static final InstallIntentHandler INSTANCE = new InstallIntentHandler();

    public static InstallIntentHandler getInstance() {
        return INSTANCE;
    }

    public void handle(Intent intent) {
        log.Logger.debug("install broadcast " + intent.getAction() + " " + intent.getDataString());
    }
}
