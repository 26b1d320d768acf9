package app.popup;

import com.elbebex.individuation.pb.PopConfig;

import java.util.HashMap;
import java.util.Map;

import core.Analytics;

/**
 * The server-driven pop-ups, where the app's pop-up server decides which pop-up to show. They are
 * off: the pop-ups follow the local rules of OutPopManager, so no request goes out.
 */
public class ServerPopController {

    public static boolean isNewFeatureEnabled() {
        return false;
    }

    /** Asks the pop-up server for a pop-up; with the server-driven pop-ups off it is only logged. */
    public static void requestOutPop(PopConfig config) {
        log("out pop request " + config.getTriggerTiming() + " " + config.getSceneType() + " (server pop-ups off)");
    }

    public static void onExtEvent(String eventId, Map<String, ?> params) {
        Analytics.onExtEvent(eventId, params == null ? new HashMap<String, Object>() : params);
    }

    public static void log(String msg) {
        log.Logger.debug(msg);
    }
}
