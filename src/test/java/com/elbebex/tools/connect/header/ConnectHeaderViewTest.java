package com.elbebex.tools.connect.header;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.elbebex.tools.clean.alone.R;
import com.elbebex.wifitools.netacc.NetAccActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;

import app.ad.bridge.AdViewRegistry;
import app.system.WifiStateHelper;
import config.ConfigManager;
import delegate.AppDelegate;
import homeheader.AdView;

@RunWith(RobolectricTestRunner.class)
public class ConnectHeaderViewTest {

    private static Application connectToWifi() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf(info).setRssi(-55);
        shadowOf(info).setLinkSpeed(72);
        shadowOf(wifi).setConnectionInfo(info);
        WifiStateHelper.refreshConnection(wifi);
        return app;
    }

    /** The connect page's header card, told that Wi-Fi is connected and left to check it. */
    private static FragmentActivity connectedCard() {
        FragmentActivity page = Robolectric.setupActivity(FragmentActivity.class);
        AdView card = AdViewRegistry.createAdView(page);
        page.setContentView((View) card);
        card.setStatus(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return page;
    }

    @Test
    public void onWifiTheCardChecksTheNetworkThenItsButtonOpensTheSpeedUp() {
        Application app = connectToWifi();

        // The module apps start once the user agreed; the card's config comes as the server sends it.
        AppDelegate.getInstance().onPrivacyAgreed(true);
        ConfigManager.getInstance(app).update("connect_main_config",
                "{\"normal_action\":\"wifi.intent.action.NETACC_MAIN\",\"normal_module\":\"speed\"}");

        // The connect page asks the registry for its header and tells it that Wi-Fi is connected.
        FragmentActivity page = Robolectric.setupActivity(FragmentActivity.class);
        AdView card = AdViewRegistry.createAdView(page);
        page.setContentView((View) card);
        card.setStatus(2);
        TextView title = page.findViewById(R.id.connectMainControlTitle);
        assertEquals(app.getString(R.string.connect_main_checking_network_valid), title.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(app.getString(R.string.connect_main_wifi_connected), title.getText().toString());
        assertEquals("Home", ((TextView) page.findViewById(R.id.connectMainControlSubtitle)).getText().toString());
        View button = page.findViewById(R.id.connectMainButtonLayout);
        assertEquals(View.VISIBLE, button.getVisibility());

        button.performClick();
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals("wifi.intent.action.NETACC_MAIN", started.getAction());
        assertEquals("speed", started.getStringExtra("module"));

        // When the speed-up ends, the card shows it done with the gain it handed to the speed-up.
        started.setComponent(new ComponentName(app, NetAccActivity.class));
        Robolectric.buildActivity(NetAccActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(app.getString(R.string.connect_main_net_access_complete_title), title.getText().toString());
        assertEquals(started.getIntExtra("magnifyValue", -1) + "%",
                ((TextView) page.findViewById(R.id.accessSuccessTextView)).getText().toString());
    }

    @Test
    public void aGainRangeOfOneValueHandsThatValueToTheSpeedUp() {
        Application app = connectToWifi();
        AppDelegate.getInstance().onPrivacyAgreed(true);
        ConfigManager.getInstance(app).update("connect_main_config",
                "{\"normal_action\":\"wifi.intent.action.NETACC_MAIN\",\"range_start\":20,\"range_end\":20}");

        FragmentActivity page = connectedCard();
        page.findViewById(R.id.connectMainButtonLayout).performClick();
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(20, started.getIntExtra("magnifyValue", -1));
    }

    @Test
    public void onceTheSpeedUpsAreUsedUpTheCardLeadsToTheBenefitsThreeTimesThenRests() {
        Application app = connectToWifi();
        AppDelegate.getInstance().onPrivacyAgreed(true);
        ConfigManager.getInstance(app).update("connect_main_config",
                "{\"normal_action\":\"wifi.intent.action.NETACC_MAIN\",\"show_limit\":1}");
        ConfigManager.getInstance(app).update("link_welfareentrance", "{\"whole_switch\":1}");

        // The one speed-up of the day is used.
        FragmentActivity page = connectedCard();
        page.findViewById(R.id.connectMainButtonLayout).performClick();
        Intent speedUp = shadowOf(page).getNextStartedActivity().setComponent(new ComponentName(app, NetAccActivity.class));
        Robolectric.buildActivity(NetAccActivity.class, speedUp).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        // The next card offers the benefits page instead; opening it starts the count of shows again.
        page = connectedCard();
        assertEquals(View.GONE, page.findViewById(R.id.connectMainButtonLayout).getVisibility());
        page.findViewById(R.id.benefitsButton).performClick();
        assertEquals("com.quararex.lstt.benefits.MAIN", shadowOf(page).getNextStartedActivity().getAction());
        // Three more cards offer it; then they rest.
        for (int shown = 1; shown <= 3; shown++) {
            assertEquals(View.VISIBLE, connectedCard().findViewById(R.id.benefitsButton).getVisibility());
        }
        page = connectedCard();
        assertEquals(View.GONE, page.findViewById(R.id.benefitsButton).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.accessLimitView).getVisibility());
    }

    @Test
    public void onMobileDataTheButtonShufflesTheTitlesThenShowsTheGain() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        AppDelegate.getInstance().onPrivacyAgreed(true);

        FragmentActivity page = Robolectric.setupActivity(FragmentActivity.class);
        AdView card = AdViewRegistry.createAdView(page);
        page.setContentView((View) card);
        card.setStatus(2);
        TextView title = page.findViewById(R.id.connectMainControlTitle);
        assertEquals(app.getString(R.string.connect_main_current_mobile_net), title.getText().toString());

        // The tap runs the speed-up (shuffling titles over an animation) for 3 to 5 s, then shows the gain.
        page.findViewById(R.id.connectMainButtonLayout).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(app.getString(R.string.connect_main_current_mobile_net_perf_complete), title.getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.accessSuccessView).getVisibility());
    }
}
