/*
 * Sets up the weather module when it is created. It registers three config topics and a view
 * factory whose views are WeatherView instances and whose load step goes to
 * PelvaNorManager.refreshLive. It also starts a loop on the background handler that refreshes
 * alerts and notifications.
 */
package com.elbebex.tools.weather;

import android.content.Context;
import android.view.View;

import app.background.BackgroundThread;

import bluefay.app.ModuleApp;

import app.callback.Callback2;

import config.ConfigManager;

import com.elbebex.tools.weather.widget.WeatherView;

import app.view.model.ViewResult;

import app.util.TaiChiStringUtil;

import pelvanor.PelvaNorManager;

import app.view.ViewFactory;

import app.view.ViewFactoryRegistry;

public class App extends ModuleApp {

    public final void registerPushTopics() {
        ConfigManager configManager = ConfigManager.getInstance(mContext);
        configManager.registerTopic("weather");
        configManager.registerTopic("weather_push");
        configManager.registerTopic("local_weather_push");
    }

    public final void refreshWeatherPeriodically() {
        // Only the two refresh calls depend on this check. The repost below runs either way, so
        // the loop keeps going even while the refresh is skipped.
        if (TaiChiStringUtil.isEmptyValue("V1_LSKEY_113354")) {
            PelvaNorManager.refreshAlert();
            PelvaNorManager.refreshNotification();
        }

        // 3 minutes schedule.
        BackgroundThread.getHandler().postDelayed(this::refreshWeatherPeriodically, 3 * 60 * 1000);
    }

    public final void registerWeatherWidget() {
        ViewFactoryRegistry.register(new ViewFactory() {
            @Override
            public View createView(Context context, String section) {
                WeatherView view = new WeatherView(context);
                view.setSection(section);

                return view;
            }

            @Override
            public void load(Callback2<ViewResult> callback) {
                // Widgets from this factory load through the same PelvaNorManager.refreshLive call
                // that WeatherView.requestWeather uses.
                PelvaNorManager.refreshLive(callback);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();

        registerPushTopics();

        registerWeatherWidget();

        // The first run comes 10 * 1000 = 10000 ms after creation. Every later run comes from the
        // repost inside refreshWeatherPeriodically.
        BackgroundThread.getHandler().postDelayed(this::refreshWeatherPeriodically, 10 * 1000);
    }
}
