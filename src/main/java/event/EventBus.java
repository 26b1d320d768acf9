package event;

import messaging.CodedMessageHandler;

/**
 * Posts event objects on the coded-message bus (messaging.CodedMessageHandler): each event goes
 * out as message MSG_EVENT with the event in obj, so handlers registered for that code get it
 * (the file category card takes permission results this way).
 */
public class EventBus {
    public static final int MSG_EVENT = 2000;

    public static void post(Object event) {
        CodedMessageHandler.dispatch(MSG_EVENT, event);
    }
}
