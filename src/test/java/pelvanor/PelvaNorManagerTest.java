package pelvanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elbebex.tools.weather.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.view.model.ViewResult;
import config.ConfigManager;
import weatherapi.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class PelvaNorManagerTest {
    private final WeatherServer server = new WeatherServer();
    private Application app;
    private NotificationManager notifications;
    private String base;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The weather service answers on this machine.
        base = server.start();
        ConfigManager.getInstance(app).update("weather", "{\"server\":\"" + base + "\"}");
        PelvaNorManager.controller = null;
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private static void waitFor(Object[] holder) throws InterruptedException {
        for (int i = 0; i < 500 && holder[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void theTodayPushShowsTheServersWeatherOncePerDay() throws InterruptedException {
        ConfigManager.getInstance(app).update("local_weather_push",
                "{\"switch\":1,\"todaytimeList\":[\"0000-2359\"]}");
        final ViewResult[] live = {null};
        PelvaNorManager.refreshLive((code, msg, result) -> live[0] = result);
        waitFor(live);
        assertEquals("北京", live[0].getCity());

        PelvaNorManager.refreshNotification();
        Notification push = shadowOf(notifications).getNotification(86666952);
        assertNotNull(push);
        View view = push.contentView.apply(app, null);
        assertEquals("今日天气", ((TextView) view.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("北京 " + live[0].getWeatherText(),
                ((TextView) view.findViewById(R.id.tvDesc1)).getText().toString());

        notifications.cancelAll();
        PelvaNorManager.refreshNotification();
        assertNull("once a day", shadowOf(notifications).getNotification(86666952));
    }

    @Test
    public void aLiveAnswerReachesOnlyTheListenersWaitingForIt() throws InterruptedException {
        ConfigManager.getInstance(app).update("weather", "{\"server\":\"" + base + "\",\"main_interval\":0}");
        final int[] firstCalls = {0};
        final ViewResult[] live = {null};
        PelvaNorManager.refreshLive((code, msg, result) -> {
            firstCalls[0]++;
            live[0] = result;
        });
        waitFor(live);
        Thread.sleep(5);
        live[0] = null;
        PelvaNorManager.refreshLive((code, msg, result) -> live[0] = result);
        waitFor(live);
        assertEquals(1, firstCalls[0]);
    }

    @Test
    public void aWarningIsPushedOnceForItsCity() throws InterruptedException {
        ConfigManager.getInstance(app).update("weather_push",
                "{\"switch\":1,\"timeList\":[\"0000-2359\"],\"request_time\":0}");
        server.setCity("310000");
        server.issueAlert("暴雨蓝色预警", "预计未来12小时有暴雨");

        PelvaNorManager.refreshAlert();
        for (int i = 0; i < 500 && shadowOf(notifications).getNotification(86666951) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Notification alert = shadowOf(notifications).getNotification(86666951);
        assertEquals("暴雨蓝色预警", shadowOf(alert).getContentTitle().toString());

        notifications.cancelAll();
        // Asked again at once, the service still has the warning in force.
        ConfigManager.getInstance(app).update("weather",
                "{\"server\":\"" + base + "\",\"main_interval\":0}");
        Thread.sleep(5);
        final ViewResult[] live = {null};
        PelvaNorManager.refreshLive((code, msg, result) -> live[0] = result);
        waitFor(live);
        assertEquals("上海", live[0].getCity());
        assertNull("the city's warning was pushed before", shadowOf(notifications).getNotification(86666951));
    }
}
