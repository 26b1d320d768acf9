package weathermodel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A weather warning of a place: its city code, the key warnings are ordered by, title,
 * description and location.
 */
public class WeatherAlert {
    private String cityCode;
    private String sortKey;
    private String title;
    private String description;
    private String location;

    /** One of the weather server's "alerts"; null for a null object. */
    public static WeatherAlert fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        WeatherAlert alert = new WeatherAlert();
        alert.cityCode = json.optString("city_code");
        alert.sortKey = json.optString("sort_key");
        alert.title = json.optString("title");
        alert.description = json.optString("description");
        alert.location = json.optString("location");
        return alert;
    }

    public static String toJson(WeatherAlert alert) throws JSONException {
        return new JSONObject().put("city_code", alert.cityCode).put("sort_key", alert.sortKey)
                .put("title", alert.title).put("description", alert.description)
                .put("location", alert.location).toString();
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getSortKey() {
        return sortKey;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLocation() {
        return location;
    }
}
