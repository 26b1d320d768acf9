package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import route.RequestHelper;

/**
 * What the app's notifications share: the app's icon and name on each, a channel for the
 * weather pushes, and the intent a tap opens. weatherutil.NotificationHelper hands on to this
 * one.
 */
public class NotificationHelper {
    private static final String PUSH_CHANNEL_ID = "wk_push";

    /**
     * Gives the notification the app's icon and name, which the system needs to show it.
     */
    public static void applyDefaults(Context context, Notification.Builder builder) {
        builder.setSmallIcon(context.getApplicationInfo().icon);
        builder.setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /**
     * A builder on the push channel (made on first use from Android O on), closed by a tap.
     */
    public static NotificationCompat.Builder createBuilder(Context context, NotificationManager manager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null
                && manager.getNotificationChannel(PUSH_CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(PUSH_CHANNEL_ID,
                    PUSH_CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, PUSH_CHANNEL_ID);
        builder.setAutoCancel(true);
        return builder;
    }

    /**
     * Opens the jump URL in this app (its main screen when the URL names nothing), carrying the
     * click event's name and payload for the screen that opens to report.
     */
    public static Intent buildClickIntent(Context context, String jumpUrl, String clickEvent, String payload) {
        Intent intent = RequestHelper.buildIntent(context, jumpUrl);
        if (intent == null) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }
        if (intent == null) {
            intent = new Intent();
        }
        intent.setPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("click_event", clickEvent);
        intent.putExtra("payload", payload);
        return intent;
    }
}
