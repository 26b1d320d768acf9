package timestub;

/**
 * Hears the watermark time: each minute's change, and when the time can no longer be trusted.
 */
public interface TimeListener {

    void onTimeChanged(long millis);

    void onTimeUnavailable();
}
