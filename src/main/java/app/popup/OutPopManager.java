package app.popup;

import java.util.HashMap;

/**
 * The out-of-app pop-ups' events as the clean tools report them; hands on to ServerPopController.
 */
public class OutPopManager {

    public static void onExtEvent(String eventId) {
        ServerPopController.onExtEvent(eventId, new HashMap<String, Object>());
    }
}
