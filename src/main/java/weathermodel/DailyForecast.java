package weathermodel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The weather of one coming day of a place: city, weather, highest and lowest temperature, wind,
 * air quality, icon name and location code.
 */
public class DailyForecast {
    private String city;
    private String weatherText;
    private String maxTemp;
    private String minTemp;
    private String windText;
    private String aqiText;
    private String iconName;
    private String adCode;

    /** The weather server's "forecast" object; null for a null object. */
    public static DailyForecast fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        DailyForecast forecast = new DailyForecast();
        forecast.city = json.optString("city");
        forecast.weatherText = json.optString("weather");
        forecast.maxTemp = json.optString("max");
        forecast.minTemp = json.optString("min");
        forecast.windText = json.optString("wind");
        forecast.aqiText = json.optString("aqi");
        forecast.iconName = json.optString("icon");
        forecast.adCode = json.optString("adcode");
        return forecast;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("city", city).put("weather", weatherText).put("max", maxTemp)
                .put("min", minTemp).put("wind", windText).put("aqi", aqiText).put("icon", iconName)
                .put("adcode", adCode);
    }

    public String getCity() {
        return city;
    }

    public String getWeatherText() {
        return weatherText;
    }

    public String getMaxTemp() {
        return maxTemp;
    }

    public String getMinTemp() {
        return minTemp;
    }

    public String getWindText() {
        return windText;
    }

    public String getAqiText() {
        return aqiText;
    }

    public String getIconName() {
        return iconName;
    }

    public String getAdCode() {
        return adCode;
    }
}
