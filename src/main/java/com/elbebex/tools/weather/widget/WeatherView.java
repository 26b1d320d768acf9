/*
 * A tappable weather widget that asks PelvaNorManager for live data and shows the reply. The first
 * request is posted after construction, and onInit requests again; the loading flag drops any
 * request made while one is still outstanding. bindWeather turns the reply into either a
 * placeholder state or a filled state and sends one show event per state. A click either asks for
 * the location permission or opens a weather web page for the last location code.
 */
package com.elbebex.tools.weather.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbebex.tools.weather.R;
import com.tbruyelle.rxpermissions2.PermissionHelper;

import app.util.EventBuilder;

import web.UrlBuilder;

import launcher.ActivityLauncher;

import wifi.WifiScanner;

import app.view.WidgetCallback;

import app.view.model.ViewResult;

import image.ImageRequestManager;

import config.ConfigReader;

import intents.RequestHelper;

import pelvanor.PelvaNorManager;

public class WeatherView extends RelativeLayout implements WidgetCallback {

    public String locationCode;
    public ImageView weatherIcon;
    public TextView temperatureText, detailText, placeholderText;

    /**
     * Starts at -1, meaning no reply yet. It becomes 0 after a failed reply and 1 after a
     * successful one, and it is sent as "status" with every tracked event.
     */
    public int state = -1;
    public boolean loading = false;
    public String section;
    /**
     * These flags limit the show event to once per state for each view. A view that goes empty and
     * then ready logs two shows, and repeated refreshes in the same state log none.
     */
    public boolean emptyShown = false;
    public boolean readyShown = false;

    public WeatherView(Context context) {
        this(context, null);
    }

    public WeatherView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    private void bindWeather(int statusCode, String error, ViewResult result) {
        loading = false;

        // A status other than 1, or a null result, counts as a failure. The icon and texts are
        // cleared so data from an earlier success does not stay next to the placeholder.
        if (statusCode != 1 || result == null) {
            state = 0;

            placeholderText.setVisibility(VISIBLE);

            weatherIcon.setImageResource(0);
            temperatureText.setText("");
            detailText.setText("");
        } else {
            state = 1;

            placeholderText.setVisibility(GONE);

            ImageRequestManager.with(getContext())
                    .load(result.getIconUrl())
                    .into(weatherIcon);

            // A temperature of 25 shows as "25°C". The detail line is the summary and description
            // joined by " | ".
            temperatureText.setText(String.format("%s°C", result.getTemperature()));
            detailText.setText(String.format("%s | %s", result.getSummary(), result.getDescription()));
            // Only a success updates locationCode, so after a later failure a click still uses the
            // code from the last success.
            locationCode = result.getLocationCode();
        }

        if (state == 0 && !emptyShown) {
            emptyShown = true;

            trackEvent("cl_weather_section_show");
        } else if (state == 1 && !readyShown) {
            readyShown = true;

            trackEvent("cl_weather_section_show");
        }
    }

    public void initViews(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.wkwe_simple_view, this);
        weatherIcon = root.findViewById(R.id.iv_weather);
        temperatureText = root.findViewById(R.id.tv_temperature);
        detailText = root.findViewById(R.id.tv_line2);
        placeholderText = root.findViewById(R.id.tv_view);

        setOnClickListener(v -> onClick(v));

        // Posting delays the first request until the message queue runs it, instead of running it
        // inside the constructor.
        post(() -> requestWeather());
    }

    private void onClick(View v) {
        // Clicks do nothing until the first reply has arrived.
        if (state == -1) {
            return;
        }

        Context context = getContext();

        String perms = WifiScanner.getLocationPermission();

        if (PermissionHelper.lacksAny(context, perms)) {
            PermissionHelper.explainAndRequest(ActivityLauncher.getActivity(context), context.getString(R.string.wkwe_perm_location_title),
                    context.getString(R.string.wkwe_perm_location_desc), new String[]{perms}, 0);
        } else {
            String url = ConfigReader.getString("weather", "weather_maindefault_url", "https://h5.caiyunapp.com/h5?source=cleaner&adcode=__LOCATION_AD_CODE__");
            // locationCode comes from the last successful bind. After only failures it is still
            // null.
            url = UrlBuilder.append(url, locationCode);

            Intent intent = RequestHelper.createWebIntent(context, url);
            ActivityLauncher.startActivity(context, intent);
        }

        // The click event is sent on both branches, with the current state as its status.
        trackEvent("cl_weather_section_click");
    }

    @Override
    public void onInit(Bundle argument) {
        requestWeather();
    }

    public final void trackEvent(String event) {
        EventBuilder
                .create(event)
                .putString("section", section)
                .putObject("status", state)
                .send();
    }

    public final void requestWeather() {
        // bindWeather is the only place that clears this flag, so each request must get its
        // callback before another request can go out.
        if (loading) {
            return;
        }

        loading = true;

        PelvaNorManager.refreshLive((statusCode, error, result) -> bindWeather(statusCode, error, result));
    }

    public void setSection(String section) {
        this.section = section;
    }
}
