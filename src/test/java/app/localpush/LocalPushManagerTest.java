package app.localpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.elbebex.tools.clean.main.ShortcutDispatchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

import config.ConfigManager;
import delegate.AppDelegate;
import settings.DynamicPrefs;

/** Local push content, posted by OutPopManager on the device's events and clicked through ShortcutDispatchActivity. */
@RunWith(RobolectricTestRunner.class)
public class LocalPushManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    private List<Notification> afterWifiConnects() throws InterruptedException {
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, info));
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        return shadowOf(notifications).getAllNotifications();
    }

    private static String title(Notification notification) {
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    @Test
    public void aWifiConnectionPostsUnclickedContentUnderTheExperimentUntilTheDailySlotsAreUsed() throws Exception {
        DynamicPrefs.setAgreementPending(app, false);
        AppDelegate.getInstance().onPrivacyAgreed(true);
        ConfigManager configs = ConfigManager.getInstance(app);
        configs.update("local_push_config", "{\"enabled\":true,\"pushEnabled\":true,\"sendNow\":true,"
                + "\"intervalHours\":0,\"timeSlot\":2,\"expireMs\":0,\"contentList\":["
                + "{\"type\":1,\"description\":\"101\",\"title\":\"Clean\",\"buttonText\":\"clean\",\"imageUrl\":\"wifi.intent.action.APP_CLEAN_ENTRY\"},"
                + "{\"type\":1,\"description\":\"102\",\"title\":\"Boost\",\"buttonText\":\"boost\",\"imageUrl\":\"wifi.intent.action.APP_CLEAN_ENTRY\"}]}");
        assertEquals(0, afterWifiConnects().size());

        configs.update("taichi_V1_LSKEY_105929", "B");
        List<Notification> posted = afterWifiConnects();
        assertEquals(1, posted.size());
        Intent click = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(ShortcutDispatchActivity.class.getName(),
                app.getPackageManager().resolveActivity(click, 0).activityInfo.name);
        ShortcutDispatchActivity opened = Robolectric.buildActivity(ShortcutDispatchActivity.class,
                new Intent(click).setClass(app, ShortcutDispatchActivity.class)).create().get();
        assertEquals("wifi.intent.action.APP_CLEAN_ENTRY", shadowOf(opened).getNextStartedActivity().getAction());

        posted = afterWifiConnects();
        assertEquals(2, posted.size());
        assertNotEquals(title(posted.get(0)), title(posted.get(1)));
        assertEquals(2, afterWifiConnects().size());
    }
}
