package com.elbebex.wifitools.netacc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NetAccActivityTest {

    private static NetAccActivity open(Application app, String magnify) {
        Intent intent = new Intent("wifi.intent.action.NETACC_MAIN").setPackage(app.getPackageName())
                .putExtra("source", "connect");
        if (magnify != null) {
            intent.putExtra("magnifyValue", Integer.parseInt(magnify));
        }
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        intent.setComponent(new ComponentName(app, info.activityInfo.name));
        return Robolectric.buildActivity(NetAccActivity.class, intent).setup().get();
    }

    @Test
    public void onWifiTheStepsRunThenTheResultShowsTheSpeedUp() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetAccActivity activity = open(app, "23");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(!activity.running);
        assertEquals(View.VISIBLE, activity.resultView.getVisibility());
        assertEquals(View.GONE, activity.startLayout.getVisibility());
        assertEquals("23", ((TextView) activity.findViewById(R.id.tv_acc_percent)).getText().toString());
        assertEquals(activity.ssid, ((TextView) activity.findViewById(R.id.tv_acc_wifi)).getText().toString());
    }

    @Test
    public void withoutWifiItAsksForAWifiConnection() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        NetAccActivity activity = open(app, null);
        assertEquals(View.VISIBLE, activity.noWifiLayout.getVisibility());
        activity.findViewById(R.id.btn_go_wifi).performClick();
        assertEquals(android.provider.Settings.ACTION_WIFI_SETTINGS,
                shadowOf(activity).getNextStartedActivity().getAction());
    }
}
