package com.elbebex.filemanager.main.ui.search;

import static org.junit.Assert.assertEquals;

import android.os.Environment;
import android.view.View;

import com.elbebex.filemanager.TestMediaStore;
import com.elbebex.tools.filemanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.media.FileManagerUtils;

@RunWith(RobolectricTestRunner.class)
public class FileSearchResultActivityTest {

    private static void settle(FileSearchResultActivity activity, String expected) throws InterruptedException {
        for (int i = 0; i < 200 && !expected.contentEquals(activity.resultText.getText()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    @Test
    public void typingFiltersTheScannedFilesByNameAndNoMatchShowsTheTip() throws Exception {
        TestMediaStore media = TestMediaStore.install();
        String dir = Environment.getExternalStorageDirectory() + "/Download/";
        media.add(dir + "report.pdf", "application/pdf", 10, 100);
        media.add(dir + "report-2.zip", "application/zip", 10, 200);
        media.add(dir + "song.mp3", "audio/mpeg", 10, 300);
        FileManagerUtils.scanAllFiles();

        FileSearchResultActivity activity = Robolectric.buildActivity(FileSearchResultActivity.class).setup().get();
        assertEquals(View.GONE, activity.resultParent.getVisibility());

        activity.searchInput.setText("report");
        settle(activity, activity.getString(R.string.file_manager_search_activity_result_txt, 2));
        assertEquals(View.VISIBLE, activity.resultParent.getVisibility());
        assertEquals(2, activity.resultPage.adapter.getItemCount());

        activity.searchInput.setText("movie");
        for (int i = 0; i < 200 && activity.emptyView.getText().length() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(activity.getString(R.string.file_manager_search_activity_result_tips), activity.emptyView.getText().toString());
        assertEquals(View.GONE, activity.resultParent.getVisibility());

        activity.searchInput.setText(" ");
        assertEquals(0, activity.resultPage.adapter.getItemCount());
    }
}
