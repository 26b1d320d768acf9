package n20;

/**
 * The screen event (event.EventMessage) under the name that the watermark settings screens use.
 */
public class EventMessage<T> extends event.EventMessage<T> {

    public EventMessage(int code) {
        super(code);
    }

    public EventMessage(int code, T obj) {
        super(code, obj);
    }
}
