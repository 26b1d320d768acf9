package messaging;

import android.os.Message;

/**
 * The coded-message bus as the app-list screen uses it; held by CodedMessageHandler.
 */
public class CodedMessageBus {

    public static void register(CodedMessageHandler handler) {
        CodedMessageHandler.register(handler);
    }

    public static void unregister(CodedMessageHandler handler) {
        CodedMessageHandler.unregister(handler);
    }

    public static void sendMessage(Message msg) {
        CodedMessageHandler.dispatch(msg);
    }
}
