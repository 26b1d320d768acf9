package com.elbebex.filemanager.main.image.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elbebex.filemanager.bean.FileInfo;
import com.elbebex.filemanager.views.CustomDialog;
import com.elbebex.tools.filemanager.R;
import com.elbebex.wifitools.filepicker.FilePickerActivity;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ImageScanActivityTest {

    private static FileInfo picture(String name, int size) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        FileInfo info = new FileInfo();
        info.setName(name);
        info.setFilePath(file.getPath());
        info.setSize(size);
        info.setType(1);
        info.setCreateTime(1700000000000L);
        return info;
    }

    @Test
    public void theViewerSharesDeletesAndDetailsTheShownPicture() throws Exception {
        ArrayList<FileInfo> pictures = new ArrayList<>();
        pictures.add(picture("a.jpg", 100));
        pictures.add(picture("b.jpg", 2048));
        pictures.add(picture("c.jpg", 300));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageScanActivity.class)
                .putExtra("data", pictures).putExtra("current_index", 1).putExtra("from", "photo");
        ImageScanActivity activity = Robolectric.buildActivity(ImageScanActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("2/3", activity.infoText.getText().toString());
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(View.GONE, activity.saveButton.getVisibility());

        activity.findViewById(R.id.ll_share).performClick();
        Intent share = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        activity.findViewById(R.id.iv_detail).performClick();
        Intent detail = Shadows.shadowOf(activity).getNextStartedActivity();
        FileDetailActivity details = Robolectric.buildActivity(FileDetailActivity.class, detail).setup().get();
        assertEquals("b.jpg", details.nameView.getText().toString());
        assertEquals(details.getString(R.string.type_image), details.typeValueView.getText().toString());
        assertEquals("2.00KB", details.sizeValueView.getText().toString());
        assertEquals(new File(pictures.get(1).getFilePath()).getParent(), details.directoryValueView.getText().toString());
        details.openLocationView.performClick();
        Intent picker = Shadows.shadowOf(details).getNextStartedActivity();
        assertEquals(FilePickerActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(pictures.get(1).getFilePath(), picker.getStringExtra("newPath"));

        activity.findViewById(R.id.ll_delete).performClick();
        ShadowLooper.idleMainLooper();
        CustomDialog dialog = (CustomDialog) activity.getSupportFragmentManager().findFragmentByTag(activity.getClass().getName());
        dialog.getDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/b.jpg").exists());
        assertEquals("2/2", activity.infoText.getText().toString());
        assertEquals("c.jpg", activity.currentFile.getName());
    }

    @Test
    public void aNetworkPictureShowsItsDownloadProgressUntilItIsThere() throws Exception {
        byte[] body = new byte[64 * 1024];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            FileInfo web = new FileInfo();
            web.setName("big.jpg");
            web.setFilePath("http://127.0.0.1:" + server.getAddress().getPort() + "/big.jpg");
            ArrayList<FileInfo> pictures = new ArrayList<>();
            pictures.add(web);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageScanActivity.class).putExtra("data", pictures);
            ImageScanActivity activity = Robolectric.buildActivity(ImageScanActivity.class, intent).setup().get();
            ProgressBar bar = activity.viewPager.findViewById(R.id.ring_progress_bar);
            for (int i = 0; i < 300 && bar.getVisibility() != View.GONE; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            assertEquals(View.GONE, bar.getVisibility());
            assertEquals(100, bar.getProgress());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void detailsOfSeveralFilesShowTheirCountAndTotalSize() throws Exception {
        ArrayList<FileInfo> files = new ArrayList<>();
        files.add(picture("a.jpg", 1024));
        files.add(picture("b.jpg", 1024));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileDetailActivity.class).putExtra("file", files);
        FileDetailActivity details = Robolectric.buildActivity(FileDetailActivity.class, intent).setup().get();
        assertEquals(details.getString(R.string.multi_files), details.nameView.getText().toString());
        assertEquals("2", details.typeValueView.getText().toString());
        assertEquals("2.00KB", details.directoryValueView.getText().toString());
        assertEquals(View.GONE, details.openLocationView.getVisibility());
        details.openLocationView.performClick();
        assertTrue(Shadows.shadowOf(details).getNextStartedActivity() == null);
    }
}
