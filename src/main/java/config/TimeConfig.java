package config;

import org.json.JSONObject;

import appcontext.AppContext;

/**
 * The full-screen ads' remote config ("fullscreen_close"): close_delay is how many seconds a
 * full-screen ad shown on the Connect tab stays before it is closed (0, the default, keeps it).
 */
public class TimeConfig {

    public static int getCloseDelay() {
        JSONObject json = ConfigManager.getInstance(AppContext.get()).getJSONObject("fullscreen_close");
        return json == null ? 0 : json.optInt("close_delay", 0);
    }
}
