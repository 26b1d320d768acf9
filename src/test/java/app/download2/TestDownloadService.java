package app.download2;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * The download library's service under test: the app's bind to it is answered with a service
 * made in this process. Service and app share the library's one message flow here (on a phone
 * they are two processes), so the flow is given back to the app's side once the service is made.
 */
public class TestDownloadService {

    public static void install(Application app) {
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get()
                .onBind(new Intent(app, FileDownloadService.SeparateProcessService.class));
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), binder);
    }
}
