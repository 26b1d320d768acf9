package com.elbebex.tools.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elbebex.tools.weather.widget.WeatherView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.view.ViewFactoryRegistry;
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
}
