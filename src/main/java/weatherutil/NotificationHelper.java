package weatherutil;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

/**
 * The weather pushes' builder and tap intent; hands on to app.notification.NotificationHelper.
 */
public class NotificationHelper {

    public static NotificationCompat.Builder createBuilder(Context context, NotificationManager manager) {
        return app.notification.NotificationHelper.createBuilder(context, manager);
    }

    public static Intent buildClickIntent(Context context, String jumpUrl, String clickEvent, String payload) {
        return app.notification.NotificationHelper.buildClickIntent(context, jumpUrl, clickEvent, payload);
    }
}
