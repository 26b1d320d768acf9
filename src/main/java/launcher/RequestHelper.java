package launcher;

import android.content.Context;
import android.content.Intent;

/**
 * The app's launcher and action intents; hands on to route.RequestHelper.
 */
public class RequestHelper {

    public static Intent getMainIntent(Context context) {
        return route.RequestHelper.getMainIntent(context);
    }

    public static Intent getActionIntent(Context context, String action) {
        return route.RequestHelper.buildIntent(context, action);
    }
}
