package dalnerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.ralvetix.bean.PushInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import config.ConfigManager;

@RunWith(RobolectricTestRunner.class)
public class PushNotifierTest {

    private static PushInfo push(String type, String title, int id) {
        return new PushInfo(type, "pop", title, "content", System.currentTimeMillis(), id, "push_" + type, "");
    }

    @Test
    public void popUpsBecomeNotificationsKeptOnePerTypeAndAtMostThree() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        PushNotifier.addPush(push("install", "ignored", 1));
        assertTrue("off without its A/B group", PushNotifier.loadPushList().isEmpty());

        ConfigManager.getInstance(app).update("taichi_V1_LSKEY_103452", "B");
        PushNotifier.addPush(push("install", "App installed", 1));
        Notification shown = shadowOf(manager).getNotification(1);
        assertEquals("App installed", shadowOf(shown).getContentTitle().toString());

        PushNotifier.addPush(push("install", "Another app installed", 2));
        PushNotifier.addPush(push("clean", "Clean", 3));
        PushNotifier.addPush(push("battery", "Battery", 4));
        PushNotifier.addPush(push("memory", "Memory", 5));
        List<PushInfo> kept = PushNotifier.loadPushList();
        assertEquals(3, kept.size());
        assertEquals("clean", kept.get(0).getType());
        assertEquals("memory", kept.get(2).getType());
    }
}
