package com.elbebex.idcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import com.elbebex.idcamera.main.algo.app.AlgoActivity;
import com.elbebex.idcamera.main.algo.app.AlgoProcessFragment;
import com.elbebex.idcamera.main.algo.app.AlgoResultFragment;
import com.elbebex.idcamera.main.algo.trade.view.AlgoTradeActivity;
import com.elbebex.idcamera.main.algo.trade.view.TradeOrderActivity;
import com.elbebex.permission.ui.PermRequestProxyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import bitmap.BitmapHolder;
import config.ConfigManager;
import delegate.AppDelegate;
import on.LoadingDialog;
import pay.PaidForTests;
import pay.PayManager;
import saver.ImageSaver;

@RunWith(RobolectricTestRunner.class)
public class IdPhotoTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        PaidForTests.set(false);
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private File photo() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(700, 900, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        File file = new File(app.getCacheDir(), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void moduleAppBindsTheNormConfigOnceAgreed() {
        AppDelegate.getInstance().onPrivacyAgreed(true);
        assertTrue(ConfigManager.getInstance(app).isRegistered("idcamera_set"));
    }

    @Test
    public void processThenResultThenSave() throws Exception {
        Intent intent = new Intent(app, AlgoActivity.class)
                .putExtra("camera_path", photo().getAbsolutePath()).putExtra("norm_type", 1);
        AlgoActivity activity = Robolectric.buildActivity(AlgoActivity.class, intent).setup().get();
        assertTrue(activity.currentFragment instanceof AlgoProcessFragment);
        await(() -> activity.currentFragment instanceof AlgoResultFragment);
        // The 5:7 ID photo was made from the shot.
        Bitmap made = BitmapHolder.getBitmap();
        assertEquals(5 * made.getHeight() / 7, made.getWidth(), 1);
        AlgoResultFragment result = (AlgoResultFragment) activity.currentFragment;
        assertEquals("一寸", result.normItem.getTitle());

        // Back before saving asks first; "continue" keeps the page.
        activity.onBackPressed();
        Dialog quit = ShadowDialog.getLatestDialog();
        assertTrue(quit.isShowing());
        quit.findViewById(R.id.algo_dialog_continue).performClick();
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.algo_action_save).performClick();
        await(() -> result.saved);
        File[] saved = ImageSaver.saveDir().listFiles();
        assertEquals(1, saved.length);
        assertEquals(app.getString(R.string.algo_result_saved), ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void quitDialogCancelLeavesTheUnsavedResult() throws Exception {
        Intent intent = new Intent(app, AlgoActivity.class)
                .putExtra("camera_path", photo().getAbsolutePath()).putExtra("norm_type", 2);
        ActivityController<AlgoActivity> page = Robolectric.buildActivity(AlgoActivity.class, intent).setup();
        AlgoActivity activity = page.get();
        await(() -> activity.currentFragment instanceof AlgoResultFragment);
        activity.findViewById(R.id.algo_action_back).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.algo_dialog_cancel).performClick();
        assertTrue(activity.isFinishing());

        // The closed page's photo view no longer follows the rotation of the source photo.
        page.pause().stop().destroy();
        ImageSaver.notifyRotation(90);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0f, ((AlgoResultFragment) activity.currentFragment).imageView.getRotation(), 0f);
    }

    @Test
    public void aColourPickedBeforeTheStoragePermissionIsAppliedOnceItIsGranted() throws Exception {
        Intent intent = new Intent(app, AlgoActivity.class)
                .putExtra("camera_path", photo().getAbsolutePath()).putExtra("norm_type", 1);
        AlgoActivity activity = Robolectric.buildActivity(AlgoActivity.class, intent).setup().get();
        await(() -> activity.currentFragment instanceof AlgoResultFragment);
        AlgoResultFragment result = (AlgoResultFragment) activity.currentFragment;
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        result.effectGridView.performItemClick(null, 1, 1);
        Activity ask = Robolectric.buildActivity(PermRequestProxyActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ask.onRequestPermissionsResult(shadowOf(ask).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // The colour change runs as asked: behind the blocking loading dialog, until it is done.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        assertTrue(loading.isShowing());
        await(() -> !loading.isShowing());
    }

    private AlgoTradeActivity trade() throws Exception {
        ConfigManager.getInstance(app).update("photo_pay",
                "{\"price\":\"990\",\"title\":\"电子版证件照\",\"info\":{\"规格\":\"一寸\"}}");
        AlgoTradeActivity activity = Robolectric.buildActivity(AlgoTradeActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.mainGoodsTitle);
        await(() -> "电子版证件照".contentEquals(title.getText()));
        return activity;
    }

    private void payWithWechat(AlgoTradeActivity activity) {
        // Taps closer together than the fast-click window are dropped; let it pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(R.id.payButtonView).performClick();
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(choose).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void payIsAnsweredUnpaidSoThePhotoStaysLocked() throws Exception {
        AlgoTradeActivity activity = trade();
        assertEquals("¥9.90", ((TextView) activity.findViewById(R.id.totalPriceView)).getText().toString());
        payWithWechat(activity);
        assertFalse(PayManager.isPaid());
        assertEquals(app.getString(R.string.algo_app_trade_unpaid), ShadowToast.getTextOfLatestToast());
        assertEquals("支付未完成", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());

        // Only a test may have the stand-in answer paid.
        PaidForTests.set(true);
        payWithWechat(activity);
        assertTrue(PayManager.isPaid());
        assertEquals("支付成功", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }

    @Test
    public void ordersPageShowsItsTitle() {
        TradeOrderActivity activity = Robolectric.buildActivity(TradeOrderActivity.class).setup().get();
        assertNotNull(activity);
        assertEquals(app.getString(R.string.norm_actionbar_my_orders), activity.getTitle().toString());
    }
}
