package com.zenvirel.watermark;

import static com.zenvirel.watermark.WatermarkAlbumEditorTest.album;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.zenvirel.watermark.ui.camera.CameraActivity;
import com.zenvirel.watermark.ui.preview.PreviewActivity;
import com.zenvirel.watermark.ui.camera.fragment.WmGroupFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;

import config.ConfigManager;
import delegate.AppDelegate;
import com.zenvirel.watermark.config.WmConfig;
import state.AppState;
import y30.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class WatermarkCameraTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        WatermarkAlbumEditorTest.clearAlbum();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for background work until the condition holds, running the main looper meanwhile. */
    static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    static byte[] jpeg(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    static void clickText(android.view.ViewGroup parent, String text) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    @Test
    public void moduleAppRegistersWatermarkConfigOnceAgreed() {
        AppDelegate.getInstance().onPrivacyAgreed(true);
        ConfigManager configs = ConfigManager.getInstance(app);
        assertTrue(configs.isRegistered("watermark"));
        configs.update("watermark", "{\"wifi_connect\":1,\"group\":[{\"id\":\"chunjie\",\"wms\":[\"lantern\"]}]}");
        assertTrue(WmConfig.isWifiConnectEnabled(app));
        assertEquals("lantern", WmConfig.getWatermarks(app).get(0));
    }

    @Test
    public void switchTemplateThenShootSavesWatermarkedPhotoToAlbum() throws Exception {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        idle();
        View surface = activity.surfaceFragment.getView();
        surface.findViewById(R.id.fragment_surface_watermarkBtn).performClick();
        assertEquals(View.VISIBLE, activity.watermarkGroupContainer.getVisibility());

        WmGroupFragment group = activity.wmGroupFragment;
        group.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        group.recyclerView.layout(0, 0, 1080, 5000);
        clickText(group.recyclerView, app.getString(R.string.wm_tpl_project));
        idle();
        assertEquals("project", PrefsHelper.getString("key_watermark_tag_selected"));
        TextView title = activity.surfaceFragment.wmView.findViewById(R.id.wm_view_title);
        assertEquals(app.getString(R.string.wm_tpl_project), title.getText().toString());

        // The device delivers the shot's JPEG; the fragment stamps and saves it.
        activity.surfaceFragment.onPictureTaken(jpeg(640, 480, Color.BLUE), activity.surfaceFragment.camera);
        // The photo is written first, then the use is counted.
        await(() -> album().length == 1 && PrefsHelper.getInt("key_wmstats_countproject", 0) == 1);
        File saved = album()[0];
        assertTrue(saved.getName().startsWith("WM_"));
        Bitmap photo = BitmapFactory.decodeFile(saved.getPath());
        // Turned upright: the landscape sensor frame is saved portrait.
        assertEquals(480, photo.getWidth());
        assertEquals(640, photo.getHeight());

        // The album button opens the album with the new photo.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        surface.findViewById(R.id.fragment_surface_albumImg).performClick();
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        await(() -> preview.pictureAdapter.getCount() == 1);
        assertEquals(saved.getAbsolutePath(), preview.pictureAdapter.pictures.get(0).albumPath);
    }

    @Test
    public void countTickedToAddOnePerShotGoesUpWithTheShot() throws Exception {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        idle();
        activity.showBuildEdit(true);
        com.zenvirel.watermark.ui.wm.edit.BuildEditFragment edit = activity.buildEditFragment;
        edit.countEdit.setText("9");
        edit.countAutoCheck.setChecked(true);
        edit.getView().findViewById(R.id.fragment_wmedit_confirmBtn).performClick();
        idle();

        activity.surfaceFragment.onPictureTaken(jpeg(64, 48, Color.BLUE), activity.surfaceFragment.camera);
        // The shot is saved, then counted.
        await(() -> "10".equals(PrefsHelper.getString("key_wmwmcount_content" + edit.watermarkTag)));
    }

    @Test
    public void shotWithoutPictureDataShowsFailureAndSavesNothing() throws Exception {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        idle();
        activity.surfaceFragment.getView().findViewById(R.id.fragment_surface_shutterBtn).performClick();
        await(() -> !activity.surfaceFragment.shooting);
        assertEquals(app.getString(R.string.wm_take_picture_failed), ShadowToast.getTextOfLatestToast());
        assertNull(PrefsHelper.getString("key_album_imgpath"));
    }

    @Test
    public void flashAndTimerPopupSetTheShot() throws Exception {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        idle();
        activity.findViewById(R.id.iv_flash_light).performClick();
        assertEquals(View.VISIBLE, activity.cameraSetTwoView.flashLayout.getVisibility());
        activity.findViewById(R.id.item_camera_twoflash_touchRel).performClick();
        assertEquals(View.GONE, activity.cameraSetTwoView.getVisibility());
        assertEquals(3, PrefsHelper.getInt("KEY_CAMERA_FLASHTYPE", 0));

        activity.findViewById(R.id.iv_count_down_time).performClick();
        assertEquals(View.VISIBLE, activity.cameraSetTwoView.replayView.getVisibility());
        activity.findViewById(R.id.item_camera_tworeplay_2Rel).performClick();
        assertEquals(5, activity.surfaceFragment.DELAYS[activity.surfaceFragment.delayIndex]);
        assertEquals(app.getString(R.string.wm_take_picture_delay5), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closeOffersTheWatermarkAppOnceADay() {
        // The splash enables promotion once the user has agreed.
        AppState.getInstance().setEnabled(true);
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        idle();
        activity.findViewById(R.id.view_title_closeImg).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // The watermark app is not installed: its market page opens instead.
        dialog.findViewById(R.id.btn2).performClick();
        assertEquals("market://details?id=com.zenvirel.watermark",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // Once a day: the next close leaves at once.
        activity.findViewById(R.id.view_title_closeImg).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void networkTimeUpdateKeepsTrustedTimeAndHandSetTimeShowsUnavailable() {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        idle();
        View time = activity.findViewById(R.id.layout_time_immutable);
        assertEquals(View.VISIBLE, time.getVisibility());
        // Automatic time on: the network's clock update keeps the time trusted.
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        idle();
        assertEquals(View.VISIBLE, time.getVisibility());
        assertNotNull(activity.findViewById(R.id.stub_time_unavailable));

        // Time set by hand (automatic time off): the time-unavailable layout takes its place.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 0);
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        idle();
        assertEquals(View.GONE, time.getVisibility());
        assertNull(activity.findViewById(R.id.stub_time_unavailable));
    }
}
