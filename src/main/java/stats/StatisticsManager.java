package stats;

/**
 * Analytics events under the name stats.StatisticsManager; they go on to core.Analytics.
 */
public class StatisticsManager {
    public static StatisticsManager instance;

    public static synchronized StatisticsManager getInstance() {
        if (instance == null) {
            instance = new StatisticsManager();
        }
        return instance;
    }

    public void onEvent(String eventId) {
        core.Analytics.onEvent(eventId);
    }

    public void onEvent(String eventId, String ext) {
        core.Analytics.onEvent(eventId, ext);
    }
}
