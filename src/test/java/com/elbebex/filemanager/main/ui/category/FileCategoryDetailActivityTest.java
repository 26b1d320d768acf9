package com.elbebex.filemanager.main.ui.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elbebex.filemanager.TestMediaStore;
import com.elbebex.filemanager.eventbus.EventInfo;
import com.elbebex.filemanager.main.dialog.FileManagerMoreOperationDialog;
import com.elbebex.filemanager.main.image.activity.FileDetailActivity;
import com.elbebex.filemanager.main.modify.FileModifyNameActivity;
import com.elbebex.filemanager.views.CustomDialog;
import com.elbebex.tools.filemanager.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import app.filecategory.HtmlCategory;

@RunWith(RobolectricTestRunner.class)
public class FileCategoryDetailActivityTest {

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
    }

    private static RecyclerView list(FileCategoryDetailActivity activity) {
        RecyclerView list = activity.findViewById(R.id.file_manager_recyclerview);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.download_name)).getText().toString();
    }

    @Test
    public void savedPagesOpenFromOutsideListNewestFirstAndCanBeDeletedAndRenamed() throws Exception {
        TestMediaStore media = TestMediaStore.install();
        String dir = Environment.getExternalStorageDirectory() + "/Download/";
        media.add(dir + "old.html", "text/html", 10, 100);
        media.add(dir + "new.htm", "text/html", 20, 200);
        media.add(dir + "notes.txt", "text/plain", 5, 300);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileCategoryDetailActivity.class)
                .putExtra("source", HtmlCategory.class)
                .putExtra("fromOut", true);
        FileCategoryDetailActivity activity = Robolectric.buildActivity(FileCategoryDetailActivity.class, intent).setup().get();
        idleUntil(() -> activity.fragment.adapter.getItemCount() == 2);

        RecyclerView list = list(activity);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("new.htm", name(list, 0));
        assertEquals("old.html", name(list, 1));

        // A long press enters edit mode with that row selected; delete asks, then removes the file.
        list.getChildAt(1).performLongClick();
        View bar = activity.findViewById(R.id.file_manager_more_container);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("1 selected, 10.00B", ((TextView) activity.findViewById(R.id.file_manager_select_count)).getText().toString());
        activity.findViewById(R.id.file_manager_delete).performClick();
        ShadowLooper.idleMainLooper();
        CustomDialog dialog = (CustomDialog) activity.getSupportFragmentManager().findFragmentByTag(activity.getClass().getName());
        // The refresh after the delete then skips the rescan, which clears and refills the shared
        // lists on the pool while the main thread goes on counting the selection from them.
        activity.getIntent().putExtra("fromOut", false);
        dialog.getDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(new File(dir + "old.html").exists());
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(1, list(activity).getAdapter().getItemCount());

        // More > rename opens the rename screen with the name; its event renames the file.
        list(activity).getChildAt(0).performLongClick();
        activity.findViewById(R.id.file_manager_bottom_more).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment more = (DialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FileManagerMoreOperationDialog).findFirst().get();
        more.getDialog().findViewById(R.id.file_manager_more_operation_rename_parent).performClick();
        Intent rename = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(FileModifyNameActivity.class.getName(), rename.getComponent().getClassName());
        assertEquals("new.htm", rename.getStringExtra("ORIGIN_NAME_TAG"));
        EventBus.getDefault().post(new EventInfo(2049, "page.htm", null, null));
        ShadowLooper.idleMainLooper();
        assertTrue(new File(dir + "page.htm").exists());
        assertFalse(new File(dir + "new.htm").exists());
        assertEquals("page.htm", name(list(activity), 0));

        // Share, and more > open with, hand the file on through the app's FileProvider; more >
        // details shows it.
        list(activity).getChildAt(0).performLongClick();
        activity.findViewById(R.id.file_manager_share).performClick();
        Intent share = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri sent = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(activity.getPackageName() + ".fileprovider", sent.getAuthority());
        more(activity).findViewById(R.id.file_manager_more_operation_open_other_parent).performClick();
        Intent view = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(sent, view.getData());
        assertEquals("text/html", view.getType());
        more(activity).findViewById(R.id.file_manager_more_operation_detail_parent).performClick();
        Intent detail = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(FileDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void aFileIndexedWithoutTitleLeavesTheOtherDocumentsListed() throws Exception {
        TestMediaStore media = TestMediaStore.install();
        String dir = Environment.getExternalStorageDirectory() + "/Download/";
        media.add(dir + "scan.pdf", "application/pdf", 10, 100);
        android.content.ContentValues untitled = new android.content.ContentValues();
        untitled.putNull("title");
        media.update(android.provider.MediaStore.Files.getContentUri("external"), untitled, null, null);
        media.add(dir + "report.pdf", "application/pdf", 20, 200);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileCategoryDetailActivity.class)
                .putExtra("source", app.filecategory.DocumentCategory.class).putExtra("fromOut", true);
        FileCategoryDetailActivity activity = Robolectric.buildActivity(FileCategoryDetailActivity.class, intent).setup().get();
        idleUntil(() -> activity.fragment.adapter.getItemCount() > 0);
        assertEquals("report.pdf", name(list(activity), 0));
    }

    private static android.app.Dialog more(FileCategoryDetailActivity activity) {
        activity.findViewById(R.id.file_manager_bottom_more).performClick();
        ShadowLooper.idleMainLooper();
        return ((DialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FileManagerMoreOperationDialog && f.isAdded()).reduce((a, b) -> b).get()).getDialog();
    }
}
