package com.elbebex.filemanager.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elbebex.filemanager.TestMediaStore;
import com.elbebex.filemanager.bean.FileInfo;
import com.elbebex.filemanager.db.bean.RecentTxt;
import com.elbebex.filemanager.main.image.activity.EditAbleListActivity;
import com.elbebex.filemanager.main.reader.TxtReaderActivity;
import com.elbebex.filemanager.main.recenttxt.FileRecentTxtActivity;
import com.elbebex.filemanager.main.ui.category.FileCategoryDetailActivity;
import com.elbebex.tools.filemanager.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileWriter;

import app.filecategory.ApkHolderClass;
import app.filedb.FileDbHelper;
import app.filedb.RecentTxtDao;
import app.media.FileManagerUtils;
import delegate.AppDelegate;

@RunWith(RobolectricTestRunner.class)
public class FileMainActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        FileDbHelper.instance = null;
        RecentTxtDao.instance = null;
        FileManagerUtils.clearFileLists();
        // The file manager is reached from the home screen, after the user agreed and the module
        // apps (FileManagerApp among them) started.
        AppDelegate.getInstance().onPrivacyAgreed(true);
    }

    private Intent fileManager() {
        return new Intent("wifi.intent.action.FILE_MANAGER").setPackage(app.getPackageName());
    }

    private static String count(RecyclerView grid, int cell) {
        return ((TextView) grid.getChildAt(cell).findViewById(R.id.page_grid_count)).getText().toString();
    }

    @Test
    public void theFileManagerCountsEachCategoryAndOpensItsScreens() throws Exception {
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        TestMediaStore media = TestMediaStore.install();
        String dir = Environment.getExternalStorageDirectory() + "/Download/";
        media.add(dir + "clip.mp4", "video/mp4", 10, 100);
        media.add(dir + "movie.mp4", "video/mp4", 10, 110);
        media.add(dir + "report.pdf", "application/pdf", 10, 120);
        media.add(dir + "photo.jpg", "image/jpeg", 10, 130);
        File notes = new File(dir, "notes.txt");
        try (FileWriter out = new FileWriter(notes)) {
            out.write("buy milk");
        }
        FileInfo info = new FileInfo();
        info.setName("notes.txt");
        info.setFilePath(notes.getPath());
        info.setId("9");
        RecentTxtDao.getInstance().saveOrUpdate(new RecentTxt(info));

        ResolveInfo target = app.getPackageManager().resolveActivity(fileManager(), 0);
        assertEquals(FileMainActivity.class.getName(), target.activityInfo.name);
        FileMainActivity activity = Robolectric.buildActivity(FileMainActivity.class, fileManager()).setup().get();
        RecyclerView grid = activity.findViewById(R.id.file_manager_category_pagegridview);
        for (int i = 0; i < 200 && !"2".equals(grid.getChildCount() > 2 ? count(grid, 2) : ""); i++) {
            ShadowLooper.idleMainLooper();
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
            grid.layout(0, 0, 1080, 2000);
            Thread.sleep(10);
        }
        assertEquals(10, grid.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.type_video), ((TextView) grid.getChildAt(2).findViewById(R.id.page_grid_name)).getText().toString());
        assertEquals("2", count(grid, 2));
        assertEquals("1", count(grid, 4));
        assertEquals("notes", ((TextView) activity.findViewById(R.id.recent_txt_file1)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.recent_txt_file2_parent).getVisibility());

        grid.getChildAt(2).performClick();
        Intent videos = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(FileCategoryDetailActivity.class.getName(), videos.getComponent().getClassName());
        assertEquals(ApkHolderClass.class, videos.getSerializableExtra("source"));
        grid.getChildAt(1).performClick();
        Intent pictures = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(EditAbleListActivity.class.getName(), pictures.getComponent().getClassName());
        assertEquals("photo_global", pictures.getStringExtra("page_type"));
        grid.getChildAt(3).performClick();
        assertEquals(com.elbebex.wifitools.filepicker.FilePickerActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        grid.getChildAt(0).performClick();
        assertEquals("wifi.intent.action.FM_DOWNLOAD", Shadows.shadowOf(activity).getNextStartedActivity().getAction());
        activity.findViewById(R.id.recent_txt_file_more).performClick();
        assertEquals(FileRecentTxtActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.recent_txt_file1).performClick();
        Intent reader = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(TxtReaderActivity.class.getName(),
                app.getPackageManager().resolveActivity(reader, 0).activityInfo.name);
        TxtReaderActivity txt = Robolectric.buildActivity(TxtReaderActivity.class, reader).setup().get();
        assertEquals("buy milk", txt.contentView.getText().toString());
    }

    @Test
    public void aRecentTextFileWithoutExtensionShowsItsWholeName() throws Exception {
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        TestMediaStore.install();
        FileInfo info = new FileInfo();
        info.setName("README");
        info.setFilePath(Environment.getExternalStorageDirectory() + "/Download/README");
        info.setId("9");
        RecentTxtDao.getInstance().saveOrUpdate(new RecentTxt(info));
        FileMainActivity activity = Robolectric.buildActivity(FileMainActivity.class, fileManager()).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("README", ((TextView) activity.findViewById(R.id.recent_txt_file1)).getText().toString());
    }

    @Test
    public void refusingStorageClosesTheFileManager() {
        FileMainActivity activity = Robolectric.buildActivity(FileMainActivity.class, fileManager()).setup().get();
        Intent ask = Shadows.shadowOf(activity).getNextStartedActivity();
        assertTrue(ask != null);
        android.app.Activity proxy = Robolectric.buildActivity(
                com.elbebex.permission.ui.PermRequestProxyActivity.class, ask).setup().get();
        proxy.onRequestPermissionsResult(Shadows.shadowOf(proxy).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{-1, -1});
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
