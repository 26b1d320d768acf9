package app.download2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.List;

import app.download3.DownloadTask;
import app.provider2.TaskHolder;
import config.ConfigManager;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    private static final byte[] BODY = {(byte) 0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A, 0, 0, 0, 0};

    private HttpServer server;
    private Application app;

    @Before
    public void startApp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/big.bin", exchange -> {
            byte[] big = new byte[256 * 1024];
            exchange.sendResponseHeaders(200, big.length);
            OutputStream out = exchange.getResponseBody();
            for (int i = 0; i < 64; i++) {
                out.write(big, i * 4096, 4096);
                out.flush();
            }
            out.close();
        });
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, BODY.length);
            OutputStream out = exchange.getResponseBody();
            out.write(BODY);
            out.close();
        });
        server.start();
        app = RuntimeEnvironment.getApplication();
        TestDownloadService.startApp(app);
    }

    @After
    public void stop() {
        server.stop(0);
        TaskDao.instance = null;
    }

    private String url(String name) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + name;
    }

    private static void waitFor(boolean[] done) throws InterruptedException {
        for (int i = 0; i < 200 && !done[0]; i++) {
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }

    private static class Listener extends DownloadListener2 {
        final boolean[] done = {false};
        Throwable error;

        @Override
        public void onProgress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        public void onPending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        public void onPaused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        public void onError(BaseDownloadTask task, Throwable e) {
            done[0] = true;
            error = e;
        }

        @Override
        public void onCompleted(BaseDownloadTask task) {
            done[0] = true;
        }

        @Override
        public void onWarn(BaseDownloadTask task) {
        }
    }

    @Test
    public void theModuleAppSetsUpDownloadsAndADownloadLandsInTheDefaultFolderAndItsTable() throws Exception {
        assertTrue(ConfigManager.getInstance(app).isRegistered("file_download"));
        assertNotNull(TaskHolder.task);

        Listener listener = new Listener();
        DownloadManager manager = DownloadManager.getInstance();
        assertTrue(manager.downloadToDefaultDir(url("pic.png"), "pic.png", null, false, listener));
        assertEquals(1, manager.getRunningCount());
        waitFor(listener.done);
        assertEquals(null, listener.error);

        File file = new File(DownloadPaths.downloadDir, "pic.png");
        assertTrue(java.util.Arrays.equals(BODY, Files.readAllBytes(file.toPath())));
        List<DownloadTask> done = manager.getCompletedTasks();
        assertEquals(1, done.size());
        assertEquals("image/png", done.get(0).getMime());
        assertEquals(BODY.length, done.get(0).getTotalSize());
        assertEquals(0, manager.getRunningCount());
        // the Download tab's badge counted the running download, and goes once it is done
        String lastBadge = null;
        int counted = 0;
        for (Intent broadcast : Shadows.shadowOf(app).getBroadcastIntents()) {
            if (broadcast.getAction().endsWith("_BADGE")) {
                lastBadge = broadcast.getAction();
                counted = Math.max(counted, broadcast.getIntExtra("BADGE_NUMBER", 0));
            }
        }
        assertEquals(1, counted);
        assertEquals("com.quararex.wifilocating.REMOVE_BADGE", lastBadge);
        assertEquals(2, manager.getTaskState(url("pic.png")));
        assertEquals("tasks_admin", TaskDao.getInstance(app).dbHelper.getTableName());
        assertEquals(done.get(0).getDownloadId(), manager.getTasksByType(app.filecategory.ImageCategory.class, -1).get(0).getDownloadId());
        assertTrue(manager.getTasksByType(app.filecategory.DocumentCategory.class, -1).isEmpty());

        manager.clearTask(done.get(0).getDownloadId(), done.get(0).getPath(), true);
        assertFalse(file.exists());
        assertEquals(0, manager.getTaskState(url("pic.png")));
    }

    @Test
    public void aSignedInUserHasATableOfHisOwnAndBadNamesAreRefused() throws Exception {
        user.UserInfo signedIn = new user.UserInfo();
        signedIn.uhid = "u42";
        signedIn.token = "t42";
        core.UserAccount.getInstance().saveUserInfo(signedIn);
        TaskDao dao = TaskDao.getInstance(app);
        assertEquals("tasks_u42", dao.dbHelper.getTableName());
        dao.dbHelper.createTables();
        DownloadManager manager = DownloadManager.getInstance();
        Listener listener = new Listener();
        assertTrue(manager.downloadToDirectory(url("a"), "a.txt", DownloadPaths.downloadDir, null, false, listener));
        waitFor(listener.done);
        assertEquals(1, manager.getAllTasks().size());

        core.UserAccount.getInstance().logout();
        assertTrue(manager.getAllTasks().isEmpty());
        assertFalse(manager.downloadToDirectory(url("b"), "../b.txt", DownloadPaths.downloadDir, null, false, null));
        assertFalse(manager.downloadToDirectory("", "b.txt", DownloadPaths.downloadDir, null, false, null));
    }

    @Test
    public void aRunningDownloadShowsItsProgressInANotificationThatGoesWhenDone() throws Exception {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        final List<String> shown = new ArrayList<>();
        Listener listener = new Listener() {
            @Override
            public void onProgress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                for (Notification n : Shadows.shadowOf(notifications).getAllNotifications()) {
                    shown.add(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
                }
            }
        };
        DownloadManager.getInstance().downloadToDirectory(url("big.bin"), "big.bin", DownloadPaths.downloadDir, null, false, listener);
        waitFor(listener.done);

        assertEquals(null, listener.error);
        assertTrue(shown.contains("big.bin"));
        assertTrue(Shadows.shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
