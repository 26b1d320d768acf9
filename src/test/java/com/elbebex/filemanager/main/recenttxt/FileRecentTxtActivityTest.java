package com.elbebex.filemanager.main.recenttxt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elbebex.filemanager.bean.FileInfo;
import com.elbebex.filemanager.db.bean.RecentTxt;
import com.elbebex.filemanager.views.CustomDialog;
import com.elbebex.tools.filemanager.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import app.filedb.FileDbHelper;
import app.filedb.RecentTxtDao;

@RunWith(RobolectricTestRunner.class)
public class FileRecentTxtActivityTest {

    @Before
    public void freshDatabase() {
        FileDbHelper.instance = null;
        RecentTxtDao.instance = null;
    }

    private static File opened(String name, String id, long accessed) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "Documents/" + name);
        file.getParentFile().mkdirs();
        file.createNewFile();
        FileInfo info = new FileInfo();
        info.setName(name);
        info.setFilePath(file.getPath());
        info.setId(id);
        info.setType(3);
        RecentTxt recent = new RecentTxt(info);
        recent.setLastAccessTime(accessed);
        RecentTxtDao.getInstance().saveOrUpdate(recent);
        return file;
    }

    @Test
    public void recentDocumentsShowLastOpenedFirstAndSelectAllDeletesThem() throws Exception {
        File older = opened("plan.txt", "11", 1000);
        File newer = opened("todo.txt", "12", 2000);

        FileRecentTxtActivity activity = Robolectric.buildActivity(FileRecentTxtActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.file_manager_recyclerview);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("todo.txt", ((TextView) list.getChildAt(0).findViewById(R.id.download_name)).getText().toString());

        list.getChildAt(0).performLongClick();
        assertEquals(View.VISIBLE, activity.titleBar.backTextLayout.getVisibility());
        activity.titleBar.backTextLayout.performClick();
        assertEquals(activity.getString(R.string.base_select_all_cancel), activity.titleBar.backText.getText().toString());
        activity.findViewById(R.id.file_manager_delete).performClick();
        ShadowLooper.idleMainLooper();
        CustomDialog dialog = (CustomDialog) activity.getSupportFragmentManager().findFragmentByTag(activity.getClass().getName());
        dialog.getDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(older.exists());
        assertFalse(newer.exists());
        assertTrue(RecentTxtDao.getInstance().queryRecent().isEmpty());
        assertEquals(View.VISIBLE, activity.titleBar.backLayout.getVisibility());
    }
}
