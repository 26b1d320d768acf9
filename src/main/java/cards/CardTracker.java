package cards;

import com.elbebex.tools.widget.model.CardModel;

import java.util.HashMap;
import java.util.Map;

import core.Analytics;

/**
 * The health-card chooser's and widget's events, with where the user came from and the card (its
 * type, name and city).
 */
public class CardTracker {

    public static void trackEvent(String event, String from) {
        trackEvent(event, from, null);
    }

    public static void trackEvent(String event, String from, CardModel card) {
        Map<String, Object> data = new HashMap<>();
        data.put("from", from == null ? "" : from);
        if (card != null) {
            data.put("type", card.type);
            data.put("name", card.name);
            data.put("city", card.cityName);
        }
        Analytics.onExtEvent(event, data);
    }
}
