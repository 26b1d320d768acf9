package com.elbebex.filemanager.main.image.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbebex.filemanager.TestMediaStore;
import com.elbebex.filemanager.bean.FileInfo;
import com.elbebex.filemanager.main.image.fragment.BaseEditAbleFragment;
import com.elbebex.tools.filemanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EditAbleListActivityTest {

    private static EditAbleListActivity open(Intent intent) {
        return Robolectric.buildActivity(EditAbleListActivity.class, intent).setup().get();
    }

    private static BaseEditAbleFragment page(EditAbleListActivity activity, int position) throws InterruptedException {
        activity.viewPager.setCurrentItem(position);
        BaseEditAbleFragment fragment = (BaseEditAbleFragment) activity.tabs.get(position).fragment;
        for (int i = 0; i < 200 && (fragment.adapter == null || fragment.adapter.getItems().isEmpty()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        RecyclerView list = fragment.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return fragment;
    }

    private static View row(BaseEditAbleFragment fragment, int position) {
        // The list's first row is its header.
        return fragment.recyclerView.findViewHolderForAdapterPosition(position + 1).itemView;
    }

    @Test
    public void picturesShowRecentAndByAlbumAndAnAlbumOpensItsPicturesInTheViewer() throws Exception {
        TestMediaStore media = TestMediaStore.install();
        String root = Environment.getExternalStorageDirectory().getPath();
        media.add(root + "/DCIM/Camera/a.jpg", "image/jpeg", 10, 100);
        media.add(root + "/Pictures/b.png", "image/png", 10, 200);
        media.add(root + "/DCIM/Camera/c.jpg", "image/jpeg", 10, 300);
        media.add(root + "/Download/d.pdf", "application/pdf", 10, 400);

        Intent global = new Intent(RuntimeEnvironment.getApplication(), EditAbleListActivity.class)
                .putExtra("title", "Images").putExtra("page_type", "photo_global");
        EditAbleListActivity activity = open(global);
        assertEquals("Images", activity.toolBar.titleView.getText().toString());
        assertEquals(2, activity.tabs.size());

        BaseEditAbleFragment recent = page(activity, 0);
        List<FileInfo> pictures = recent.adapter.getItems();
        assertEquals(3, pictures.size());
        assertEquals("c.jpg", pictures.get(0).getName());

        BaseEditAbleFragment albums = page(activity, 1);
        assertEquals(2, albums.adapter.getItems().size());
        View camera = row(albums, 0);
        assertEquals("Camera", ((TextView) camera.findViewById(R.id.album_name)).getText().toString());
        camera.performClick();
        Intent albumIntent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("photo_album_detail", albumIntent.getStringExtra("page_type"));

        EditAbleListActivity album = open(albumIntent);
        assertEquals("Camera", album.toolBar.titleView.getText().toString());
        BaseEditAbleFragment pages = page(album, 0);
        assertEquals(2, pages.adapter.getItems().size());
        row(pages, 1).performClick();
        Intent viewer = Shadows.shadowOf(album).getNextStartedActivity();
        assertEquals(ImageScanActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("current_index", -1));
        assertEquals(2, ((List<?>) viewer.getSerializableExtra("data")).size());
    }

    @Test
    public void aLongPressSelectsAPictureForSharingAndDeleting() throws Exception {
        TestMediaStore media = TestMediaStore.install();
        String root = Environment.getExternalStorageDirectory().getPath();
        media.add(root + "/DCIM/Camera/a.jpg", "image/jpeg", 10, 100);
        media.add(root + "/DCIM/Camera/b.jpg", "image/jpeg", 10, 200);
        Intent global = new Intent(RuntimeEnvironment.getApplication(), EditAbleListActivity.class)
                .putExtra("title", "Images").putExtra("page_type", "photo_global");
        EditAbleListActivity activity = open(global);
        BaseEditAbleFragment recent = page(activity, 0);

        row(recent, 0).performLongClick();
        assertEquals(View.VISIBLE, activity.bottomBar.getVisibility());
        assertTrue(activity.bottomBar.checkedStateText.getText().toString().contains("1"));
        assertEquals(1, recent.getSelectedPaths().size());
        activity.onBackPressed();
        assertEquals(View.GONE, activity.bottomBar.getVisibility());
        assertTrue(!recent.isEditMode());
    }
}
