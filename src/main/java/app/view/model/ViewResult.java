package app.view.model;

/**
 * What a widget view factory loaded for its views: the weather of a place (icon, temperature,
 * summary, description, location code).
 */
public class ViewResult {
    private final String iconUrl;
    private final String temperature;
    private final String summary;
    private final String description;
    private final String locationCode;

    public ViewResult(String iconUrl, String temperature, String summary, String description,
                      String locationCode) {
        this.iconUrl = iconUrl;
        this.temperature = temperature;
        this.summary = summary;
        this.description = description;
        this.locationCode = locationCode;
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
}
