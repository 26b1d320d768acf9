/*
 * Holds three Sink instances resolved once, when INSTANCE is built. Each one comes from the
 * registry's settings when set there, otherwise from the matching SinkSettings factory. The static
 * getters read through INSTANCE, so the registry is consulted on first use of this class, not on
 * each call.
 */
package app.settings;

import app.sink.Sink;
import app.sink.config.SinkRegistry;
import app.sink.config.SinkSettings;

public final class SinkHolder {
    public static final SinkHolder INSTANCE = new SinkHolder();

    public final Sink primary;
    public final Sink secondary;
    public final Sink tertiary;

    public SinkHolder() {
        // Read once; the final fields keep these choices for the life of INSTANCE.
        SinkSettings settings = SinkRegistry.getInstance().getSinkSettings();

        Sink primarySink = settings.getPrimarySink();
        if (primarySink != null) {
            primary = primarySink;
        } else {
            primary = SinkSettings.createPrimarySink();
        }

        Sink secondarySink = settings.getSecondarySink();
        if (secondarySink != null) {
            secondary = secondarySink;
        } else {
            secondary = SinkSettings.createSecondarySink();
        }

        Sink tertiarySink = settings.getTertiarySink();
        if (tertiarySink != null) {
            tertiary = tertiarySink;
        } else {
            tertiary = SinkSettings.createTertiarySink();
        }
    }

    public static Sink getPrimary() {
        return INSTANCE.primary;
    }

    public static Sink getSecondary() {
        return INSTANCE.secondary;
    }
}
