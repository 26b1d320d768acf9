package weatherapi;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.view.model.ViewResult;
import weathermodel.DailyForecast;
import weathermodel.WeatherAlert;

/**
 * The weather server's answer: the weather now ("live"), tomorrow's ("forecast") and the
 * warnings in force ("alerts").
 */
public class WeatherResponse {
    private final ViewResult liveWeather;
    private final DailyForecast forecast;
    private final List<WeatherAlert> alerts;

    public WeatherResponse(ViewResult liveWeather, DailyForecast forecast, List<WeatherAlert> alerts) {
        this.liveWeather = liveWeather;
        this.forecast = forecast;
        this.alerts = alerts;
    }

    public static WeatherResponse fromJson(JSONObject json) {
        List<WeatherAlert> alerts = new ArrayList<>();
        JSONArray array = json.optJSONArray("alerts");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                WeatherAlert alert = WeatherAlert.fromJson(array.optJSONObject(i));
                if (alert != null) {
                    alerts.add(alert);
                }
            }
        }
        return new WeatherResponse(ViewResult.fromJson(json.optJSONObject("live")),
                DailyForecast.fromJson(json.optJSONObject("forecast")), alerts);
    }

    public ViewResult getLiveWeather() {
        return liveWeather;
    }

    public DailyForecast getForecast() {
        return forecast;
    }

    public List<WeatherAlert> getAlerts() {
        return alerts;
    }
}
