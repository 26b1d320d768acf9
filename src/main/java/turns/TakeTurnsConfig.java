package turns;

import org.json.JSONObject;

import appcontext.AppContext;
import config.ConfigManager;

/**
 * The take-turns pop-up's remote config ("take_turns"): close_duration is how many seconds an
 * interstitial shown on the connect tab stays before it is closed (0, the default, keeps it).
 */
public class TakeTurnsConfig {

    public static int getCloseDuration() {
        JSONObject json = ConfigManager.getInstance(AppContext.get()).getJSONObject("take_turns");
        return json == null ? 0 : json.optInt("close_duration", 0);
    }
}
