package event;

/**
 * A typed event posted on EventBus (e.g. type "FlashEvent", value "FlashON").
 */
public class MessageEvent {

    private final String type;
    private final String value;

    public MessageEvent(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
