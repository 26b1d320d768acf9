package sticky;

/**
 * A screen that starts the app's sticky service (action wifi.intent.action.STICKY_SERVICE) as it
 * opens, saying where from.
 */
public interface StickyServiceHost {
    void startStickyService(String source, String type);
}
