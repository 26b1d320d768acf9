package dalnerio;

import java.util.Map;

import report.EventReporter;

/**
 * Reports the events of the function guide (shown, button clicked) with their parameters.
 */
public class GuideReporter {

    public static void report(String eventKey, Map<String, ?> params) {
        EventReporter.onExtEvent(eventKey, params);
    }
}
