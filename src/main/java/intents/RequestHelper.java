package intents;

import android.content.Context;
import android.content.Intent;

/**
 * Intents of jump targets and of the app's own screens; hands on to route.RequestHelper.
 */
public class RequestHelper extends route.RequestHelper {

    public static Intent createIntent(Context context, String target) {
        return route.RequestHelper.buildIntent(context, target);
    }

    public static Intent createLaunchIntent(Context context) {
        return route.RequestHelper.getMainIntent(context);
    }
}
