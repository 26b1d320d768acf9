/*
 * Concrete download notification built with one shared Notification.Builder. The first progress
 * update only fetches the manager and prepares the builder; later updates post a progress bar with
 * a percentage. When the committed state is -3, the notification for this id is cancelled and
 * reposted as an auto-cancelling notice that opens DownloadActivity. On Android O and later, a
 * notification channel is registered before posting.
 */
package download.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import com.melrara.fmdownloader.R;

import app.AppContext;

public class FileDownloadNotification extends DownloadNotification {
    public FileDownloadNotification(int id, String title, String text) {
        super(id, title, text);
    }

    @Override
    public void updateNotification(boolean showConnected, int notifyState, boolean isDownloading) {
        // Gives a whole-number percent from long division, guarded against a zero total: 512 of
        // 2048 bytes gives 25.
        float progress = totalBytes == 0 ? 0 : Math.abs((downloadedBytes * 100 / totalBytes));

        updateProgressNotification(progress);

        if(notifyState == -3) {
            // show complete
            Intent intent = new Intent();
            intent.setClassName(AppContext.getContext(), "com.elbebex.download.DownloadActivity");
            PendingIntent contentIntent = PendingIntent.getActivity(AppContext.getContext(), 0, intent, 0);

            // Called for its side effect, because the field is read directly below.
            getNotificationManager();// 确保 notificationManager 已初始化
            notificationManager.cancel(id);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The builder field is replaced, so later progress updates reuse this completion
                // builder.
                builder = new Notification.Builder(AppContext.getContext(), "com.link.nbrowser.app:filedownloader");
                createChannel();
            } else {
                builder = new Notification.Builder(AppContext.getContext());
            }
            builder.setSmallIcon(R.drawable.ic_launcher_foreground)
                    .setLargeIcon(BitmapFactory.decodeResource(AppContext.getContext().getResources(), R.drawable.ic_launcher_foreground))
                    .setContentIntent(contentIntent).setAutoCancel(true).setOngoing(false);
            builder.setContentTitle(title + " 下载已完成").setContentText("点击查看详情");
            builder.setProgress(100, 100, false);
            builder.setShowWhen(true);
            notificationManager.notify(id, builder.build());
        }

    }

    /**
     * Shared by initNotification, the progress updates and the completion branch.
     */
    public Notification.Builder builder;

    public final void createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    "com.link.nbrowser.app:filedownloader", "下载",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            // Skipped while the manager is unset; both callers here fetch it before this runs.
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    public final void initNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(AppContext.getContext(), "com.link.nbrowser.app:filedownloader");
            createChannel();
        } else {
            builder = new Notification.Builder(AppContext.getContext());
        }

        Intent intent = new Intent();
        intent.setClassName(AppContext.getContext(), "com.elbebex.download.DownloadActivity");
        PendingIntent contentIntent = PendingIntent.getActivity(AppContext.getContext(), 0, intent, 0);
        builder.setSmallIcon(R.drawable.ic_launcher_foreground)
                .setLargeIcon(BitmapFactory.decodeResource(AppContext.getContext().getResources(), R.drawable.ic_launcher_foreground))
                .setTicker("开始下载 " + title).setContentIntent(contentIntent).setAutoCancel(false).setOngoing(false);
        // Repeated progress posts under the same id then update silently instead of alerting each
        // time.
        builder.setOnlyAlertOnce(true);
        builder.setContentTitle(title);
        builder.setContentText("正在下载...0%");
        builder.setProgress(100, 0, false);
        builder.setShowWhen(true);
    }

    public final void updateProgressNotification(float progress) {
        // A null manager marks the first call: it sets up the builder and posts nothing, so that
        // call's progress value is dropped.
        if (notificationManager == null) {
            getNotificationManager();// 确保 notificationManager 已初始化
            initNotification();
        }
        else {
            if (progress > 100) {
                builder.setContentText("正在下载...");
            } else {
                // Float concatenation prints one decimal, so 25 shows as 25.0%.
                builder.setContentText("正在下载..." + progress + "%");
            }
            builder.setProgress(100, (int) progress, false);
            builder.setContentTitle(title);
            notificationManager.notify(id, builder.build());
        }
    }
}
