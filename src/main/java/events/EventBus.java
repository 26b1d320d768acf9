package events;

import org.json.JSONException;
import org.json.JSONObject;

import messaging.CodedMessageHandler;

/**
 * getDefault() is the greenrobot EventBus. postBadge tells the tab host to show a count on a tab:
 * coded message 128603 with a JSONObject {"tag", "dotcount"} in obj (a count of 0 clears it).
 */
public class EventBus {
    public static final int MSG_TAB_DOT = 128603;

    public static org.greenrobot.eventbus.EventBus getDefault() {
        return org.greenrobot.eventbus.EventBus.getDefault();
    }

    public static void postBadge(int count, String tabTag) {
        JSONObject json = new JSONObject();
        try {
            json.put("tag", tabTag);
            json.put("dotcount", count);
        } catch (JSONException e) {
            log.Logger.error(e);
        }
        CodedMessageHandler.dispatch(MSG_TAB_DOT, json);
    }
}
