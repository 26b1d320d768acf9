package base;

import android.content.Context;
import android.content.Intent;

/**
 * Whether an intent would start a screen.
 */
public class IntentHelper {

    public static boolean canResolveIntent(Context context, Intent intent) {
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
