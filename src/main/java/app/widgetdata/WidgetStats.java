package app.widgetdata;

import com.elbebex.tools.widget.model.CardModel;

import cards.CardTracker;

/**
 * The card widget's events; hands on to cards.CardTracker.
 */
public class WidgetStats {

    public static void logEvent(String event, String from, CardModel model) {
        CardTracker.trackEvent(event, from, model);
    }
}
