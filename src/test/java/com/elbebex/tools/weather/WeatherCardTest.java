package com.elbebex.tools.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbebex.tools.clean.main.CleanMainActivity;
import com.elbebex.tools.weather.widget.WeatherView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.view.ViewFactoryRegistry;
import app.view.model.ViewResult;
import config.ConfigManager;
import delegate.AppDelegate;
import pelvanor.PelvaNorManager;
import weatherapi.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherCardTest {
    private final WeatherServer server = new WeatherServer();

    @After
    public void stopServer() throws Exception {
        server.stop();
        // the registry is process-wide
        ViewFactoryRegistry.imp = null;
    }

    @Test
    public void theWeatherModuleGivesTheHomeAWeatherCardWithTheServersWeatherThatOpensItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String base = server.start();
        server.setCity("310000");
        ConfigManager config = ConfigManager.getInstance(app);
        config.update("weather", "{\"server\":\"" + base + "\"}");
        PelvaNorManager.controller = null;

        AppDelegate.getInstance().onPrivacyAgreed(true);
        assertTrue(config.isRegistered("weather_push"));
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        View card = ViewFactoryRegistry.createView(home, "home");
        assertTrue(card instanceof WeatherView);
        WeatherView weather = (WeatherView) card;
        home.setContentView(weather);
        for (int i = 0; i < 500 && weather.state == -1; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, weather.state);
        assertEquals("310000", weather.locationCode);
        assertTrue(((TextView) weather.findViewById(R.id.tv_temperature)).getText().toString().endsWith("°C"));
        assertEquals(View.GONE, weather.findViewById(R.id.tv_view).getVisibility());

        // without the location permission a tap asks for it; with it the weather page opens
        weather.performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        weather.performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals("wifi.intent.action.BROWSER", page.getAction());
        assertEquals("https://h5.caiyunapp.com/h5?source=cleaner&adcode=310000", page.getDataString());
    }

    @Test
    public void withoutTheServerTheCardShowsItsPlaceholder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String base = server.start();
        server.stop();
        ConfigManager.getInstance(app).update("weather", "{\"server\":\"" + base + "\"}");
        PelvaNorManager.controller = null;
        new App().registerWeatherWidget();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        WeatherView weather = (WeatherView) ViewFactoryRegistry.createView(home, "mine");
        home.setContentView(weather);
        for (int i = 0; i < 700 && weather.state == -1; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(0, weather.state);
        assertEquals(View.VISIBLE, weather.findViewById(R.id.tv_view).getVisibility());
    }

    @Test
    public void theDailyPushsTapOpensTheHomeOnTheCleanTabAndTheWeatherPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String base = server.start();
        ConfigManager config = ConfigManager.getInstance(app);
        config.update("weather", "{\"server\":\"" + base + "\"}");
        config.update("local_weather_push", "{\"switch\":1,\"todaytimeList\":[\"0000-2359\"]}");
        PelvaNorManager.controller = null;
        AppDelegate.getInstance().onPrivacyAgreed(true);
        final ViewResult[] live = {null};
        PelvaNorManager.refreshLive((code, msg, result) -> live[0] = result);
        for (int i = 0; i < 500 && live[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        PelvaNorManager.refreshNotification();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent tap = shadowOf(shadowOf(notifications).getNotification(86666952).contentIntent).getSavedIntent();

        assertEquals(CleanMainActivity.class.getName(),
                tap.resolveActivity(app.getPackageManager()).getClassName());
        CleanMainActivity home = Robolectric.buildActivity(CleanMainActivity.class, tap).setup().get();
        assertEquals("Clean", home.getCurrentTabTag());
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals("https://h5.caiyunapp.com/h5?source=cleaner&adcode=110000", page.getDataString());
    }

    @Test
    public void theCleanTabHoldsTheWeatherCardForItsExperimentAndLoadsItAgainOnReturn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String base = server.start();
        ConfigManager config = ConfigManager.getInstance(app);
        config.update("weather", "{\"server\":\"" + base + "\",\"main_interval\":0}");
        config.update("taichi_V1_LSKEY_113354", "B");
        PelvaNorManager.controller = null;
        AppDelegate.getInstance().onPrivacyAgreed(true);
        ActivityController<CleanMainActivity> home = Robolectric.buildActivity(CleanMainActivity.class,
                new Intent("wifi.intent.action.APP_CLEAN_ENTRY").setPackage(app.getPackageName())).setup();
        ViewGroup slot = home.get().getSupportFragmentManager().findFragmentByTag("Clean").getView()
                .findViewById(com.webcamx666.clean.R.id.layout_right);
        WeatherView weather = (WeatherView) slot.getChildAt(0);
        for (int i = 0; i < 500 && weather.state == -1; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("110000", weather.locationCode);

        server.setCity("310000");
        home.pause().resume();
        for (int i = 0; i < 500 && !"310000".equals(weather.locationCode); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("310000", weather.locationCode);
    }
}
