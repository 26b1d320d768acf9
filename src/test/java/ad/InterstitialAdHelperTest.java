package ad;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import com.elbebex.tools.clean.main.CleanMainActivity;

import ads.callback.CallbackHolder;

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
    public void anInterstitialSwitchedOffByTheRemoteConfigShowsNothing() {
        ConfigManager.getInstance(RuntimeEnvironment.getApplication())
                .update("interstitial_sdkad", "{\"whole_switch\":0}");
        InterstitialAdHelper.show(activity, "interstitial_change_tab");
        ShadowLooper.idleMainLooper();
        assertEquals(0, ShadowDialog.getShownDialogs().size());
    }

    /** The home screen's interstitials: on leaving a tab, on a hot launch and on a Wi-Fi connection. */
    @Test
    public void theHomeScreenShowsItsInterstitialsOnTabChangeHotLaunchAndWifiConnection() {
        Intent entry = new Intent("wifi.intent.action.APP_CLEAN_ENTRY")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        CleanMainActivity home = Robolectric.buildActivity(CleanMainActivity.class, entry).setup().get();
        ShadowLooper.idleMainLooper();
        int shown = ShadowDialog.getShownDialogs().size();

        home.getTabBar().getChildAt(home.getTabIndex("Mine")).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());

        CallbackHolder.invokeCallback();
        ShadowLooper.idleMainLooper();
        assertEquals(shown + 2, ShadowDialog.getShownDialogs().size());

        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, wifi));
        ShadowLooper.idleMainLooper();
        assertEquals(shown + 3, ShadowDialog.getShownDialogs().size());
    }
}
