package messaging;

/**
 * The coded-message bus as the home screens use it; held by CodedMessageHandler.
 */
public class CodedMessageHandlers {
    private static final CodedMessageHandlers INSTANCE = new CodedMessageHandlers();

    public static CodedMessageHandlers getInstance() {
        return INSTANCE;
    }

    public static void addHandler(CodedMessageHandler handler) {
        CodedMessageHandler.register(handler);
    }

    public static void removeHandler(CodedMessageHandler handler) {
        CodedMessageHandler.unregister(handler);
    }

    public void register(CodedMessageHandler handler) {
        CodedMessageHandler.register(handler);
    }
}
