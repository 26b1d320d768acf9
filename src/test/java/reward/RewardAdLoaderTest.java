package reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import adstandin.PlaceholderAdForTests;
import config.ConfigManager;
import delegate.AppDelegate;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class RewardAdLoaderTest {
    private Activity activity;
    private final Boolean[] result = {null};

    @Before
    public void setUp() {
        AppDelegate.getInstance().onPrivacyAgreed(true);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void load() {
        RewardAdLoader.INSTANCE.loadAd(activity, rewarded -> {
            result[0] = rewarded;
            return Unit.INSTANCE;
        });
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void watchingTheGameRewardVideoToTheEndEarnsTheReward() {
        load();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertNotNull(ad);
        PlaceholderAdForTests.playToTheEnd();
        assertNull(result[0]);
        PlaceholderAdForTests.close(ad);
        assertEquals(Boolean.TRUE, result[0]);
    }

    /** A strategy that names Baidu or GDT alone: the video comes through that network's loader, and watched to the end it rewards. */
    @Test
    public void aStrategyOfBaiduOrGdtAlonePlaysThatNetworksVideoAndRewards() throws Exception {
        for (String network : new String[]{"B1", "G1"}) {
            String only = "[{\"level\":1,\"adStrategy\":[{\"di\":\"1\",\"src\":\"" + network + "\"}]}]";
            ConfigManager.getInstance(RuntimeEnvironment.getApplication()).update("duration_sdkad",
                    new JSONObject().put("parallel_strategy", only).toString());
            result[0] = null;
            load();
            PlaceholderAdForTests.watchToTheEnd(ShadowDialog.getLatestDialog());
            assertEquals(network, Boolean.TRUE, result[0]);
        }
    }

    /** With the game reward ad switched off remotely, the player hears of it by a toast and gets no free time. */
    @Test
    public void aRewardVideoSwitchedOffShowsTheFailureToastAndGivesNoResult() {
        ConfigManager.getInstance(RuntimeEnvironment.getApplication()).update("duration_sdkad", "{\"whole_switch\":0}");
        load();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("加载失败，请稍后重试！", ShadowToast.getTextOfLatestToast());
        assertNull(result[0]);
    }

    @Test
    public void closingTheVideoBeforeItEndsEarnsNoReward() {
        load();
        PlaceholderAdForTests.close(ShadowDialog.getLatestDialog());
        assertEquals(Boolean.FALSE, result[0]);
    }
}
