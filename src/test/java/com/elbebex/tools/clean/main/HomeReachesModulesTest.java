package com.elbebex.tools.clean.main;

import static support.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elbebex.tools.clean.box.view.ToolsBoxActivity;
import com.elbebex.tools.sound.RecordActivity;
import com.elbebex.tools.sound.fragment.ChangedFragment;
import com.elbebex.tools.sound.fragment.RecordFragment;
import com.elbebex.tools.sound.fragment.SoundFragment;
import com.melrara.browser.home.MinHomeFragment;
import com.webcamx666.clean.R;
import com.zenvirel.watermark.ui.camera.CameraActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.badge.BadgeNotifier;
import config.ConfigManager;
import delegate.AppDelegate;

/** The home screen's tabs and its tool box reach the module screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeReachesModulesTest {
    private Application app;
    private CleanMainActivity home;

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private Fragment openTab(String tag) {
        home.getTabBar().getChildAt(home.getTabIndex(tag)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(tag, home.getCurrentTabTag());
        return home.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Before
    public void openTheHome() {
        app = RuntimeEnvironment.getApplication();
        AppDelegate.getInstance().onPrivacyAgreed(true);
        Intent entry = new Intent("wifi.intent.action.APP_CLEAN_ENTRY").setPackage(app.getPackageName());
        home = Robolectric.buildActivity(CleanMainActivity.class, entry).setup().get();
    }

    @Test
    public void theVoiceChangerTabsShowTheRecorderTheSoundPacksAndMyVoices() {
        assertTrue(openTab("VoicePacket") instanceof SoundFragment);
        assertTrue(openTab("MyVoice") instanceof ChangedFragment);
        Fragment distort = openTab("Distort");
        assertTrue(distort instanceof RecordFragment);

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        distort.getView().findViewById(R.id.record).performClick();
        assertEquals(RecordActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theBrowserTabShowsOnlyForItsExperimentsGroupB() throws InterruptedException {
        assertFalse(home.hasTab("Browser"));

        ConfigManager.getInstance(app).update("taichi_V1_LSKEY_117318", "B");
        CleanMainActivity.Companion.postReloadMessage();
        waitFor(() -> home.hasTab("Browser"));

        assertTrue(openTab("Browser") instanceof MinHomeFragment);
    }

    @Test
    public void theMineTabsToolBoxOpensTheWatermarkCamera() throws InterruptedException {
        Fragment mine = openTab("Mine");
        RecyclerView mineCards = mine.getView().findViewById(R.id.homeCardRecyclerview);
        waitFor(() -> mineCards.getAdapter().getItemCount() > 0);
        laidOut(mineCards).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent toBox = shadowOf(home).getNextStartedActivity();
        assertEquals(ToolsBoxActivity.class.getName(), toBox.getComponent().getClassName());

        Activity box = Robolectric.buildActivity(ToolsBoxActivity.class, toBox).setup().get();
        RecyclerView tools = box.findViewById(R.id.homeCardRecyclerview);
        waitFor(() -> tools.getAdapter().getItemCount() > 0);
        View camera = laidOut(tools).findViewHolderForAdapterPosition(9).itemView;
        assertEquals("水印相机", ((TextView) camera.findViewById(R.id.titleView)).getText().toString());
        camera.performClick();
        Intent toCamera = shadowOf(box).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), toCamera.getComponent().getClassName());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        Activity shown = Robolectric.buildActivity(CameraActivity.class, toCamera).setup().get();
        assertFalse(shown.isFinishing());
        // opened from another screen, not as the launcher: it shows its close button
        assertEquals(View.VISIBLE, shown.findViewById(R.id.view_title_closeImg).getVisibility());
    }

    @Test
    public void theDownloadTabShowsTheCountOfRunningDownloadsUntilNoneRuns() throws InterruptedException {
        ConfigManager.getInstance(app).update("taichi_V1_LSKEY_117318", "B");
        CleanMainActivity.Companion.postReloadMessage();
        waitFor(() -> home.hasTab("Download"));
        TextView badge = home.getTabBar().getChildAt(home.getTabIndex("Download")).findViewById(R.id.tab_badge_bluefay);

        BadgeNotifier.getInstance().sendAddBadge(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());

        BadgeNotifier.getInstance().sendRemoveBadge();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, badge.getVisibility());
    }
}
