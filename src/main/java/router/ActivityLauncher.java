package router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts activities; hands on to common.ActivityLauncher.
 */
public class ActivityLauncher {

    /** Throws ActivityNotFoundException when nothing handles the intent. */
    public static void launch(Context context, Intent intent, Bundle options) {
        common.ActivityLauncher.launch(context, intent, options);
    }
}
