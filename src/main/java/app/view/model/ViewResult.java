package app.view.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What a widget view factory loaded for its views: the weather of a place (icon, temperature,
 * summary, description, location code), and, for the weather pushes, its city, today's highest
 * and lowest temperature, wind, air quality and icon name. The other ViewResult names of the app
 * are this class.
 */
public class ViewResult {
    private final String iconUrl;
    private final String temperature;
    private final String summary;
    private final String description;
    private final String locationCode;
    private String city;
    private String maxTemp;
    private String minTemp;
    private String windText;
    private String aqiText;
    private String iconName;

    public ViewResult(String iconUrl, String temperature, String summary, String description,
                      String locationCode) {
        this.iconUrl = iconUrl;
        this.temperature = temperature;
        this.summary = summary;
        this.description = description;
        this.locationCode = locationCode;
    }

    /** The weather of the weather server's "live" object; null for a null object. */
    public static ViewResult fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        ViewResult result = new ViewResult(json.optString("icon_url"), json.optString("temp"),
                json.optString("weather"), json.optString("desc"), json.optString("adcode"));
        result.city = json.optString("city");
        result.maxTemp = json.optString("max");
        result.minTemp = json.optString("min");
        result.windText = json.optString("wind");
        result.aqiText = json.optString("aqi");
        result.iconName = json.optString("icon");
        return result;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("icon_url", iconUrl).put("temp", temperature).put("weather", summary)
                .put("desc", description).put("adcode", locationCode).put("city", city).put("max", maxTemp)
                .put("min", minTemp).put("wind", windText).put("aqi", aqiText).put("icon", iconName);
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getSummary() {
        return summary;
    }

    public String getDescription() {
        return description;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public String getCity() {
        return city;
    }

    public String getWeatherText() {
        return summary;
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
        return locationCode;
    }
}
