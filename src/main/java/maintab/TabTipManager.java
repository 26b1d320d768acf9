package maintab;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;

import org.json.JSONObject;

import java.util.Map;

import appcontext.AppContext;
import messaging.CodedMessageHandler;

/**
 * The tip count each tab of the main screen shows, kept in the "tab_tip" preferences. refresh()
 * tells the tab host every kept count again (message 128603, {"tag", "dotcount"}).
 */
public class TabTipManager {
    public static final int MSG_TAB_DOT = 128603;
    private static TabTipManager instance;
    private final SharedPreferences prefs;

    private TabTipManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("tab_tip", Context.MODE_PRIVATE);
    }

    public static synchronized TabTipManager getInstance(Context context) {
        if (instance == null) {
            instance = new TabTipManager(context);
        }
        return instance;
    }

    public void setTipCount(String tag, int count) {
        prefs.edit().putInt(tag, count).apply();
    }

    public static void refresh() {
        for (Map.Entry<String, ?> entry : getInstance(AppContext.get()).prefs.getAll().entrySet()) {
            if (!(entry.getValue() instanceof Integer)) {
                continue;
            }
            try {
                JSONObject json = new JSONObject();
                json.put("tag", entry.getKey());
                json.put("dotcount", entry.getValue());
                Message msg = Message.obtain();
                msg.what = MSG_TAB_DOT;
                msg.obj = json;
                CodedMessageHandler.dispatch(msg);
            } catch (Exception e) {
                // a tag that JSON cannot hold is skipped
            }
        }
    }
}
