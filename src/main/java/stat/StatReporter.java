package stat;

/**
 * Numbered statistics: the number is the event id given to core.Analytics.
 */
public class StatReporter {

    public static void report(int statId) {
        core.Analytics.onEvent(String.valueOf(statId));
    }
}
