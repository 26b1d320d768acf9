package launcher;

import android.content.Context;
import android.content.Intent;

/**
 * The app's launcher and action intents; hands on to route.RequestHelper.
 */
public class RequestHelper extends route.RequestHelper {

    public static Intent getActionIntent(Context context, String action) {
        return route.RequestHelper.buildIntent(context, action);
    }
}
