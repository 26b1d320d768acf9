package weatherutil;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * The weather pushes' notification pieces: the intent a tap opens (the push's jump link, within
 * this app, with the event and payload to report the tap by) and a builder on the weather channel.
 */
public class NotificationHelper {
    private static final String CHANNEL_ID = "weather";
    private static final String EXTRA_EVENT = "push_event";
    private static final String EXTRA_PAYLOAD = "push_payload";

    public static Intent buildClickIntent(Context context, String url, String eventId, String payload) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url == null ? "" : url));
        intent.setPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_EVENT, eventId);
        intent.putExtra(EXTRA_PAYLOAD, payload);
        return intent;
    }

    public static NotificationCompat.Builder createBuilder(Context context, NotificationManager manager) {
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID,
                    NotificationManager.IMPORTANCE_HIGH));
        }
        return new NotificationCompat.Builder(context, CHANNEL_ID).setAutoCancel(true);
    }
}
