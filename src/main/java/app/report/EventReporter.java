/*
 * Sends an analytics event whose extra data is the given map serialized as a JSON object string,
 * and logs it first when ad logging is on. A null map sends nothing.
 */
package app.report;

import java.util.HashMap;

import org.json.JSONObject;

import app.log.Logger;

import app.common.Analytics;
import app.ad.AdLog;

public class EventReporter {
    public static void reportEvent(String eventId, HashMap<String, String> reportInfo) {

        if (reportInfo == null) return;

        if (AdLog.isEnabled())
            Logger.debug("100000 eventId=" + eventId + "; reportInfo=" + reportInfo);

        Analytics.onJsonEvent(eventId, new JSONObject(reportInfo).toString());
    }
}
