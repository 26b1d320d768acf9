package com.elbebex.wifitools.filepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Collections;

import filepicker.FilePickerManager;

@RunWith(RobolectricTestRunner.class)
public class FilePickerActivityTest {

    private static File file(File dir, String name) throws Exception {
        File f = new File(dir, name);
        f.getParentFile().mkdirs();
        f.createNewFile();
        return f;
    }

    @Test
    public void openingAtAFileListsItsFolderAndHandsBackTheTickedFile() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File doc = file(root, "Download/notes.txt");
        file(root, "Download/a.apk");
        new File(root, "Download/Sub").mkdirs();

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FilePickerManager.INSTANCE.withActivity(host).setMaxCount(1).setSkipDir(false)
                .openPickerWithPath(1, doc.getAbsolutePath());
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(FilePickerActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<FilePickerActivity> controller = Robolectric.buildActivity(FilePickerActivity.class, started).setup();
        FilePickerActivity picker = controller.get();
        RecyclerView list = picker.findViewById(R.id.rv_list_file_picker);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Sub", ((TextView) list.getChildAt(0).findViewById(R.id.tv_list_file_picker)).getText().toString());
        assertEquals("Download", ((TextView) picker.findViewById(R.id.tv_toolbar_title_file_picker)).getText().toString());

        Button confirm = picker.findViewById(R.id.btn_confirm_file_picker);
        assertFalse(confirm.isEnabled());
        list.getChildAt(2).performClick();
        list.getChildAt(1).performClick();
        assertTrue(confirm.isEnabled());
        confirm.performClick();

        assertEquals(Collections.singletonList(doc.getAbsolutePath()), FilePickerManager.INSTANCE.getPaths());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());
    }
}
