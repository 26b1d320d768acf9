package app.download2;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.Collections;

import delegate.AppDelegate;

/**
 * The download library's service under test: the app's bind to it is answered with a service
 * made in this process. Service and app share the library's one message flow here (on a phone
 * they are two processes), so the flow is given back to the app's side once the service is made.
 */
public class TestDownloadService {

    /**
     * The app as the download tests start it: storage granted, this service installed, the app's
     * own task in front, a new task database, and the user agreed (the module apps start).
     */
    public static void startApp(Application app) {
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        install(app);
        ActivityManager.RunningTaskInfo ownTask = new ActivityManager.RunningTaskInfo();
        ownTask.topActivity = new ComponentName(app, "com.zenvirel.alone.ui.splash.MainActivity");
        Shadows.shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(ownTask));
        TaskDao.instance = null;
        AppDelegate.getInstance().onPrivacyAgreed(true);
    }

    public static void install(Application app) {
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get()
                .onBind(new Intent(app, FileDownloadService.SeparateProcessService.class));
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), binder);
    }
}
