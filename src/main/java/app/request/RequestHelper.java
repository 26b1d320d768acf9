package app.request;

import android.content.Context;
import android.content.Intent;

/**
 * Intents of jump targets; hands on to route.RequestHelper.
 */
public class RequestHelper {

    public static Intent buildIntent(Context context, String target) {
        return route.RequestHelper.buildIntent(context, target);
    }
}
