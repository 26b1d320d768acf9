package com.zenvirel.watermark;

import static com.zenvirel.watermark.WatermarkCameraTest.await;
import static com.zenvirel.watermark.WatermarkCameraTest.idle;
import static com.zenvirel.watermark.WatermarkCameraTest.jpeg;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.zenvirel.watermark.data.info.PictureInfo;
import com.zenvirel.watermark.ui.edit.PictureCropActivity;
import com.zenvirel.watermark.ui.edit.PictureVideoEditActivity;
import com.zenvirel.watermark.ui.edit.fragment.SelectPictureFragment;
import com.zenvirel.watermark.ui.preview.PictureMoreActivity;
import com.zenvirel.watermark.ui.preview.PreviewActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import album.AlbumStore;
import app.watermark3.LogoHeadUtil;
import common.AlbumLoader;
import event.EventMessage;
import y30.PrefsHelper;
import z30.PathConfig;

@RunWith(RobolectricTestRunner.class)
public class WatermarkAlbumEditorTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        clearAlbum();
    }

    /** The album folder and the loader's cache are statics of the app, kept from test to test. */
    static void clearAlbum() {
        AlbumLoader.cachedPictures = null;
        for (File file : album()) {
            file.delete();
        }
    }

    static File picture(File dir, String name, long modified) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg(320, 240, Color.GREEN));
        }
        file.setLastModified(modified);
        return file;
    }

    static File[] album() {
        File[] files = new File(PathConfig.getSavePath()).listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void albumShowsNewestFirstAndDeletesTheShownPicture() throws Exception {
        File dir = new File(PathConfig.getSavePath());
        picture(dir, "WM_1.jpg", 1_000_000L);
        File newest = picture(dir, "WM_2.jpg", 2_000_000L);
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        await(() -> activity.pictureAdapter.getCount() == 2);
        assertEquals(newest.getAbsolutePath(), activity.pictureAdapter.pictures.get(0).albumPath);

        activity.findViewById(R.id.activity_preview_delete).performClick();
        idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("tag");
        dialog.getView().findViewById(R.id.dialog_deletepic_confirm).performClick();
        await(() -> activity.pictureAdapter.getCount() == 1);
        assertFalse(newest.exists());
        assertEquals(1, album().length);
    }

    @Test
    public void deletingTheLastPictureEmptiesTheAlbum() throws Exception {
        picture(new File(PathConfig.getSavePath()), "WM_1.jpg", 1_000_000L);
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        await(() -> activity.pictureAdapter.getCount() == 1);
        assertEquals(View.VISIBLE, activity.bottomRel.getVisibility());
        activity.findViewById(R.id.activity_preview_delete).performClick();
        idle();
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("tag")).getView()
                .findViewById(R.id.dialog_deletepic_confirm).performClick();
        await(() -> activity.emptyView.getVisibility() == View.VISIBLE);
        assertEquals("", PrefsHelper.getString("key_album_imgpath"));
    }

    @Test
    public void emptyAlbumRejectsItsActions() throws Exception {
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        await(() -> activity.emptyView.getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.activity_preview_share).performClick();
        assertEquals(app.getString(R.string.wm_empty_album), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aClosedAlbumIsNotReloadedWhenAPictureIsAdded() throws Exception {
        ActivityController<PreviewActivity> closed = Robolectric.buildActivity(PreviewActivity.class).setup();
        await(() -> closed.get().emptyView.getVisibility() == View.VISIBLE);
        closed.get().findViewById(R.id.activity_preview_closeImg).performClick();
        closed.pause().stop().destroy();
        File shot = picture(new File(PathConfig.getSavePath()), "WM_1.jpg", 1_000_000L);
        PreviewActivity open = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        await(() -> open.pictureAdapter.getCount() == 1);
        AlbumStore.addAlbumPath(shot.getAbsolutePath());
        idle();
        assertEquals(0, closed.get().pictureAdapter.getCount());
    }

    @Test
    public void sharingThePictureHandsOtherAppsAContentUri() throws Exception {
        picture(new File(PathConfig.getSavePath()), "WM_1.jpg", 1_000_000L);
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        await(() -> activity.pictureAdapter.getCount() == 1);
        activity.findViewById(R.id.activity_preview_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        android.net.Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
    }

    @Test
    public void allPhotosSelectAllAndDelete() throws Exception {
        File dir = new File(PathConfig.getSavePath());
        picture(dir, "WM_1.jpg", 1_000_000L);
        picture(dir, "WM_2.jpg", 2_000_000L);
        PictureMoreActivity activity = Robolectric.buildActivity(PictureMoreActivity.class).setup().get();
        await(() -> activity.selectFragment.pictures.size() == 2);
        activity.findViewById(R.id.activity_picturemore_deleteImg).performClick();
        activity.findViewById(R.id.activity_picturemore_selectAllIcon).performClick();
        assertEquals("2", activity.numText.getText().toString());
        activity.confirmDelete();
        await(() -> album().length == 0);
        assertEquals(View.VISIBLE, activity.deleteImg.getVisibility());
    }

    @Test
    public void editorStampsTheAlbumPictureAndSavesACopy() throws Exception {
        picture(new File(PathConfig.getSavePath()), "WM_1.jpg", 1_000_000L);
        PreviewActivity album = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        await(() -> album.pictureAdapter.getCount() == 1);
        album.findViewById(R.id.activity_preview_editText).performClick();
        Intent started = shadowOf(album).getNextStartedActivity();
        PictureVideoEditActivity activity = Robolectric.buildActivity(PictureVideoEditActivity.class, started).setup().get();
        idle();
        assertEquals("(1)", activity.albumNumText.getText().toString());
        activity.findViewById(R.id.activity_pictureedit_confirmBtn).performClick();
        await(() -> activity.editPreview.getVisibility() == View.VISIBLE);
        assertEquals(2, album().length);
        assertTrue(activity.editPictureFragment.getPictureList().isEmpty());
    }

    @Test
    public void editorComposesAChosenVideo() throws Exception {
        File movies = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_MOVIES);
        movies.mkdirs();
        File video = new File(movies, "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        // What the device's media retriever reads from the clip.
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "480");
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        PictureVideoEditActivity activity = Robolectric.buildActivity(PictureVideoEditActivity.class).setup().get();
        SelectPictureFragment selector = activity.selectPictureFragment;
        await(() -> !selector.items.isEmpty());
        PictureInfo item = selector.items.get(0);
        selector.onItemClick(item);
        assertTrue(selector.isVideoSelected());
        activity.onSelectClick(SelectPictureFragment.ID_VIDEO_CONFIRMED);
        assertEquals(1, activity.mode);
        // The downloaded FFmpeg libraries are a device's; here they count as loaded.
        activity.editVideoFragment.soLoaded = true;
        activity.findViewById(R.id.activity_pictureedit_confirmBtn).performClick();
        await(() -> {
            for (File file : album()) {
                if (file.getName().endsWith(".mp4")) {
                    return true;
                }
            }
            return false;
        });
        await(() -> activity.progressLayout.getVisibility() == View.GONE);
    }

    public static class LogoEvents {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void on(EventMessage message) {
            codes.add(message.code);
        }
    }

    @Test
    public void cropPicksAPictureAndStoresTheLogo() throws Exception {
        File dcim = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM);
        picture(dcim, "photo.jpg", 1_000_000L);
        Intent intent = new Intent(app, PictureCropActivity.class).putExtra("tag", "project").putExtra("type", 0);
        PictureCropActivity activity = Robolectric.buildActivity(PictureCropActivity.class, intent).setup().get();
        SelectPictureFragment selector = (SelectPictureFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.activity_picturecrop_selectPictureFrame);
        await(() -> !selector.items.isEmpty());
        selector.onItemClick(selector.items.get(0));
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertNotNull(crop.getData());

        LogoEvents events = new LogoEvents();
        EventBus.getDefault().register(events);
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);
        EventBus.getDefault().unregister(events);
        assertEquals(activity.outputPath, LogoHeadUtil.getImagePath("project"));
        assertTrue(LogoHeadUtil.isPositionSet("project"));
        assertTrue(events.codes.contains(1001));
        assertTrue(activity.isFinishing());
    }
}
