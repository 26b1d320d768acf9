package core;

import android.os.Bundle;

import messaging.CodedMessageHandler;

/**
 * The tab host's events, sent as coded messages on the bus (messaging.CodedMessageHandler): the
 * tab tag, or the new intent's extras, travels in obj.
 */
public class EventBus {
    public static final int MSG_TAB_SELECTED = 128604;
    public static final int MSG_TAB_UNSELECTED = 128605;
    public static final int MSG_NEW_INTENT = 128607;

    public static void postTabSelected(String tag) {
        CodedMessageHandler.dispatch(MSG_TAB_SELECTED, tag);
    }

    public static void postTabUnselected(String tag) {
        CodedMessageHandler.dispatch(MSG_TAB_UNSELECTED, tag);
    }

    public static void postNewIntent(Bundle extras) {
        CodedMessageHandler.dispatch(MSG_NEW_INTENT, extras);
    }
}
