package ad.config2;

import java.util.Map;

import adsdk.AdReporter;
import adtrack.events.EventNameMapper;
import core.Analytics;

/**
 * Sends the ad SDK's events to the analytics, under the names EventNameMapper gives.
 */
public class AdReporterImpl implements AdReporter {

    @Override
    public void onEvent(String eventId, Map<String, Object> params) {
        Analytics.onExtEvent(EventNameMapper.getInstance().mapName(eventId), params);
    }
}
