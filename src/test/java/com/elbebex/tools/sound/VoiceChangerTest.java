package com.elbebex.tools.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.waitFor;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbebex.permission.ui.PermRequestProxyActivity;
import com.elbebex.tools.sound.fragment.ChangedFragment;
import com.elbebex.tools.sound.fragment.RecordFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

import app.audio.MusicPlayer;
import core.DynamicPrefs;
import sound.window.VoiceFloatWindow;

@RunWith(RobolectricTestRunner.class)
public class VoiceChangerTest {

    @Test
    public void recordTabAsksForTheMicrophoneThenRecordsAndOpensTheEffectsWithTheDuration() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RecordFragment()).commitNow();

        host.findViewById(R.id.record).performClick();
        assertEquals(PermRequestProxyActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.findViewById(R.id.record).performClick();
        Intent toRecord = shadowOf(host).getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), toRecord.getComponent().getClassName());

        RecordActivity record = Robolectric.buildActivity(RecordActivity.class, toRecord).setup().get();
        new File(Environment.getExternalStorageDirectory(), "Record/magic").mkdirs();
        TextView button = record.findViewById(R.id.record);
        button.performClick();
        assertEquals(record.getString(R.string.sound_record_stop), button.getText().toString());
        Thread.sleep(50);
        button.performClick();

        Intent toEffects = shadowOf(record).getNextStartedActivity();
        assertEquals(UmlautActivity.class.getName(), toEffects.getComponent().getClassName());
        assertTrue(toEffects.getLongExtra("duration", -1) >= 0);
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Record/magic/record_fixed.mp3").isFile());
    }

    @Test
    public void recordingPlayedWithAnEffectIsSavedIntoMyVoices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RecordActivity record = Robolectric.buildActivity(RecordActivity.class).setup().get();
        record.findViewById(R.id.record).performClick();
        Thread.sleep(50);
        record.findViewById(R.id.record).performClick();
        UmlautActivity effects = Robolectric.buildActivity(UmlautActivity.class,
                shadowOf(record).getNextStartedActivity()).setup().get();
        effects.findViewById(R.id.btn_dianliu).performClick();
        effects.findViewById(R.id.btn_luoli).performClick();
        effects.findViewById(R.id.save).performClick();
        waitFor(() -> "成功: 已保存到我的变声".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("成功: 已保存到我的变声", ShadowToast.getTextOfLatestToast());

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ChangedFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        View row = SoundListsTest.row(host.findViewById(R.id.list), 0);
        assertTrue(((TextView) row.findViewById(R.id.text)).getText().toString().endsWith("_萝莉"));
        String path = new JSONObject(DynamicPrefs.getMyVoices(app, true).get(0)).getString("path");
        assertTrue(new File(path).isFile());
    }

    @Test
    public void effectScreenMarksTheTappedEffectAndSharesItAsAnEffectLink() {
        UmlautActivity activity = Robolectric.buildActivity(UmlautActivity.class,
                new Intent().putExtra("duration", 2000L)).setup().get();
        ViewGroup normal = activity.findViewById(R.id.btn_normal);
        ViewGroup robot = activity.findViewById(R.id.btn_dianliu);
        assertEquals(View.VISIBLE, normal.getChildAt(1).getVisibility());

        robot.performClick();
        assertEquals(View.GONE, normal.getChildAt(1).getVisibility());
        assertEquals(View.VISIBLE, robot.getChildAt(1).getVisibility());
        assertEquals(13, activity.effectIndex);
        assertEquals("电流", activity.selectedLabel);

        // No chat app on the phone: the share sheet stays and says so.
        activity.findViewById(R.id.share).performClick();
        AlertDialog sheet = (AlertDialog) ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.share_qq).performClick();
        assertTrue(sheet.isShowing());
        assertEquals("应用未安装", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myVoiceIsSharedToWeChatAndPlaysAfterTheChosenDelay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        installWeChat(app);
        File clip = new File(app.getFilesDir(), "1_changed.wav");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[64]);
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        DynamicPrefs.saveVoice(app, new JSONObject().put("name", "voice one").put("duration", "00:05")
                .put("size", "1K").put("path", clip.getPath()).put("type", "萝莉").toString(), true);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ChangedFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        View row = SoundListsTest.row(host.findViewById(R.id.list), 0);
        assertEquals("voice one", ((TextView) row.findViewById(R.id.text)).getText().toString());

        row.findViewById(R.id.share).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.share_vx).performClick();
        AlertDialog delays = (AlertDialog) ShadowDialog.getLatestDialog();
        delays.findViewById(R.id.btn_1s).performClick();
        Intent wechat = shadowOf(host).getNextStartedActivity();
        assertEquals("com.tencent.mm", wechat.getComponent().getPackageName());
        assertTrue(!delays.isShowing());
        assertTrue(!playing());

        // preloaded at once, started after the delay
        for (int i = 0; i < 300 && !playing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(playing());
        MusicPlayer.release();

        // deleting it empties the list and removes the file
        row.findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.ok).performClick();
        assertTrue(DynamicPrefs.getMyVoices(app, true).isEmpty());
        assertEquals(View.VISIBLE, host.findViewById(R.id.empty).getVisibility());
        assertTrue(!clip.exists());
    }

    @Test
    public void floatWindowOpensOverOtherAppsAndPlaysTheChosenVoice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File clip = new File(app.getFilesDir(), "2_changed.wav");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        DynamicPrefs.saveVoice(app, new JSONObject().put("name", "voice two").put("path", clip.getPath()).toString(), true);
        ShadowSettings.setCanDrawOverlays(false);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = controller.get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RecordFragment()).commitNow();

        // without the overlay permission the button asks for it; back with it, the window opens
        host.findViewById(R.id.record_pop).performClick();
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", shadowOf(host).getNextStartedActivity().getAction());
        ShadowSettings.setCanDrawOverlays(true);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        VoiceFloatWindow window = VoiceFloatWindow.getInstance();
        assertTrue(window.popupView.isAttachedToWindow());
        window.smallView.performClick();
        window.mineButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView voices = window.recyclerView;
        assertEquals(1, voices.getAdapter().getItemCount());
        View voice = SoundListsTest.row(voices, 0);
        assertEquals("voice two", ((TextView) voice.findViewById(R.id.text)).getText().toString());

        voice.performClick();
        assertEquals("voice two", window.titleText.getText().toString());
        assertEquals(View.VISIBLE, window.hintText.getVisibility());
        for (int i = 0; i < 300 && !playing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(playing());
        MusicPlayer.release();
        window.toggleWindow(host);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!window.popupView.isAttachedToWindow());
    }

    private static boolean playing() {
        return MusicPlayer.player != null && MusicPlayer.player.isPlaying();
    }

    private static void installWeChat(Application app) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(info);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.tencent.mm");
        ResolveInfo resolve = new ResolveInfo();
        resolve.activityInfo = new ActivityInfo();
        resolve.activityInfo.packageName = "com.tencent.mm";
        resolve.activityInfo.name = "com.tencent.mm.ui.LauncherUI";
        resolve.activityInfo.applicationInfo = info.applicationInfo;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(launcher, resolve);
    }
}
