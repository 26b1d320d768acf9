package app.sink.config;

/**
 * Holds the settings that app.settings.SinkHolder reads its sinks from.
 */
public class SinkRegistry {
    private static final SinkRegistry INSTANCE = new SinkRegistry();

    private final SinkSettings sinkSettings = new SinkSettings();

    public static SinkRegistry getInstance() {
        return INSTANCE;
    }

    public SinkSettings getSinkSettings() {
        return sinkSettings;
    }
}
