package adsdk;

import java.util.Map;

/**
 * Stand-in for the in-house ad SDK's event reporter API (an ad service, not rebuilt): the SDK
 * hands each ad event, with its fields, to the app's reporter.
 */
public interface AdReporter {
    void onEvent(String eventId, Map<String, Object> params);
}
