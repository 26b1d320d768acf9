package com.elbebex.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elbebex.filemanager.views.CustomDialog;
import com.elbebex.tools.filemanager.R;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.melrara.browser.BrowserTestPages;
import com.melrara.browser.browser.BrowserActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.download2.DownloadListener2;
import app.download2.DownloadManager;
import app.download2.DownloadPaths;
import app.download2.DownloadPrefs;
import app.download2.TaskDao;
import app.download2.TestDownloadService;

@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {

    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A, 0, 0, 0, 0};

    private HttpServer server;
    private Application app;

    @Before
    public void startApp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, PNG.length);
            OutputStream out = exchange.getResponseBody();
            out.write(PNG);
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

    private void download(String name) throws InterruptedException {
        final boolean[] done = {false};
        DownloadManager.getInstance().downloadToDefaultDir(
                "http://127.0.0.1:" + server.getAddress().getPort() + "/" + name, name, null, false,
                new DownloadListener2() {
                    public void onProgress(BaseDownloadTask task, int soFarBytes, int totalBytes) { }
                    public void onPending(BaseDownloadTask task, int soFarBytes, int totalBytes) { }
                    public void onPaused(BaseDownloadTask task, int soFarBytes, int totalBytes) { }
                    public void onError(BaseDownloadTask task, Throwable e) { done[0] = true; }
                    public void onCompleted(BaseDownloadTask task) { done[0] = true; }
                    public void onWarn(BaseDownloadTask task) { }
                });
        for (int i = 0; i < 200 && !done[0]; i++) {
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }

    private static RecyclerView rows(DownloadActivity activity) {
        RecyclerView list = activity.findViewById(R.id.download_recyclerview);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 2000);
        return list;
    }

    @Test
    public void theDownloadScreenListsFinishedFilesByTabOpensAndDeletesThem() throws Exception {
        download("pic.png");
        Intent screen = new Intent("wifi.intent.action.FM_DOWNLOAD").setPackage(app.getPackageName())
                .putExtra("from", "mine_download_entry");
        assertEquals(DownloadActivity.class.getName(),
                app.getPackageManager().resolveActivity(screen, 0).activityInfo.name);
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class, screen).setup().get();
        // the screen reports where it was opened from
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(item ->
                item.msg.startsWith("cl_filedown_more_show") && item.msg.contains("\"source\":\"mine_download_entry\"")));

        assertEquals(4, activity.panelLayout.tabLayout.getTabCount());
        RecyclerView list = rows(activity);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("pic.png", ((TextView) row.findViewById(R.id.download_name)).getText().toString());
        assertEquals(activity.getString(R.string.downloaded), ((TextView) row.findViewById(R.id.download_status)).getText().toString());

        activity.panelLayout.tabLayout.getTabAt(3).select();
        assertEquals(0, rows(activity).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.download_empty_layout).getVisibility());
        activity.panelLayout.tabLayout.getTabAt(2).select();
        assertEquals(1, rows(activity).getAdapter().getItemCount());

        rows(activity).getChildAt(0).findViewById(R.id.downloaded_item_install_or_open).performClick();
        Intent open = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("com.melrara.browser.media.photo", open.getAction());
        assertEquals(new File(DownloadPaths.downloadDir, "pic.png").getPath(), open.getStringExtra("path"));

        // More > page source opens the address in the app's browser; a file gone from the disk is
        // offered again, and yes downloads it anew.
        rows(activity).getChildAt(0).findViewById(R.id.page_source_layout).performClick();
        Intent source = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("wifi.intent.action.WEB_BROWSER", source.getAction());
        assertEquals("http://127.0.0.1:" + server.getAddress().getPort() + "/pic.png", source.getStringExtra("url"));
        File pic = new File(DownloadPaths.downloadDir, "pic.png");
        assertTrue(pic.delete());
        rows(activity).getChildAt(0).findViewById(R.id.downloaded_item_install_or_open).performClick();
        ShadowLooper.idleMainLooper();
        ((CustomDialog) activity.getSupportFragmentManager().findFragmentByTag(activity.getClass().getName()))
                .getDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        idleWhile(() -> !pic.exists() || DownloadManager.getInstance().getAllTasks().get(0).getStatus() != -3);
        assertEquals(PNG.length, pic.length());
        activity.panelLayout.refreshView();

        row = rows(activity).getChildAt(0);
        row.findViewById(R.id.download_more).performClick();
        row.findViewById(R.id.download_delete).performClick();
        ShadowLooper.idleMainLooper();
        CustomDialog dialog = (CustomDialog) activity.getSupportFragmentManager().findFragmentByTag(activity.getClass().getName());
        ((CheckBox) dialog.getDialog().findViewById(R.id.cb_delete_select)).setChecked(true);
        dialog.getDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(new File(DownloadPaths.downloadDir, "pic.png").exists());
        assertEquals(0, rows(activity).getAdapter().getItemCount());
        assertTrue(DownloadManager.getInstance().getAllTasks().isEmpty());
    }

    @Test
    public void aRunningDownloadPausesAndOnMobileDataGoesOnOnlyAfterTheWarning() throws Exception {
        byte[] body = new byte[64 * 1024];
        CountDownLatch sent = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        server.createContext("/slow/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            try {
                out.write(body, 0, 1024);
                out.flush();
                // The download (not the library's one-byte probe) stalls halfway until the test
                // lets it go on.
                if (!"bytes=0-0".equals(exchange.getRequestHeaders().getFirst("Range"))) {
                    sent.countDown();
                    release.await(10, TimeUnit.SECONDS);
                }
                out.write(body, 1024, body.length - 1024);
                out.close();
            } catch (Exception ignored) {
                exchange.close();
            }
        });
        DownloadManager.getInstance().downloadToDefaultDir(
                "http://127.0.0.1:" + server.getAddress().getPort() + "/slow/big.bin", "big.bin", null, false, null);
        idleWhile(() -> sent.getCount() > 0);
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class,
                new Intent("wifi.intent.action.FM_DOWNLOAD").setPackage(app.getPackageName())).setup().get();
        View row = rows(activity).getChildAt(0);
        TextView status = row.findViewById(R.id.download_speed_or_status);

        row.findViewById(R.id.downloading_action).performClick();
        idleWhile(() -> !status.getText().toString().endsWith(activity.getString(R.string.download_paused)));
        assertTrue(status.getText().toString().endsWith(activity.getString(R.string.download_paused)));

        // On mobile data with Wi-Fi-only downloads on, going on asks first; "don't ask again" turns
        // Wi-Fi-only off.
        Shadows.shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        release.countDown();
        row.findViewById(R.id.downloading_action).performClick();
        ShadowLooper.idleMainLooper();
        CustomDialog warning = (CustomDialog) activity.getSupportFragmentManager().findFragmentByTag(activity.getClass().getName());
        ((CheckBox) warning.getDialog().findViewById(R.id.cb_not_alert)).setChecked(true);
        warning.getDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        assertFalse(DownloadPrefs.isWifiRequired(activity));
        idleWhile(() -> DownloadManager.getInstance().getAllTasks().get(0).getStatus() != -3);
        assertEquals(body.length, new File(DownloadPaths.downloadDir, "big.bin").length());
    }

    @Test
    public void theBrowsersDownloadAgainFetchesTheFileAnew() throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/pic.png";
        download("pic.png");
        File pic = new File(DownloadPaths.downloadDir, "pic.png");
        assertTrue(pic.delete());
        BrowserActivity browser = BrowserTestPages.openPage("http://127.0.0.1:" + server.getAddress().getPort() + "/", "Pictures");
        Shadows.shadowOf(BrowserTestPages.kernel(browser)).getDownloadListener()
                .onDownloadStart(url, "agent", "attachment; filename=pic.png", "image/png", PNG.length);
        BrowserTestPages.settle();
        ((com.melrara.browser.dialog.CustomDialog) browser.getSupportFragmentManager()
                .findFragmentByTag(BrowserActivity.class.getName())).getView().findViewById(R.id.tv_dialog_confirm).performClick();

        Robolectric.buildActivity(DownloadActivity.class, Shadows.shadowOf(browser).getNextStartedActivity()).setup();
        idleWhile(() -> !pic.exists() || DownloadManager.getInstance().getAllTasks().get(0).getStatus() != -3);
        assertEquals(PNG.length, pic.length());
    }

    private static void idleWhile(BooleanSupplier waiting) throws InterruptedException {
        for (int i = 0; i < 400 && waiting.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }
}
