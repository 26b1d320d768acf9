package com.melrara.jzplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.melrara.jzplayer.activity.JzVideoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class JzVideoPlayerActivityTest {

    private static Intent playIntent(Application app, String file, String type) {
        Intent intent = new Intent("wifi.intent.action.JZ_ACTION").setPackage(app.getPackageName());
        intent.putExtra("file", file);
        intent.putExtra("name", "song.mp3");
        intent.putExtra("type", type);
        intent.setComponent(app.getPackageManager().resolveActivity(intent, 0).getComponentInfo().getComponentName());
        return intent;
    }

    @Test
    public void theJzActionPlaysTheFileItNames() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse("file:///sdcard/Music/song.mp3")),
                new ShadowMediaPlayer.MediaInfo(120_000, 0));

        JzVideoPlayerActivity activity = Robolectric.buildActivity(JzVideoPlayerActivity.class,
                playIntent(app, "/sdcard/Music/song.mp3", "audio")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Jzvd.STATE_PLAYING, activity.player.state);
        assertEquals("song.mp3", activity.player.titleView.getText().toString());
        activity.onBackPressed();
        assertNull(Jzvd.current);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aVideoThatCannotBeReadShowsTheFailureDialog() {
        Application app = RuntimeEnvironment.getApplication();
        JzVideoPlayerActivity activity = Robolectric.buildActivity(JzVideoPlayerActivity.class,
                playIntent(app, "/sdcard/Movies/broken.mp4", "video")).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}
