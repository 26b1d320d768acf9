package ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import config.ConfigManager;
import delegate.AppDelegate;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdHelperTest {
    private Activity activity;

    @Before
    public void setUp() {
        AppDelegate.getInstance().onPrivacyAgreed(true);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }


    @Test
    public void theHotLaunchInterstitialIsShownOverTheActivity() {
        InterstitialAdHelper.show(activity, "interstitial_hot_launcher");
        ShadowLooper.idleMainLooper();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anInterstitialSwitchedOffByTheRemoteConfigShowsNothing() {
        ConfigManager.getInstance(RuntimeEnvironment.getApplication())
                .update("interstitial_sdkad", "{\"whole_switch\":0}");
        InterstitialAdHelper.show(activity, "interstitial_change_tab");
        ShadowLooper.idleMainLooper();
        assertEquals(0, ShadowDialog.getShownDialogs().size());
    }
}
