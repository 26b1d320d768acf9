package router;

import android.content.Context;
import android.content.Intent;

/**
 * Intents of jump targets; hands on to route.RequestHelper.
 */
public class RequestHelper extends route.RequestHelper {

    public static Intent getIntent(Context context, String target) {
        return route.RequestHelper.buildIntent(context, target);
    }
}
