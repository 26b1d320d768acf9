/*
 * Holds the application and, once start is called, initializes Analytics with a
 * TaiChiConfigProvider built from it.
 */
package analytics.setup;

import android.app.Application;

import core.Analytics;

public class AnalyticsInitializer {

    public Application app;

    public AnalyticsInitializer(Application app) {
        this.app = app;
    }

    public void start() {
        Analytics.init(app, new TaiChiConfigProvider(app));
    }
}
